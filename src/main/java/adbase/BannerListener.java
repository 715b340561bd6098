/*
 * Callbacks registered through AdViewHolderHost.addListener; each one receives the slot's view and
 * the adapter that is serving it.
 */
package adbase;

import android.view.View;

public interface BannerListener {
    void onAdShown(View view, BaseAdapter adapter);

    void onAdLoadStart(View view, BaseAdapter adapter);

    void onAdData(View view, BaseAdapter adapter, Object data, String format);

    void onAdClicked(View view, BaseAdapter adapter);

    void onAdDismissed(View view, BaseAdapter adapter);

    void onAdImpression(View view, BaseAdapter adapter);
}
