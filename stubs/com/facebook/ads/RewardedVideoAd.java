/* Stand-in for the Facebook Audience Network SDK's RewardedVideoAd: loads when its placement id is non-empty, reports an error when it is empty; show() of a loaded ad plays it to the end and the user then closes it (stubs/, not the real SDK). */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
        super("RewardedVideoAd", placementId, "onLoggingImpression", "onRewardedVideoCompleted", "onRewardedVideoClosed");
    }

    public void setAdListener(RewardedVideoAdListener l) {
        listener = l;
    }

    @Override
    void deliverShowEvent(String event) {
        switch (event) {
            case "onRewardedVideoCompleted": listener.onRewardedVideoCompleted(); break;
            default: listener.onRewardedVideoClosed(); break;
        }
    }
}
