/*
 * Builds banner adapters by ad network id and one BannerHolder type for every network;
 * createAdapter returns null for unknown networks and whenever testMode is true.
 */
package ads.adapter.banner;

import android.content.Context;
import android.view.View;

import com.ads.AdNetworkIds;

import adbase.AdViewHolderHost;

import adbase.AdapterFactoryBase;

import adbase.BaseAdapter;

import adbase.AdHolder;

public class BannerAdapterFactory extends AdapterFactoryBase {

    /**
     * Callers must handle a null result; this testMode argument is separate from the AppSettings
     * flag the adapters read.
     */
    @Override
    public BaseAdapter createAdapter(Context context, int network, String unitKey, boolean testMode) {
        // by network
        switch (network){
            case AdNetworkIds.ADMOB:
                if(!testMode) {
                    return new AdMobBannerAdapter(context, unitKey);
                }
                break;
            case AdNetworkIds.ADMOB_SECOND:
                if(!testMode) {
                    return new AdMobSecondaryBannerAdapter(context, unitKey);
                }
            case AdNetworkIds.FACEBOOK:
                if(!testMode) {
                    return new FacebookBannerAdapter(context, unitKey);
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * The holder type does not depend on the network, so every adapter created here binds to a
     * BannerHolder.
     */
    @Override
    public AdHolder createHolder(AdViewHolderHost host, View itemView, boolean testMode){
        return new BannerHolder(host, itemView, testMode);
    }
}
