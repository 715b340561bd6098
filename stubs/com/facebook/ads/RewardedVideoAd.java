/* Stand-in for the Facebook Audience Network SDK's RewardedVideoAd: loads when its placement id is non-empty, reports an error when it is empty; show() of a loaded ad plays it to the end and the user then closes it (stubs/, not the real SDK). */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class RewardedVideoAd implements Ad {

    private static final String TAG = "AudienceNetwork";

    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loading;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
        Log.i(TAG, "RewardedVideoAd: placement=" + placementId);
    }

    public void setAdListener(RewardedVideoAdListener l) {
        listener = l;
    }

    public void loadAd() {
        Log.i(TAG, "RewardedVideoAd loadAd: " + placementId);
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
            Log.i(TAG, "RewardedVideoAd show: not loaded yet: " + placementId);
            return;
        }
        Log.i(TAG, "RewardedVideoAd show: " + placementId);
        loaded = false;
        fire("onLoggingImpression");
        fire("onRewardedVideoCompleted");
        fire("onRewardedVideoClosed");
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
        Log.i(TAG, "RewardedVideoAd " + event + ": " + placementId);
        if (listener == null) {
            return;
        }
        switch (event) {
            case "onAdLoaded": listener.onAdLoaded(this); break;
            case "onError": listener.onError(this, AdError.EMPTY_PLACEMENT); break;
            case "onLoggingImpression": listener.onLoggingImpression(this); break;
            case "onRewardedVideoCompleted": listener.onRewardedVideoCompleted(); break;
            default: listener.onRewardedVideoClosed(); break;
        }
    }
}
