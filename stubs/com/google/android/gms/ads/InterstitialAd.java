/* Stand-in for the Google Mobile Ads SDK's InterstitialAd: loads when its unit id is non-empty, fails with code 1 (invalid request) when it is empty; show() of a loaded ad opens it and the user then closes it (stubs/, not the real SDK). */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class InterstitialAd {

    private static final String TAG = "AdMob";

    private String adUnitId;
    private AdListener listener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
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
        Log.i(TAG, "InterstitialAd loadAd: unit=" + adUnitId);
        if (loading) {
            return;
        }
        loading = true;
        loaded = false;
        fire(TextUtils.isEmpty(adUnitId) ? "onAdFailedToLoad" : "onAdLoaded");
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.i(TAG, "InterstitialAd show: not loaded yet: " + adUnitId);
            return;
        }
        Log.i(TAG, "InterstitialAd show: " + adUnitId);
        loaded = false;
        fire("onAdOpened");
        fire("onAdClosed");
    }

    private void fire(final String event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(event);
            }
        });
    }

    private void deliver(String event) {
        if (event.equals("onAdLoaded") || event.equals("onAdFailedToLoad")) {
            loading = false;
            loaded = event.equals("onAdLoaded");
        }
        Log.i(TAG, "InterstitialAd " + event + ": " + adUnitId);
        if (listener == null) {
            return;
        }
        switch (event) {
            case "onAdLoaded": listener.onAdLoaded(); break;
            case "onAdFailedToLoad": listener.onAdFailedToLoad(AdRequest.ERROR_INVALID_REQUEST); break;
            case "onAdOpened": listener.onAdOpened(); break;
            default: listener.onAdClosed(); break;
        }
    }
}
