/* Stand-in for the Google Mobile Ads SDK's InterstitialAd: loads when its unit id is non-empty, fails with code 1 (invalid request) when it is empty; show() of a loaded ad opens it and the user then closes it (stubs/, not the real SDK). */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd extends FullScreenAd<AdListener> {

    public InterstitialAd(Context context) {
        super("InterstitialAd", "onAdLoaded", "onAdFailedToLoad", "onAdOpened", "onAdClosed");
        Log.i(TAG, "InterstitialAd created");
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
        Log.i(TAG, "InterstitialAd setAdUnitId: " + id);
    }

    public void setAdListener(AdListener l) {
        listener = l;
    }

    public void loadAd(AdRequest request) {
        load(adUnitId);
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    void deliverEvent(String event) {
        switch (event) {
            case "onAdLoaded": listener.onAdLoaded(); break;
            case "onAdFailedToLoad": listener.onAdFailedToLoad(AdRequest.ERROR_INVALID_REQUEST); break;
            case "onAdOpened": listener.onAdOpened(); break;
            default: listener.onAdClosed(); break;
        }
    }
}
