/*
 * Routes bindHolder to attachBanner after casting to BannerHolder, so any other holder type throws
 * ClassCastException; the default attachBanner just runs BaseAdapter.bindHolder.
 */
package ads.adapter.banner;

import android.content.Context;

import adbase.AdHolder;

import adbase.BaseAdapter;

public abstract class BaseBannerAdapter extends BaseAdapter {

    public BaseBannerAdapter(Context context, String unitKey){
        super(context, unitKey);
    }

    @Override
    public void bindHolder(AdHolder holder) {
        attachBanner((BannerHolder)holder);
    }

    public void attachBanner(BannerHolder holder){
        super.bindHolder(holder);
    }
}
