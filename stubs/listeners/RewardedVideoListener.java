/* Stand-in for the IronSource SDK's rewarded video listener (stubs/, not the real SDK). */
package listeners;

import errors.AdErrorInfo;
import info.AdInfo;

public interface RewardedVideoListener {

    void onRewarded(AdInfo adInfo);

    void onAdStarted();

    void onAdEnded();

    void onShowFailed(AdErrorInfo adErrorInfo);

    void onAdClicked(AdInfo adInfo);

    void onAvailabilityChanged(boolean available);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();
}
