package i;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

// The images of the ads, kept while their ids stand; a new ad config recycles them.
public class BitmapCache {

    private static BitmapCache instance;
    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    public static BitmapCache getInstance() {
        return instance;
    }

    public void recycle() {
        for (Bitmap bitmap : bitmaps.values()) {
            bitmap.recycle();
        }
        bitmaps.clear();
    }
}
