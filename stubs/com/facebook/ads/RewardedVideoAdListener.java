/* Stand-in for the Facebook Audience Network SDK's RewardedVideoAdListener: adds completed and closed (stubs/, not the real SDK). */
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
