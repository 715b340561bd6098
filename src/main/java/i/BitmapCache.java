package i;

// The images of the ads; a new ad config recycles them.
public class BitmapCache {

    private static BitmapCache instance;

    public static BitmapCache getInstance() {
        return instance;
    }

    public void recycle() {
    }
}
