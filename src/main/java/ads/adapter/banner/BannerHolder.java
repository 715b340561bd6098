/*
 * View holder for a banner slot. initView looks up the loading view, ad view, banner container and
 * text and image views by resource id, showing the loading view and hiding the ad view. Adapters
 * put their ad into bannerContainer, set bannerReady and layoutReady, then call refreshVisibility.
 * When both flags are set, refreshVisibility swaps the loading view for the ad, notifies the host
 * once and clears both flags.
 */
package ads.adapter.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zensatec.prizes.master.R;

import adbase.AdHolder;

import adbase.AdViewHolderHost;

public class BannerHolder extends AdHolder {

    // loading view
    public View loadingView;

    // banner container
    public View mAdView;
    public ViewGroup bannerContainer;

    // ad text views
    public TextView appNameView;
    public TextView appDescriptionView;
    public ImageView iconView;
    public ImageView advertisingView;
    public RatingBar ratingBar;
    public TextView callToActionView;

    public ViewGroup choicesContainer;
    public AdContainerLayout unifiedAdView;

    /**
     * Kept so refreshVisibility can report the ad as visible to the host.
     */
    private AdViewHolderHost host;

    /**
     * Both start true and are cleared after each successful refresh, so a second refreshVisibility
     * without new true values returns the slot to its loading state.
     */
    public boolean bannerReady = true;
    public boolean layoutReady = true;

    /**
     * Creates the banner holder.
     *
     * @param itemView the item view
     */
    public BannerHolder(AdViewHolderHost host, View itemView, boolean testMode){
        super(host, itemView, testMode);
        this.host = host;
    }

    @Override
    public void initView() {
        // loading viewer
        loadingView = this.findViewById(R.id.ad_loading_view);

        // ad viewer
        mAdView = this.findViewById(R.id.ad_view);
        bannerContainer = (ViewGroup) this.findViewById(R.id.ad_banner_view);

        // ad text views
        appNameView = (TextView) this.findViewById(R.id.ad_app_name_tv);
        appDescriptionView = (TextView) this.findViewById(R.id.ad_app_description_tv);
        iconView = (ImageView) this.findViewById(R.id.ad_icon_iv);
        advertisingView = (ImageView) this.findViewById(R.id.ad_advertising_iv);
        ratingBar = (RatingBar) this.findViewById(R.id.ad_ratingbar);
        callToActionView = (TextView) this.findViewById(R.id.ad_cat_btn_tv);

        // default visibility
        if(loadingView != null){
            loadingView.setVisibility(View.VISIBLE);
        }

        if(mAdView != null) {
            // INVISIBLE keeps the ad view's layout space while it waits, unlike GONE.
            mAdView.setVisibility(View.INVISIBLE);
        }

        choicesContainer = (ViewGroup) findViewById(R.id.ad_choices_container);
        // The ad view itself serves as the unified container when it has that type; otherwise a
        // separate view id is looked up.
        if(mAdView instanceof AdContainerLayout){
            unifiedAdView = (AdContainerLayout) mAdView;
        }else{
            unifiedAdView = (AdContainerLayout) findViewById(R.id.ad_admob_unified_adview);
        }
    }

    @Override
    public void refreshVisibility(){
        super.refreshVisibility();

        if(bannerReady && layoutReady) {
            // loading view
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            // ad view
            if (mAdView != null) {
                mAdView.setVisibility(View.VISIBLE);
            }

            // prevent later misused
            bannerReady = false;
            // Clearing both flags makes each pair of true values produce exactly one onAdVisible
            // call.
            layoutReady = false;

            // notify ad shows in visible
            if(host != null){
                // view and adData are inherited from AdHolder.
                host.onAdVisible(view, adData);
            }
        }else{
            // waiting for banner and content layout ready
            // loading view
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            // ad view
            if (mAdView != null) {
                mAdView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void recycle() {
        super.recycle();
    }
}
