/*
 * Wraps a Google Mobile Ads InterstitialAd as an AdProvider. loadAd creates the SDK ad for
 * adUnitId on first use, attaches a listener, and starts a request if none is loading or loaded.
 * The listener turns SDK events into the base class's notify callbacks, and after each close it
 * requests the next ad at once. show displays a loaded ad, or starts a load when an idle ad object
 * exists, and returns whether anything was shown. Unit ids are read from the AdMob map of
 * AdConfigManager.interstitialGroup.
 */
package ads.adapter.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Map;

import dv.AppSettings;
import dw.AdConfigManager;
import codec.StringDecoder;
import logging.Log2;
import interstitial.AdProvider;

public class AdmobInterstitial extends AdProvider {
    private static String TAG;
    /**
     * Copied from AppSettings.testMode when the class is initialised, so later changes to that
     * flag are not seen here.
     */
    private static final boolean useTestAd = AppSettings.testMode;
    private InterstitialAd interstitialAd = null;

    @Override
    protected void clearData() {
    }

    @Override
    protected Map<String, String> getIdMap() {
        return AdConfigManager.interstitialGroup.adMobIds;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    protected boolean isReady() {
        // When shouldCheckAd() holds, readiness comes from the SDK's own loaded state; otherwise
        // the base class's loaded flag decides.
        return shouldCheckAd() ? this.interstitialAd != null && this.interstitialAd.isLoaded() : this.loaded;
    }

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    public AdmobInterstitial(Context context, String unitKey) {
        super(context, unitKey);
        // In test mode the configured unit id is overwritten, so every instance requests the same
        // fixed unit.
        if (useTestAd) {
            this.adUnitId = StringDecoder.decode(new byte[]{}, "");
        }
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    protected boolean show() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
            return true;
        } else if (!(this.interstitialAd == null || this.interstitialAd.isLoading() || this.interstitialAd.isLoaded())) {
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
            notifyLoadStarted();
        }
        return false;
    }

    @Override
    public void loadAd() {
        if (this.disabled) {
            return;
        }
        // An ad that is already ready reports loaded at once instead of sending another request.
        if (isReady()) {
            notifyLoaded();
        } else {
            super.loadAd();
            // With an empty unit id no SDK object is created and no request is sent.
            if (!TextUtils.isEmpty(this.adUnitId)) {
                if (this.interstitialAd == null) {
                    this.interstitialAd = new InterstitialAd(this.mContext);
                    this.interstitialAd.setAdUnitId(this.adUnitId);
                }
                // The listener is replaced on every loadAd call, so only the newest one receives
                // events for the shared ad object.
                this.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log2.v(AdmobInterstitial.TAG, StringDecoder.decode(new byte[]{}, ""));
                        super.onAdLoaded();
                        AdmobInterstitial.this.notifyLoaded();
                    }

                    @Override
                    public void onAdOpened() {
                        Log2.v(AdmobInterstitial.TAG, StringDecoder.decode(new byte[]{}, ""));
                        super.onAdOpened();
                        AdmobInterstitial.this.notifyOpened();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log2.v(AdmobInterstitial.TAG, StringDecoder.decode(new byte[]{}, ""));
                        super.onAdFailedToLoad(errorCode);
                        AdmobInterstitial.this.notifyLoadFailed();
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                        Log2.v(AdmobInterstitial.TAG, StringDecoder.decode(new byte[]{}, ""));
                        AdmobInterstitial.this.notifyClosed();
                        // Requesting the next ad right after close keeps one queued for the
                        // following show call.
                        AdmobInterstitial.this.interstitialAd.loadAd(new AdRequest.Builder().build());
                        AdmobInterstitial.this.notifyLoadStarted();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                        Log2.v(AdmobInterstitial.TAG, StringDecoder.decode(new byte[]{}, ""));
                        // Leaving the app is what reports a click to the base class, since
                        // onAdClicked above is left empty.
                        super.onAdClicked();
                        AdmobInterstitial.this.notifyClicked();
                    }
                });
                // Skips the request while one is in flight or an ad is already waiting, so
                // repeated loadAd calls do not stack requests.
                if (!this.interstitialAd.isLoading() && !this.interstitialAd.isLoaded()) {
                    this.interstitialAd.loadAd(new AdRequest.Builder().build());
                    notifyLoadStarted();
                }
            }
        }
    }
}
