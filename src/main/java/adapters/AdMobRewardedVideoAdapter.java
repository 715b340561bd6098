/*
 * Connects the Google Mobile Ads rewarded-video SDK to the BaseAdapter mediation lifecycle. loadAd
 * creates one RewardedVideoAd the first time it runs, attaches the listener built in the
 * constructor and starts a request with the inherited adUnitId. The SDK then reports back only
 * through that listener, whose callbacks call the base notify methods. showAd plays the ad only
 * when isAdLoaded is true.
 */
package adapters;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import dv.AppSettings;
import dw.AdConfigManager;
import codec.StringDecoder;
import logging.Log2;
import mediation.BaseAdapter;

public class AdMobRewardedVideoAdapter extends BaseAdapter {

    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private final boolean testMode = AppSettings.testMode;
    private RewardedVideoAd rewardedVideoAd;
    private RewardedVideoAdListener adListener;

    public AdMobRewardedVideoAdapter(Activity activity, String groupUnitKey) {
        super(activity, groupUnitKey);
        setTag(StringDecoder.decode(new byte[]{}, ""));

        // Built once and reused for every load, because loadAd attaches it only when it first
        // creates the SDK instance.
        adListener = new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log2.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                notifyLoaded();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                Log2.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // The ad opening counts as the impression; playback start is only logged.
                notifyImpression();
            }

            @Override
            public void onRewardedVideoStarted() {
                //当视频广告开始播放时，此回调将被调用。
                Log2.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log2.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                //当RewardedVideoAd关闭时，此回调将被调用。
                notifyClosed();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log2.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // Completion is reported when the reward is granted, not when playback ends:
                // onRewardedVideoCompleted below does nothing.
                notifyCompleted();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log2.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // Leaving the app through the ad is reported as a click.
                notifyClicked();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Log2.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // The SDK error code is passed through with an empty message.
                notifyError(errorCode, "");
            }

            @Override
            public void onRewardedVideoCompleted() {
                // 视频播放结束时调用，此处不做处理。
            }
        };

    }

    @Override
    public String getPlacementId() {
        // Test mode always returns a fixed id. Otherwise the id is looked up in adMobIds by
        // unitKey, and a missing key gives null.
        return testMode ? StringDecoder.decode(new byte[]{}, "") : AdConfigManager.splashGroup.adMobIds.get(unitKey);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void showAd() {
        if (isAdLoaded()) {
            rewardedVideoAd.show();
        } else {
            // Nothing is shown and no error is reported; the attempt is only logged.
            Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    @Override
    public boolean isAdLoaded() {
        // Needs both the SDK instance and the inherited loaded flag, so it is false before the
        // first loadAd.
        return rewardedVideoAd != null && loaded;
    }

    @Override
    public void loadAd() {
        // Skips the call when the base class forbids loading or a request is already in flight, so
        // repeated calls do not stack requests.
        if (canLoad() && !loading) {

            // An ad the SDK already holds is reported as loaded at once, with no new request.
            if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                Log2.v(getName(), getName() + StringDecoder.decode(new byte[]{}, ""));
                notifyLoaded();
                return;
            }

            super.loadAd();
            if (rewardedVideoAd == null) {
                // The instance is created once, from the adapter's context, and bound to
                // adListener before its first load.
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
                rewardedVideoAd.setRewardedVideoAdListener(adListener);
            }
            rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
            // Called after the request is issued, so the inherited loading state covers the whole
            // request.
            onLoadStarted();
        }
    }
}
