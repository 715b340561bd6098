/* Stand-in for the Facebook Audience Network SDK's InterstitialAd: loads when its placement id is non-empty, reports an error when it is empty; show() of a loaded ad displays it and the user then dismisses it (stubs/, not the real SDK). */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class InterstitialAd implements Ad {

    private static final String TAG = "AudienceNetwork";

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
        Log.i(TAG, "InterstitialAd: placement=" + placementId);
    }

    public void setAdListener(InterstitialAdListener l) {
        listener = l;
    }

    public void loadAd() {
        Log.i(TAG, "InterstitialAd loadAd: " + placementId);
        if (loading) {
            return;
        }
        loading = true;
        loaded = false;
        fire(TextUtils.isEmpty(placementId) ? "onError" : "onAdLoaded");
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.i(TAG, "InterstitialAd show: not loaded yet: " + placementId);
            return;
        }
        Log.i(TAG, "InterstitialAd show: " + placementId);
        loaded = false;
        fire("onInterstitialDisplayed");
        fire("onLoggingImpression");
        fire("onInterstitialDismissed");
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
        if (event.equals("onAdLoaded") || event.equals("onError")) {
            loading = false;
            loaded = event.equals("onAdLoaded");
        }
        Log.i(TAG, "InterstitialAd " + event + ": " + placementId);
        if (listener == null) {
            return;
        }
        switch (event) {
            case "onAdLoaded": listener.onAdLoaded(this); break;
            case "onError": listener.onError(this, AdError.EMPTY_PLACEMENT); break;
            case "onInterstitialDisplayed": listener.onInterstitialDisplayed(this); break;
            case "onLoggingImpression": listener.onLoggingImpression(this); break;
            default: listener.onInterstitialDismissed(this); break;
        }
    }
}
