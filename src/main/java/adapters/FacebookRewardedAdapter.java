/*
 * Wraps the Facebook Audience Network rewarded video ad as a mediation adapter. loadAd creates the
 * RewardedVideoAd on first use, attaches the listener built in the constructor and starts a
 * request. Each SDK callback logs and forwards to the matching notify method of BaseAdapter.
 * loadAd, showAd and isAdLoaded all share the one rewardedVideoAd field along with the base
 * class's loaded and loading flags.
 */
package adapters;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import dv.AppSettings;

import dw.AdConfigManager;

import codec.StringDecoder;

import logging.Log2;

import mediation.BaseAdapter;

public class FacebookRewardedAdapter extends BaseAdapter {
    /**
     * Read from AppSettings once per instance; when true the constructor overwrites the ad unit
     * ids.
     */
    private final boolean testMode = AppSettings.testMode;
    private String TAG = StringDecoder.decode(new byte[]{}, "");
    private RewardedVideoAdListener adListener;
    private RewardedVideoAd rewardedVideoAd;

    public FacebookRewardedAdapter(Activity activity, String groupUnitKey) {
        super(activity, groupUnitKey);

        // In test mode adUnitId and sessionAdUnitId are set to the same fixed value, so requests
        // and session tracking agree.
        if (testMode) {
            adUnitId = StringDecoder.decode(new byte[]{},
                    "");

            sessionAdUnitId = adUnitId;
        }

        setTag(StringDecoder.decode(new byte[]{},
                ""));

        // Built once per adapter and attached only when the RewardedVideoAd is first created, so
        // every later load reuses it.
        adListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log2.verbose(TAG,
                        StringDecoder.decode(new byte[]{},
                                "")
                                + adError.getErrorCode() + adError.getErrorMessage());
                // The SDK error code and message are passed through unchanged.
                notifyError(adError.getErrorCode(), adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log2.verbose(TAG, StringDecoder.decode(new byte[]{},
                        ""));
                notifyLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log2.verbose(TAG, StringDecoder.decode(new byte[]{},
                        ""));
                notifyClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log2.verbose(TAG, StringDecoder.decode(new byte[]{},
                        ""));
                notifyImpression();
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log2.verbose(TAG,
                        StringDecoder.decode(new byte[]{},
                                ""));
                notifyCompleted();
            }

            @Override
            public void onRewardedVideoClosed() {
                Log2.verbose(TAG,
                        StringDecoder.decode(new byte[]{},
                                ""));
                notifyClosed();
            }
        };
    }

    @Override
    public String getPlacementId() {
        // The placement is looked up by this adapter's unitKey in the facebookIds of the splash
        // group config.
        return AdConfigManager.splashGroup.facebookIds.get(unitKey);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void showAd() {
        // Checks the SDK's own loaded state, not the base loaded flag; when no ad is ready it only
        // logs.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
        } else {
            Log2.verbose(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    @Override
    public boolean isAdLoaded() {
        // Uses the base class loaded flag rather than the SDK's isAdLoaded, so it can disagree
        // with the check in showAd.
        return rewardedVideoAd != null && loaded;
    }

    @Override
    public void loadAd() {
        // Returns early when the base class refuses a load or a request is already in flight, so
        // requests are not doubled.
        if (!canLoad() || loading) return;

        // An ad the SDK already holds is reported again through notifyLoaded without a new network
        // request.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            Log2.verbose(getName(), getName() + StringDecoder.decode(new byte[]{}, ""));
            notifyLoaded();
            return;
        }

        super.loadAd();
        // Created lazily on the first real load and reused afterwards, which keeps the listener
        // attached only once.
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd(context, adUnitId);
            rewardedVideoAd.setAdListener(adListener);
        }
        rewardedVideoAd.loadAd();
        // Called after the SDK request is issued; the outcome arrives later through onAdLoaded or
        // onError.
        onLoadStarted();
        Log2.verbose(TAG, StringDecoder.decode(new byte[]{}, ""));
    }
}
