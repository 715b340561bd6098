package adbase;

// How an adapter tells its host the outcome of loadBanner, and clicks.
public interface AdLoadListener {
    void onAdLoaded(BaseAdapter adapter);

    void onAdFailed(BaseAdapter adapter, int errorCode, String message);

    void onAdClicked(BaseAdapter adapter, Object data);
}
