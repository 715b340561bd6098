/*
 * Adapts an AdMob AdView to the banner adapter flow. loadBanner builds a fresh AdView from the
 * inherited size name and unit id, starts the request, and turns the SDK's load, failure and open
 * callbacks into the base adapter's notify calls. attachBanner then moves that view into a
 * BannerHolder's container, marks the holder ready and lets it refresh its visibility.
 * attachBanner does nothing until loadBanner has created the view, and recycle destroys it.
 */
package ads.adapter.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import dv.AppSettings;

import dw.AdConfigManager;

import codec.StringDecoder;

import adbase.AdLoadListener;

import adbase.AdHolder;

import java.util.Map;

public class AdMobBannerAdapter extends BaseBannerAdapter {

    /**
     * Read once when the class is initialized, so later changes to AppSettings.testMode do not
     * affect it.
     */
    private static final boolean testMode = AppSettings.testMode;
    /**
     * Indexed by the SDK error code in getErrorString; the four entries cover codes 0 to 3.
     */
    private static final String [] errorMessages = new String[]{
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
    };

    private AdView adView;

    @Override
    public void setupHolder(AdHolder holder) {
        onHolderBound((BannerHolder) holder);
    }

    /**
     * Same routing as BaseBannerAdapter.bindHolder; since this class's attachBanner does not call
     * super, BaseAdapter.bindHolder is not run for these holders.
     */
    @Override
    public void bindHolder(AdHolder holder) {
        attachBanner((BannerHolder) holder);
    }

    public AdMobBannerAdapter(Context context, String unitKey){
        super(context, unitKey);
        // In test mode adUnitId is overwritten after the base constructor has run, so loadBanner
        // uses the replacement.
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
        return AdConfigManager.bannerGroup.adMobIds;
    }

    @Override
    public void loadBanner(AdLoadListener adCallback) {
        super.loadBanner(adCallback);
        // load ad container
        adView = new AdView(mContext);
        adView.setAdSize(adSizeFor(adSizeName));
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdMobBannerAdapter.this.notifyLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // The code is also mapped to a message, e.g. code 2 gives errorMessages[2] and
                // code 9 gives the fallback string.
                AdMobBannerAdapter.this.notifyLoadFailed(errorCode, getErrorString(errorCode));
            }

            @Override
            public void onAdOpened() {
                // Opening the ad is reported as a click, passing null; leaving the app and
                // impressions are not forwarded.
                super.onAdOpened();

                // notify ad click
                AdMobBannerAdapter.this.notifyClicked(null);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });

        // load ad with builder
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Matches the size name by hash first and confirms with equals, so a different name with the
     * same hash still ends at index -1. Index 0 and every unknown name give 320x50, and only index
     * 1 gives 300x250. A null name throws NullPointerException at hashCode.
     */
    private AdSize adSizeFor(String adItemSize){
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
                return new AdSize(320, 50);
            case 1:
                return new AdSize(300, 250);
            default:
                return new AdSize(320, 50);
        }
    }

    /**
     * Empty, so setupHolder has no effect for this adapter.
     */
    public void onHolderBound(BannerHolder holder){
    }

    /**
     * Requires loadBanner to have run first; without an adView the holder keeps its current state.
     */
    @Override
    public void attachBanner(BannerHolder holder) {
        // UI Operation here
        if (adView != null) {
            // set visibility
            holder.bannerReady = true;
            // Together with bannerReady, this lets refreshVisibility show the ad view and tell the
            // host it is visible.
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
            if (holder.bannerContainer != null) {
                // Clears whatever the container held so it shows only this banner.
                if(holder.bannerContainer.getChildCount() > 0){
                    holder.bannerContainer.removeAllViews();
                }
                // A view can have only one parent, and adding it while it is still attached to an
                // earlier holder's container would throw, so it is detached first.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                holder.bannerContainer.addView(adView);
            }

            // refresh visibility
            holder.refreshVisibility();
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Returns errorMessages[errCode] for codes 0 to 3; negative or larger codes, such as -1 or 4,
     * get the separate fallback string.
     */
    private static String getErrorString(int errCode){
        if(errCode>=0 && errCode<errorMessages.length){
            return errorMessages[errCode];
        }
        return StringDecoder.decode(new byte[]{}, "");
    }
}
