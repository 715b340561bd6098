/*
 * Adapts a Facebook ads AdView to the banner adapter flow in the same way as AdMobBannerAdapter.
 * loadBanner creates the view from the inherited unit id and size name, forwards the error, load
 * and click callbacks to the base notify methods and logs each event. attachBanner first runs the
 * base binding, then moves the view into the holder's container and refreshes its visibility.
 * recycle destroys the view.
 */
package ads.adapter.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import dv.AppSettings;

import dw.AdConfigManager;

import codec.StringDecoder;

import logging.Log2;

import adbase.AdLoadListener;

import adbase.AdHolder;

import java.util.Map;

public class FacebookBannerAdapter extends BaseBannerAdapter {

    private String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Captured at class initialization from AppSettings.
     */
    private final static boolean testMode = AppSettings.testMode;
    private AdView facebookAdView;

    @Override
    public void setupHolder(AdHolder holder) {
        onHolderBound((BannerHolder) holder);
    }

    /**
     * Same routing as BaseBannerAdapter.bindHolder; here attachBanner does call super, so
     * BaseAdapter.bindHolder runs before the view is placed.
     */
    @Override
    public void bindHolder(AdHolder holder) {
        attachBanner((BannerHolder) holder);
    }

    public FacebookBannerAdapter(Context context,  String unitKey) {
        super(context, unitKey);
        // Overwrites adUnitId after the base constructor, before any loadBanner can read it.
        if(testMode){
            adUnitId = StringDecoder.decode(new byte[]{}, "");
        }
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    protected Map<String, String> getIdMap() {
        return AdConfigManager.bannerGroup.facebookIds;
    }

    @Override
    public void recycle() {
        super.recycle();
        if(facebookAdView != null) {
            facebookAdView.destroy();
        }
    }

    /**
     * Same name matching as AdMobBannerAdapter.adSizeFor: hash first, equals to confirm. Index 0
     * and unknown names give BANNER_HEIGHT_50, and index 1 gives RECTANGLE_HEIGHT_250. A null name
     * throws NullPointerException at hashCode.
     */
    private AdSize facebookAdSize(String adItemSize) {
        // match the size name by its hash first, then by the name itself
        int hashCode = adItemSize.hashCode();
        int sizeIndex;
        if (hashCode != 982445726) {
            if (hashCode == 1001660616
                    && adItemSize.equals(StringDecoder.decode(new byte[]{}, ""))) {
                sizeIndex = 1;
            } else {
                sizeIndex = -1;
            }
        } else if (adItemSize.equals(StringDecoder.decode(new byte[]{}, ""))) {
            sizeIndex = 0;
        } else {
            sizeIndex = -1;
        }
        switch (sizeIndex){
            case 0:
                return AdSize.BANNER_HEIGHT_50;
            case 1:
                return AdSize.RECTANGLE_HEIGHT_250;
            default:
                return AdSize.BANNER_HEIGHT_50;
        }
    }

    /**
     * Each call builds and requests a new AdView, replacing the field; attachBanner places
     * whichever view was built last.
     */
    @Override
    public void loadBanner(AdLoadListener callback){
        super.loadBanner(callback);

        // create ad view
        facebookAdView = new AdView(mContext, adUnitId, facebookAdSize(adSizeName));

        // add listener
        facebookAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, "") + error.getErrorMessage());
                // Unlike the AdMob listener, the SDK supplies both code and message here, and both
                // are passed through unchanged.
                FacebookBannerAdapter.this.notifyLoadFailed(error.getErrorCode(), error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                FacebookBannerAdapter.this.notifyLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                // A click is forwarded with a null argument; impressions are only logged.
                FacebookBannerAdapter.this.notifyClicked(null);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            }
        });

        // load ad
        facebookAdView.loadAd();

        Log2.v(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void attachBanner(BannerHolder holder){
        // Runs BaseAdapter.bindHolder through BaseBannerAdapter even when no view has been built
        // yet.
        super.attachBanner(holder);

        // UI Operation here
        if(facebookAdView != null){
            // set visibility
            holder.bannerReady = true;
            // Together with bannerReady, this lets refreshVisibility show the ad view and notify
            // the host.
            holder.layoutReady = true;

            // loading view
            if (holder.loadingView != null) {
                holder.loadingView.setVisibility(View.GONE);
            }
            // ad view
            if (holder.bannerContainer != null) {
                holder.bannerContainer.setVisibility(View.VISIBLE);
            }

            // ad container
            if(holder.bannerContainer != null) {
                // Empties the container so only this banner remains in it.
                if(holder.bannerContainer.getChildCount() > 0){
                    holder.bannerContainer.removeAllViews();
                }
                // Detached from any earlier parent, since Android refuses to add a view that
                // already has one.
                if (facebookAdView.getParent() != null) {
                    ((ViewGroup) facebookAdView.getParent()).removeView(facebookAdView);
                }
                holder.bannerContainer.addView(facebookAdView);
            }

            // refresh visibility
            holder.refreshVisibility();
        }
    }

    /**
     * Empty, so setupHolder has no effect here.
     */
    public void onHolderBound(BannerHolder holder){
    }
}
