package dt;

import com.zensatec.prizes.master.game.UnProguard;

public interface AppCallback extends UnProguard {
    void updatePersonInfo(String str);

    void adEvent(String str);

    boolean canCallCocosMethod();

    void networkStatusChanged(boolean z);

    void onAccountKitMobile(String str);

    void onBackPressed();

    void onInterstitialAdClose();

    void onLoginBindToken(String str);

    void onPackageAdd(String str);

    void onPause();

    void onReceiveAdwords();

    void onResume();

    void onVideoAdClose(String str, String str2, boolean z);

    void onVideoAdLoadFail(String str, String str2);

    void onVideoAdOpen(String str, String str2);

    void onVideoAdRewarded(String str, String str2);

    void afterShare();
}
