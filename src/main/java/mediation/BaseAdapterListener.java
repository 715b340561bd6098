/*
 * Callbacks an ad adapter reports through its listener field, which SplashStore.createAdapter
 * sets; each call passes the reporting adapter itself, so one listener can tell adapters apart.
 */
package mediation;

public interface BaseAdapterListener {
    void onAdReady(BaseAdapter adapter);

    void onAdRequested(BaseAdapter adapter);

    void onAdFailed(BaseAdapter adapter, int errorCode, String message);

    void onAdShown(BaseAdapter adapter);

    void onAdClicked(BaseAdapter adapter);

    void onAdClosed(BaseAdapter adapter);

    void onAdRewarded(BaseAdapter adapter);
}
