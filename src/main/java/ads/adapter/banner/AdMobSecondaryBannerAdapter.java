/*
 * Second AdMob banner adapter: all loading, sizing and attaching comes from AdMobBannerAdapter,
 * and only the id map (adMobSecondIds) and the reported name differ.
 */
package ads.adapter.banner;

import android.content.Context;

import java.util.Map;

import dw.AdConfigManager;

import codec.StringDecoder;

public class AdMobSecondaryBannerAdapter extends AdMobBannerAdapter {

    public AdMobSecondaryBannerAdapter(Context context, String unitKey){
        super(context, unitKey);
    }

    @Override
    protected Map<String, String> getIdMap() {
        return AdConfigManager.bannerGroup.adMobSecondIds;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }
}
