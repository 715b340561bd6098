/* Stand-in for the Google Mobile Ads SDK's MobileAds entry point: hands out rewarded video ads that load when the unit id is non-empty, fail with code 1 (invalid request) when it is empty, and on show play through to a reward (stubs/, not the real SDK). */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {

    private MobileAds() {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        Log.i(FullScreenAd.TAG, "getRewardedVideoAdInstance");
        return new Video();
    }

    private static class Video extends FullScreenAd<RewardedVideoAdListener> implements RewardedVideoAd {

        Video() {
            super("RewardedVideoAd", "onRewardedVideoAdLoaded", "onRewardedVideoAdFailedToLoad", "onRewardedVideoAdOpened",
                    "onRewardedVideoStarted", "onRewarded", "onRewardedVideoCompleted", "onRewardedVideoAdClosed");
        }

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener l) {
            listener = l;
        }

        @Override
        public void loadAd(String unitId, AdRequest request) {
            load(unitId);
        }

        @Override
        void deliverEvent(String event) {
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
