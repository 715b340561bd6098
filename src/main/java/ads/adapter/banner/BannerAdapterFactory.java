package ads.adapter.banner;

import android.content.Context;
import android.view.View;

import adbase.AdViewHolderHost;

import adbase.AdapterFactoryBase;

import adbase.BaseAdapter;

import adbase.AdHolder;

public class BannerAdapterFactory extends AdapterFactoryBase {

    @Override
    public BaseAdapter createAdapter(Context context, int adScope, String adUnit, boolean testMode) {
        // check scope
        switch (adScope){
            case 3:
                if(!testMode) {
                    return new AdMobBannerAdapter(context, adUnit);
                }
                break;
            case 18:
                if(!testMode) {
                    return new AdMobSecondaryBannerAdapter(context, adUnit);
                }
            case 2:
                if(!testMode) {
                    return new FacebookBannerAdapter(context, adUnit);
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public AdHolder createHolder(AdViewHolderHost hostCallback, View itemView, boolean testMode){
        return new BannerHolder(hostCallback, itemView, testMode);
    }
}
