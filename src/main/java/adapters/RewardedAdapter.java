/*
 * Adapts the static InterstitialManager API to the mediation BaseAdapter contract for rewarded
 * video. The constructor registers one listener with the manager, and its callbacks drive the
 * adapter state: a reward becomes notifyCompleted, opening becomes notifyImpression and closing
 * becomes notifyClosed. There is no per-request load callback; a load is settled when
 * onAvailabilityChanged fires while the loading flag is set. Loaded state is always read from
 * InterstitialManager.isAvailable rather than from the base flag.
 */
package adapters;

import android.app.Activity;

import app.ads.AdBootstrap;

import adsdk.InterstitialManager;

import errors.AdErrorInfo;

import info.AdInfo;

import listeners.RewardedVideoListener;

import codec.StringDecoder;

import logging.Log2;

import mediation.BaseAdapter;

public class RewardedAdapter extends BaseAdapter {

    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Initialised as a field so it exists before the constructor body registers it.
     */
    private RewardedVideoListener rewardListener = new RewardedVideoListener() {
        @Override public void onRewarded(AdInfo adInfo) {
            Log2.error(StringDecoder.decode(new byte[]{},
                    ""), StringDecoder.decode(new byte[]{},
                    ""));
            notifyCompleted();
        }

        @Override public void onAdStarted() {
        }

        @Override public void onAdEnded() {
        }

        @Override public void onShowFailed(AdErrorInfo adErrorInfo) {
        }

        @Override public void onAdClicked(AdInfo adInfo) {
            Log2.error(StringDecoder.decode(new byte[]{},
                    ""), StringDecoder.decode(new byte[]{},
                    ""));
            notifyClicked();
        }

        @Override public void onAvailabilityChanged(boolean status) {
            // Availability changes that arrive when no load is pending are ignored, so this only
            // ever settles a load in progress.
            if (!loading) return;
            if (status == true) {
                Log2.error(StringDecoder.decode(new byte[]{},
                        ""), StringDecoder.decode(new byte[]{},
                        ""));
                notifyLoaded();
            } else {
                Log2.error(StringDecoder.decode(new byte[]{},
                        ""), StringDecoder.decode(new byte[]{},
                        ""));
                // Unavailability is reported as error code 0 with an empty message, since the
                // callback carries no error details.
                notifyError(0, "");
            }
        }

        @Override public void onRewardedVideoAdOpened() {
            Log2.verbose(StringDecoder.decode(new byte[]{},
                    ""), StringDecoder.decode(new byte[]{},
                    ""));
            notifyImpression();
        }

        @Override public void onRewardedVideoAdClosed() {
            Log2.verbose(StringDecoder.decode(new byte[]{},
                    ""), StringDecoder.decode(new byte[]{},
                    ""));
            notifyClosed();
            // Right after the close is reported, onLoadStarted is called without a new request;
            // the next availability callback is what completes it.
            onLoadStarted();
        }
    };

    public RewardedAdapter(Activity activity, String groupUnitKey) {
        super(activity, groupUnitKey);
        setTag(StringDecoder.decode(new byte[]{},
                ""));

        // Registered with the static manager at construction, so callbacks can arrive as soon as
        // the adapter exists.
        InterstitialManager.setListener(rewardListener);
    }

    @Override public String getPlacementId() {
        // The placement comes from AdBootstrap.ironSourcePlacements, keyed by this adapter's
        // unitKey.
        return AdBootstrap.ironSourcePlacements.get(unitKey);
    }

    @Override public String getName() {
        return StringDecoder.decode(new byte[]{},
                "");
    }

    @Override public void showAd() {
        // Shows with adUnitId only when the manager reports an ad available; otherwise it only
        // logs.
        if (InterstitialManager.isAvailable())
            InterstitialManager.show(adUnitId);
        else Log2.verbose(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override public boolean isAdLoaded() {
        return InterstitialManager.isAvailable();
    }

    @Override public void loadAd() {
        // Checked before the canLoad and loading guard, so an already available ad is reported as
        // loaded even while a load is pending.
        if (InterstitialManager.isAvailable()) {
            Log2.verbose(getName(), getName() + StringDecoder.decode(new byte[]{},
                    ""));
            notifyLoaded();
            return;
        }
        if (!canLoad() || loading) return;
        super.loadAd();

        // The result is not used here
        InterstitialManager.isAvailable();

        // Loading is finished later by onAvailabilityChanged, not by a return value here.
        onLoadStarted();
    }
}
