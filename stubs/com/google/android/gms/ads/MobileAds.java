/* Stand-in for the Google Mobile Ads SDK's MobileAds entry point: hands out rewarded video ads that load when the unit id is non-empty, fail with code 1 (invalid request) when it is empty, and on show play through to a reward (stubs/, not the real SDK). */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {

    private static final String TAG = "AdMob";

    private MobileAds() {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        Log.i(TAG, "getRewardedVideoAdInstance");
        return new Video();
    }

    private static class Video implements RewardedVideoAd {

        private RewardedVideoAdListener listener;
        private String adUnitId;
        private boolean loading;
        private boolean loaded;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener l) {
            listener = l;
        }

        @Override
        public void loadAd(String unitId, AdRequest request) {
            Log.i(TAG, "RewardedVideoAd loadAd: unit=" + unitId);
            if (loading) {
                return;
            }
            adUnitId = unitId;
            loading = true;
            loaded = false;
            fire(TextUtils.isEmpty(unitId) ? "onRewardedVideoAdFailedToLoad" : "onRewardedVideoAdLoaded");
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show() {
            if (!loaded) {
                Log.i(TAG, "RewardedVideoAd show: not loaded yet: " + adUnitId);
                return;
            }
            Log.i(TAG, "RewardedVideoAd show: " + adUnitId);
            loaded = false;
            fire("onRewardedVideoAdOpened");
            fire("onRewardedVideoStarted");
            fire("onRewarded");
            fire("onRewardedVideoCompleted");
            fire("onRewardedVideoAdClosed");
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
            if (event.equals("onRewardedVideoAdLoaded") || event.equals("onRewardedVideoAdFailedToLoad")) {
                loading = false;
                loaded = event.equals("onRewardedVideoAdLoaded");
            }
            Log.i(TAG, "RewardedVideoAd " + event + ": " + adUnitId);
            if (listener == null) {
                return;
            }
            switch (event) {
                case "onRewardedVideoAdLoaded": listener.onRewardedVideoAdLoaded(); break;
                case "onRewardedVideoAdFailedToLoad": listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_INVALID_REQUEST); break;
                case "onRewardedVideoAdOpened": listener.onRewardedVideoAdOpened(); break;
                case "onRewardedVideoStarted": listener.onRewardedVideoStarted(); break;
                case "onRewarded": listener.onRewarded(new RewardItem() { }); break;
                case "onRewardedVideoCompleted": listener.onRewardedVideoCompleted(); break;
                default: listener.onRewardedVideoAdClosed(); break;
            }
        }
    }
}
