/*
 * Drives interstitial ads through the static InterstitialManager rather than a per-instance ad
 * object. loadAd reports success at once if the manager is already ready. Otherwise, for a
 * non-empty unit id, it registers a listener on the first call, then resets the manager and
 * signals a new load. The listener turns SDK events into the provider's notify calls and, on
 * close, resets and starts loading again, so every closed ad is followed by a fresh load. show
 * displays the ad only when ready, and otherwise restarts loading and returns false.
 */
package ads.adapter.interstitial;

import android.content.Context;
import android.text.TextUtils;

import adsdk.InterstitialManager;

import listener.InterstitialListener;

import errors.AdErrorInfo;

import codec.StringDecoder;

import logging.Log2;

import app.ads.AdSdkInitializer;

import interstitial.AdProvider;

import java.util.Map;

public class InterstitialAdapter extends AdProvider {

    /**
     * LOG TAG
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    // the SDK keeps every listener it is given: this adapter's is added once
    private boolean listening;

    public InterstitialAdapter(Context context, String unitKey){
        super(context, unitKey);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    protected boolean show() {
        if(InterstitialManager.isReady()) {
            InterstitialManager.showAd(adUnitId);
            return true;
        }

        // show failed, reset loading status and restart
        InterstitialManager.reset();
        // On failure the caller gets false, and a load restart is signalled instead of a show.
        notifyLoadStarted();

        return false;
    }

    @Override
    protected Map<String, String> getIdMap() {
        return AdSdkInitializer.ironSourcePlacements;
    }

    /**
     * Asked of the shared manager with no unit id, while showAd does receive adUnitId.
     */
    @Override
    protected boolean isReady() {
        return InterstitialManager.isReady();
    }

    @Override
    public void loadAd(){
        // An already loaded ad returns here before super.loadAd, listener registration or reset,
        // so no new load is started.
        if(isReady()){
            notifyLoaded();
            return ;
        }
        super.loadAd();
        // Without a unit id nothing is registered or reloaded, and listening stays false, so a
        // later call can still register.
        if(TextUtils.isEmpty(adUnitId)){
            return ;
        }

        // setup listener, once
        if (!listening) InterstitialManager.addListener(new InterstitialListener() {
            @Override
            public void onLoaded() {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                InterstitialAdapter.this.notifyLoaded();
            }

            @Override
            public void onLoadFailed(AdErrorInfo errorinfo) {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                // The error details are dropped; only the failure is reported.
                InterstitialAdapter.this.notifyLoadFailed();
            }

            @Override
            public void onOpened() {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                InterstitialAdapter.this.notifyOpened();
            }

            @Override
            public void onClosed() {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                InterstitialAdapter.this.notifyClosed();
                // After a close the manager is reset and a new load is signalled, so a fresh load
                // follows every closed ad.
                InterstitialManager.reset();
                InterstitialAdapter.this.notifyLoadStarted();
            }

            @Override
            public void onShowFailed(AdErrorInfo errorinfo) {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                // A failed show is reported as a load failure, with no reset or reload here.
                InterstitialAdapter.this.notifyLoadFailed();
            }

            @Override
            public void onInterstitialAdClicked() {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                InterstitialAdapter.this.notifyClicked();
            }

            @Override
            public void onImpression(){
            }
        });
        // Set only once a non-empty unit id reaches this point; the flag is per instance, so each
        // adapter object adds its own listener.
        listening = true;

        // try reload
        InterstitialManager.reset();
        // Runs on every non-ready call with a unit id, including calls after the listener was
        // already added.
        notifyLoadStarted();
    }

    @Override
    protected void clearData() {
    }

    private InterstitialListener callback = new InterstitialListener() {
        @Override
        public void onLoaded() {
            Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            InterstitialAdapter.this.notifyLoaded();

        }

        @Override
        public void onLoadFailed(AdErrorInfo errorinfo) {
            Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            InterstitialAdapter.this.notifyLoadFailed();
        }

        @Override
        public void onOpened() {
            Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            InterstitialAdapter.this.notifyOpened();
        }

        @Override
        public void onClosed() {
            Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            InterstitialAdapter.this.notifyClosed();
            InterstitialManager.reset();
            InterstitialAdapter.this.notifyLoadStarted();
        }

        @Override
        public void onShowFailed(AdErrorInfo errorinfo) {
            Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            InterstitialAdapter.this.notifyLoadFailed();
        }

        @Override
        public void onInterstitialAdClicked() {
            Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            InterstitialAdapter.this.notifyClicked();
        }

        @Override
        public void onImpression(){
        }
    };

}
