/* Stand-in for the Google Mobile Ads SDK's RewardedVideoAd; MobileAds.getRewardedVideoAdInstance gives the working one (stubs/, not the real SDK). */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest request);

    boolean isLoaded();

    void show();
}
