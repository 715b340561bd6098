/*
 * Wraps an Audience Network InterstitialAd as an AdProvider. loadAd creates the SDK ad once for
 * adUnitId, installs a listener that maps SDK callbacks onto the base notify methods, and requests
 * an ad unless one is already loaded. Dismissing a displayed ad triggers an immediate reload, and
 * recycle destroys the SDK object after the base cleanup. show returns true only when a loaded ad
 * was shown; otherwise it may start a load. Unit ids are read from the facebook map of
 * AdConfigManager.interstitialGroup.
 */
package ads.adapter.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Map;

import dv.AppSettings;
import dw.AdConfigManager;
import codec.StringDecoder;
import logging.Log2;
import interstitial.AdProvider;

public class FacebookInterstitial extends AdProvider {
    private static String TAG;
    private static final boolean useTestAd = AppSettings.testMode;
    private InterstitialAd interstitialAd = null;

    @Override
    protected void clearData() {
    }

    @Override
    protected Map<String, String> getIdMap() {
        return AdConfigManager.interstitialGroup.facebookIds;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    protected boolean isReady() {
        // When shouldCheckAd() holds, readiness comes from the SDK ad's loaded state; otherwise
        // the base class's loaded flag decides.
        return shouldCheckAd() ? this.interstitialAd != null && this.interstitialAd.isAdLoaded() : this.loaded;
    }

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    public FacebookInterstitial(Context context, String unitKey) {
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
        // The ad is null when loadAd never ran with a unit id, and then there is nothing to
        // destroy.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
    }

    @Override
    protected boolean show() {
        if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
            return true;
        } else if (!(this.interstitialAd == null || this.interstitialAd.isAdLoaded())) {
            this.interstitialAd.loadAd();
            notifyLoadStarted();
            Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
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
            if (!TextUtils.isEmpty(this.adUnitId)) {
                if (this.interstitialAd == null) {
                    // The unit id is bound when the object is built, so a later change to adUnitId
                    // does not reach an existing ad object.
                    this.interstitialAd = new InterstitialAd(this.mContext, this.adUnitId);
                }
                this.interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdClicked(Ad ad) {
                        Log2.v(FacebookInterstitial.TAG, StringDecoder.decode(new byte[]{}, ""));
                        FacebookInterstitial.this.notifyClicked();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The SDK's error message is appended to the log text, and every error is
                        // reported to the base class as a load failure.
                        Log2.v(FacebookInterstitial.TAG, StringDecoder.decode(new byte[]{}, "") + adError.getErrorMessage());
                        FacebookInterstitial.this.notifyLoadFailed();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        Log2.v(FacebookInterstitial.TAG, StringDecoder.decode(new byte[]{}, ""));
                        FacebookInterstitial.this.notifyOpened();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Log2.v(FacebookInterstitial.TAG, StringDecoder.decode(new byte[]{}, ""));
                        FacebookInterstitial.this.notifyClosed();
                        // Reloading right after dismissal keeps an ad queued for the next show
                        // call.
                        FacebookInterstitial.this.interstitialAd.loadAd();
                        FacebookInterstitial.this.notifyLoadStarted();
                        Log2.v(FacebookInterstitial.TAG, StringDecoder.decode(new byte[]{}, ""));
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log2.v(FacebookInterstitial.TAG, StringDecoder.decode(new byte[]{}, ""));
                        FacebookInterstitial.this.notifyLoaded();
                    }
                });
                // Only an already loaded ad skips the request here; there is no separate check for
                // a load in progress.
                if (!this.interstitialAd.isAdLoaded()) {
                    this.interstitialAd.loadAd();
                    notifyLoadStarted();
                    Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                }
            }
        }
    }
}
