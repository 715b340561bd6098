/*
 * Sets up the interstitial ad store. Static initializers decode four placement keys. For each key
 * they register one id in each of three maps of the shared interstitial group, plus an IronSource
 * placement in this class's own map. init then creates the store with the default networks, adds
 * the adapter factory and attaches one listener. That listener writes load, completion and failure
 * to the ad event log, sends completion analytics, and passes ad closes to the main module's
 * callback.
 */
package app.ads;

import android.content.Context;

import com.ads.AdNetworkIds;
import com.zensatec.prizes.master.App;

import dw.AdConfigManager;
import dw.AdEventLogger;
import app.share.AnalyticsHelper;
import app.core.MainModule;
import interstitial.AdProvider;
import interstitial.InterstitialListener;
import interstitial.InterstitialStore;
import ads.adapter.interstitial.InterstitialFactory;
import logging.Log2;
import codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdSdkInitializer {

	// The interstitial store's default networks, in the order they are asked.
	static int[] defaultNetworks = {
			AdNetworkIds.ADMOB_SECOND,
			AdNetworkIds.IRONSOURCE
	};

	/**
	 * Static initializers run in source order, so these four keys are already decoded when the
	 * static blocks below use them as map keys.
	 */
	static String adKeyFirst = StringDecoder.decode(new byte[]{}, "");
    static String adKeySecond = StringDecoder.decode(new byte[]{}, "");
    static String adKeyThird = StringDecoder.decode(new byte[]{}, "");
    static String adKeyFourth = StringDecoder.decode(new byte[]{}, "");

    /**
     * Lists the same four keys in declaration order. If two keys decode to the same text, the list
     * keeps both entries, while the ironSourcePlacements HashMap keeps only the placement put last
     * for that key.
     */
    public static List<String> adKeys = new ArrayList<>();
	static {
		adKeys.add(adKeyFirst);
		adKeys.add(adKeySecond);
		adKeys.add(adKeyThird);
		adKeys.add(adKeyFourth);
	}

	public static String adPlacement = StringDecoder.decode(new byte[]{}, "");
	public static HashMap<String, String> adParams = new HashMap<>();
	public static String interstitialAppKey = StringDecoder.decode(new byte[]{}, "");

	static {
		// Each key gets an entry in every one of the group's three network maps, so all three maps
		// share the same four keys.
		AdConfigManager.interstitialGroup.adMobIds.put(adKeyFirst, StringDecoder.decode(new byte[]{}, ""));
		AdConfigManager.interstitialGroup.adMobIds.put(adKeySecond, StringDecoder.decode(new byte[]{}, ""));
		AdConfigManager.interstitialGroup.adMobIds.put(adKeyThird, StringDecoder.decode(new byte[]{}, ""));
	    AdConfigManager.interstitialGroup.adMobIds.put(adKeyFourth, StringDecoder.decode(new byte[]{}, ""));

		AdConfigManager.interstitialGroup.facebookIds.put(adKeyFirst, StringDecoder.decode(new byte[]{}, ""));
		AdConfigManager.interstitialGroup.facebookIds.put(adKeySecond, StringDecoder.decode(new byte[]{}, ""));
		AdConfigManager.interstitialGroup.facebookIds.put(adKeyThird, StringDecoder.decode(new byte[]{}, ""));
		AdConfigManager.interstitialGroup.facebookIds.put(adKeyFourth, StringDecoder.decode(new byte[]{}, ""));

		AdConfigManager.interstitialGroup.adMobSecondIds.put(adKeyFirst, StringDecoder.decode(new byte[]{}, ""));
		AdConfigManager.interstitialGroup.adMobSecondIds.put(adKeySecond, StringDecoder.decode(new byte[]{}, ""));
		AdConfigManager.interstitialGroup.adMobSecondIds.put(adKeyThird, StringDecoder.decode(new byte[]{}, ""));
		AdConfigManager.interstitialGroup.adMobSecondIds.put(adKeyFourth, StringDecoder.decode(new byte[]{}, ""));
	}

	public static Map<String, String> ironSourcePlacements = new HashMap<>();

	static {
		// IronSource placements are stored in this class's own map rather than in the shared
		// interstitial group, under the same four keys.
		ironSourcePlacements.put(adKeyFirst,
				StringDecoder.decode(new byte[]{}, ""));
		ironSourcePlacements.put(adKeySecond,
				StringDecoder.decode(new byte[]{}, ""));
		ironSourcePlacements.put(adKeyThird,
				StringDecoder.decode(new byte[]{}, ""));
		ironSourcePlacements.put(adKeyFourth,
				StringDecoder.decode(new byte[]{}, ""));
	}

	
	/**
	 * Calling this static method first triggers class initialization, so every static block above
	 * has filled its maps before the store is set up.
	 */
	public static void init(Context context) {

		//Initialize the interstitial store with its default networks.
    	InterstitialStore.setup(context, defaultNetworks);

    	//Add the adapter factory.
		InterstitialStore.addFactory(new InterstitialFactory());

		// A single listener serves every interstitial adapter, so each log entry names its source
		// through the adapter's name, unit id and format.
		InterstitialListener listener = new InterstitialListener(){
			@Override
			public void onAdLoaded(AdProvider adapter) {
				Log2.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") +
						adapter.getName() + StringDecoder.decode(new byte[]{}, "") + adapter.getUnitId());
				AdEventLogger.logAdEvent(adapter.getName(), StringDecoder.decode(new byte[]{}, ""), adapter.getUnitId(), adapter.getFormat(), StringDecoder.decode(new byte[]{}, ""));
			}

			@Override
			public void onAdRequested(AdProvider adapter) {
				Log2.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
			}

			@Override
			public void onAdCompleted(AdProvider adapter) {
				Log2.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
				AdEventLogger.logAdEvent(adapter.getName(), StringDecoder.decode(new byte[]{}, ""), adapter.getUnitId(), adapter.getFormat(), StringDecoder.decode(new byte[]{}, ""));
				// A completed ad sends two analytics events for a new user, config10 and then
				// config5, and only config5 for everyone else.
				if (MainModule.getInstance().isNewUser()) {
					AnalyticsHelper.logEvent(App.instance, AdStrings.config10);
				}
				AnalyticsHelper.logEvent(App.instance, AdStrings.config5);

			}

			@Override
			public void onAdFailed(AdProvider adapter) {
				Log2.v(StringDecoder.decode(new byte[]{}, ""),
						StringDecoder.decode(new byte[]{}, ""));
				AdEventLogger.logAdEvent(adapter.getName(), StringDecoder.decode(new byte[]{}, ""), adapter.getUnitId(), adapter.getFormat(), StringDecoder.decode(new byte[]{}, ""));
			}

			@Override
			public void onAdClosed(AdProvider adapter) {
				Log2.v(StringDecoder.decode(new byte[]{}, ""),StringDecoder.decode(new byte[]{}, ""));
                // Closing is the only event that is passed back to app code, through the static
                // callback on MainModule.
                MainModule.callback.onInterstitialAdClose();
			}

			// Preload events are neither logged nor passed on.
			@Override
			public void onAdPreloaded(AdProvider adapter) {

			}
		};
		
    	//Set a listener to track callbacks.
		InterstitialStore.addListener(listener);

	}
}
