/* Shared body of the Facebook Audience Network SDK stand-ins InterstitialAd and RewardedVideoAd: loads when its placement id is non-empty, reports an error when it is empty; show() of a loaded ad fires the subclass's show events; destroy() drops the ad and its listener (stubs/, not the real SDK). */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

abstract class FullScreenAd<L extends AdListener> implements Ad {

    private static final String TAG = "AudienceNetwork";

    private final String name;
    private final String placementId;
    private final String[] showEvents;
    L listener;
    private boolean loading;
    private boolean loaded;

    // name is the subclass's simple name, which starts every log line; showEvents are fired in order by show()
    FullScreenAd(String name, String placementId, String... showEvents) {
        this.name = name;
        this.placementId = placementId;
        this.showEvents = showEvents;
        Log.i(TAG, name + ": placement=" + placementId);
    }

    public void loadAd() {
        Log.i(TAG, name + " loadAd: " + placementId);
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
            Log.i(TAG, name + " show: not loaded yet: " + placementId);
            return;
        }
        Log.i(TAG, name + " show: " + placementId);
        loaded = false;
        for (String event : showEvents) {
            fire(event);
        }
    }

    public void destroy() {
        Log.i(TAG, name + " destroy: " + placementId);
        listener = null;
        loaded = false;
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
        Log.i(TAG, name + " " + event + ": " + placementId);
        if (listener == null) {
            return;
        }
        switch (event) {
            case "onAdLoaded": listener.onAdLoaded(this); break;
            case "onError": listener.onError(this, AdError.EMPTY_PLACEMENT); break;
            case "onLoggingImpression": listener.onLoggingImpression(this); break;
            default: deliverShowEvent(event); break;
        }
    }

    // hands one of the subclass's own show events to its listener (never null here)
    abstract void deliverShowEvent(String event);
}
