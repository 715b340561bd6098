/* Stand-in for the IronSource SDK's static facade (init, rewarded video, interstitial, offerwall): an ad type whose app key is empty is refused and never becomes available; with a non-empty key rewarded videos and the offerwall become available later, and interstitials load on reset() (stubs/, not the real SDK). */
package adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callbacks.OfferwallListener;
import errors.AdErrorInfo;
import info.AdInfo;
import listener.InterstitialListener;
import listeners.RewardedVideoListener;

public class InterstitialManager {

    private static final String TAG = "IronSource";

    public enum AdType { INTERSTITIAL, REWARDED_VIDEO, OFFERWALL }

    // per ad type: was its app key accepted, and what is ready now
    private static boolean interstitialServed;
    private static boolean rewardedServed;
    private static boolean offerwallServed;
    private static boolean interstitialLoading;
    private static boolean interstitialReady;
    private static boolean rewardedAvailable;
    private static boolean offerwallAvailable;

    private static String userId;
    private static RewardedVideoListener rewardedListener;
    private static final List<InterstitialListener> interstitialListeners = new ArrayList<InterstitialListener>();
    private static OfferwallListener offerwallListener;

    private InterstitialManager() {
    }

    /**
     * The activity argument is ignored here, where the real SDK's init works with the given
     * activity.
     */
    public static void init(Activity activity, String appKey, AdType... adTypes) {
        boolean served = !TextUtils.isEmpty(appKey);
        Log.i(TAG, "init: appKey=" + appKey + " adTypes=" + Arrays.toString(adTypes));
        if (!served) {
            Log.i(TAG, "init refused: empty app key for " + Arrays.toString(adTypes));
        }
        for (AdType type : adTypes) {
            if (type == AdType.INTERSTITIAL) {
                interstitialServed = served;
            } else if (type == AdType.REWARDED_VIDEO) {
                rewardedServed = served;
                fire("rewarded onAvailabilityChanged", served);
            } else {
                offerwallServed = served;
                fire("offerwall onOfferwallAvailable", served);
            }
        }
    }

    public static void configure(Activity activity, boolean enabled) {
        Log.i(TAG, "configure: " + enabled);
    }

    public static void setUserId(String id) {
        userId = id;
        Log.i(TAG, "setUserId: " + id);
    }

    // rewarded video

    public static void setListener(RewardedVideoListener l) {
        rewardedListener = l;
    }

    public static boolean isAvailable() {
        return rewardedAvailable;
    }

    /**
     * In this stub the whole opened-to-closed sequence is queued at once and nothing is displayed,
     * while the real SDK shows a full-screen video and reports as it plays.
     */
    public static void show(String placement) {
        Log.i(TAG, "show rewarded video: placement=" + placement);
        if (!rewardedAvailable) {
            fire("rewarded onShowFailed", new AdErrorInfo(2, "no rewarded video available"));
            return;
        }
        rewardedAvailable = false;
        fire("rewarded onRewardedVideoAdOpened", null);
        fire("rewarded onAvailabilityChanged", false);
        fire("rewarded onAdStarted", null);
        fire("rewarded onAdEnded", null);
        fire("rewarded onRewarded", new AdInfo(placement));
        fire("rewarded onRewardedVideoAdClosed", null);
        // the next video loads
        fire("rewarded onAvailabilityChanged", true);
    }

    // interstitial

    public static void addListener(InterstitialListener l) {
        interstitialListeners.add(l);
    }

    public static void reset() {
        Log.i(TAG, "reset: load interstitial");
        if (interstitialLoading) {
            return;
        }
        interstitialLoading = true;
        interstitialReady = false;
        if (interstitialServed) {
            fire("interstitial onLoaded", null);
        } else {
            fire("interstitial onLoadFailed", new AdErrorInfo(1, "interstitial app key refused or never given"));
        }
    }

    public static boolean isReady() {
        return interstitialReady;
    }

    /**
     * The opened, impression and closed callbacks are queued together, and no ad screen is shown.
     */
    public static void showAd(String placement) {
        Log.i(TAG, "show interstitial: placement=" + placement);
        if (!interstitialReady) {
            fire("interstitial onShowFailed", new AdErrorInfo(2, "no interstitial ready"));
            return;
        }
        interstitialReady = false;
        fire("interstitial onOpened", null);
        fire("interstitial onImpression", null);
        fire("interstitial onClosed", null);
    }

    // offerwall

    public static void setOfferwallListener(OfferwallListener l) {
        offerwallListener = l;
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    /**
     * The offerwall is opened and closed at once, and no credits callback ever fires.
     */
    public static void showOfferwall() {
        Log.i(TAG, "show offerwall: userId=" + userId);
        if (!offerwallAvailable) {
            fire("offerwall onOfferwallShowFailed", new AdErrorInfo(2, "offerwall not available"));
            return;
        }
        fire("offerwall onOfferwallOpened", null);
        fire("offerwall onOfferwallClosed", null);
    }

    // callbacks come later on the main looper, to the listener set at that time
    private static void fire(final String event, final Object arg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(event, arg);
            }
        });
    }

    private static void deliver(String event, Object arg) {
        Log.i(TAG, event + (arg == null ? "" : ": " + arg));
        if (event.startsWith("interstitial ")) {
            deliverInterstitial(event, arg);
            return;
        }
        RewardedVideoListener r = rewardedListener;
        OfferwallListener o = offerwallListener;
        switch (event) {
            case "rewarded onAvailabilityChanged":
                rewardedAvailable = rewardedServed && (Boolean) arg;
                if (r != null) r.onAvailabilityChanged(rewardedAvailable);
                break;
            case "rewarded onShowFailed": if (r != null) r.onShowFailed((AdErrorInfo) arg); break;
            case "rewarded onRewardedVideoAdOpened": if (r != null) r.onRewardedVideoAdOpened(); break;
            case "rewarded onAdStarted": if (r != null) r.onAdStarted(); break;
            case "rewarded onAdEnded": if (r != null) r.onAdEnded(); break;
            case "rewarded onRewarded": if (r != null) r.onRewarded((AdInfo) arg); break;
            case "rewarded onRewardedVideoAdClosed": if (r != null) r.onRewardedVideoAdClosed(); break;
            case "offerwall onOfferwallAvailable":
                offerwallAvailable = offerwallServed && (Boolean) arg;
                if (o != null) o.onOfferwallAvailable(offerwallAvailable);
                break;
            case "offerwall onOfferwallShowFailed": if (o != null) o.onOfferwallShowFailed((AdErrorInfo) arg); break;
            case "offerwall onOfferwallOpened": if (o != null) o.onOfferwallOpened(); break;
            default: if (o != null) o.onOfferwallClosed(); break;
        }
    }

    private static void deliverInterstitial(String event, Object arg) {
        if (event.equals("interstitial onLoaded") || event.equals("interstitial onLoadFailed")) {
            interstitialLoading = false;
            interstitialReady = event.equals("interstitial onLoaded");
        }
        for (InterstitialListener l : new ArrayList<InterstitialListener>(interstitialListeners)) {
            switch (event) {
                case "interstitial onLoaded": l.onLoaded(); break;
                case "interstitial onLoadFailed": l.onLoadFailed((AdErrorInfo) arg); break;
                case "interstitial onShowFailed": l.onShowFailed((AdErrorInfo) arg); break;
                case "interstitial onOpened": l.onOpened(); break;
                case "interstitial onImpression": l.onImpression(); break;
                default: l.onClosed(); break;
            }
        }
    }
}
