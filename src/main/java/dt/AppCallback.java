/*
 * Declares the callbacks the app layer receives: account, login and package events, lifecycle and
 * back-key events, network changes, sharing, interstitial close, and video ad open, close, reward
 * and load failure by placement and provider name.
 */
package dt;

import com.zensatec.prizes.master.game.UnProguard;

public interface AppCallback extends UnProguard {
    void updatePersonInfo(String info);

    /**
     * Receives one event as a string; AdEventLogger passes the toString() form of a Profile here.
     */
    void adEvent(String event);

    boolean canCallCocosMethod();

    void networkStatusChanged(boolean isConnected);

    void onAccountKitMobile(String mobile);

    void onBackPressed();

    void onInterstitialAdClose();

    void onLoginBindToken(String token);

    void onPackageAdd(String packageName);

    void onPause();

    void onReceiveAdwords();

    void onResume();

    void onVideoAdClose(String placement, String providerName, boolean isRewarded);

    void onVideoAdLoadFail(String placement, String providerName);

    void onVideoAdOpen(String placement, String providerName);

    void onVideoAdRewarded(String placement, String providerName);

    void afterShare();
}
