/*
 * Configures banner and reward ad views. A static block decodes two key-to-id entries for each of
 * the shared banner group's adMobIds, adMobSecondIds and facebookIds maps. init then registers the
 * banner adapter factory, sets up the view holder host with the default banner and reward
 * networks, and attaches one listener. That listener writes shown, clicked and impression events
 * to the ad event log, and only traces load start, ad data and dismissal.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.ads.AdNetworkIds;

import ads.adapter.banner.BannerAdapterFactory;
import logging.Log2;
import adbase.AdViewHolderHost;
import adbase.BaseAdapter;
import adbase.BannerListener;
import dw.AdConfigManager;
import dw.AdEventLogger;
import codec.StringDecoder;

public class BannerAdInitializer {

	/**
	 * These two keys are public for callers; the static block below decodes its own map keys
	 * inline rather than reading these fields.
	 */
	public static final String bottomBannerKey = StringDecoder.decode(new byte[]{}, "");
    public static final String centerBannerKey = StringDecoder.decode(new byte[]{}, "");
    
	/**
	 * Both lists put FACEBOOK ahead of ADMOB_SECOND. init passes this banner list to setup before
	 * the reward list, so swapping the two arguments would swap their roles.
	 */
	public static int[] defaultBannerNetworks = {
            AdNetworkIds.FACEBOOK,
            AdNetworkIds.ADMOB_SECOND
    };

	public static int[] defaultRewardNetworks = {
			AdNetworkIds.FACEBOOK,
			AdNetworkIds.ADMOB_SECOND
	};

    static {
		// Each network map receives exactly two entries, so all three networks have an id under
		// the same pair of keys.
		AdConfigManager.bannerGroup.adMobIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        AdConfigManager.bannerGroup.adMobIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

		AdConfigManager.bannerGroup.adMobSecondIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
		AdConfigManager.bannerGroup.adMobSecondIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

        AdConfigManager.bannerGroup.facebookIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        AdConfigManager.bannerGroup.facebookIds.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        
	}

	
	/**
	 * Calling this static method first triggers class initialization, so the banner group maps are
	 * filled before the factory and host are set up.
	 */
	public static void init(Context context) {

		// Here the factory is registered before setup, the reverse of the order the interstitial
		// initializer uses.
		AdViewHolderHost.addFactory(new BannerAdapterFactory());

		AdViewHolderHost.setup(context, defaultBannerNetworks, defaultRewardNetworks);
    	
    	// Only the shown, clicked and impression callbacks reach AdEventLogger; the other
    	// callbacks write a Log2 trace line and nothing else.
    	AdViewHolderHost.addListener(new BannerListener() {

			@Override
			public void onAdShown(View view, BaseAdapter adapter) {
				Log2.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + adapter.getFormat() +
								StringDecoder.decode(new byte[]{}, "") + adapter.getUnitId());
				AdEventLogger.logAdEvent(adapter.getName(), StringDecoder.decode(new byte[]{}, ""), adapter.getUnitId(), adapter.getFormat(), StringDecoder.decode(new byte[]{}, ""));
			}

			@Override
			public void onAdLoadStart(View view, BaseAdapter adapter) {
				Log2.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

			}

			@Override
			public void onAdData(View view, BaseAdapter adapter, Object data, String format) {
				// The payload and format arguments are ignored here, and only a fixed trace line
				// is written.
				Log2.v(StringDecoder.decode(new byte[]{}, ""),
						StringDecoder.decode(new byte[]{}, ""));
			}

			@Override
			public void onAdClicked(View view, BaseAdapter adapter) {
				Log2.v(StringDecoder.decode(new byte[]{}, ""),
						StringDecoder.decode(new byte[]{}, "") + adapter.getFormat() + StringDecoder.decode(new byte[]{}, "") + adapter.getUnitId());
				AdEventLogger.logAdEvent(adapter.getName(), StringDecoder.decode(new byte[]{}, ""), adapter.getUnitId(), adapter.getFormat(), StringDecoder.decode(new byte[]{}, ""));
			}

			@Override
			public void onAdDismissed(View view, BaseAdapter adapter) {
				Log2.v(StringDecoder.decode(new byte[]{}, ""),
						StringDecoder.decode(new byte[]{}, ""));
			}

			@Override
			public void onAdImpression(View view, BaseAdapter adapter) {
				Log2.v(StringDecoder.decode(new byte[]{}, ""),
						StringDecoder.decode(new byte[]{}, "") + adapter.getFormat() +
								StringDecoder.decode(new byte[]{}, "") + adapter.getUnitId());
				AdEventLogger.logAdEvent(adapter.getName(), StringDecoder.decode(new byte[]{}, ""), adapter.getUnitId(), adapter.getFormat(), StringDecoder.decode(new byte[]{}, ""));
			}

		});

	}
}
