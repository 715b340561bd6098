/*
 * Sets up the shared ad mediation store with a default network list, an adapter factory and one
 * listener, and holds static keys that other classes read. The static fields and the static block
 * run once, when the class is first loaded, so videoUnitKey already has entries in the splashGroup
 * ID maps and in ironSourcePlacements before init is called. MainModule calls init during view
 * setup, then passes videoUnitKey to VideoAd and rewardedVideoAppKey to InterstitialManager. The
 * listener turns adapter callbacks into verbose log lines, AdEventLogger records and analytics
 * events that carry videoPlacement.
 */
package app.ads;

import android.app.Activity;

import com.ads.AdNetworkIds;
import com.zensatec.prizes.master.App;

import java.util.HashMap;
import java.util.Map;

import adapters.AdapterFactory;
import dw.AdConfigManager;
import dw.AdEventLogger;
import codec.StringDecoder;
import app.core.MainModule;
import logging.Log2;
import mediation.BaseAdapter;
import mediation.BaseAdapterListener;
import mediation.SplashStore;
import app.share.AnalyticsHelper;

public class AdBootstrap {

	/**
	 * Passed as-is to SplashStore.init in init as the starting set of network IDs.
	 */
	public static int[] defaultNetworks = new int[]{
		AdNetworkIds.ADMOB_SECOND, AdNetworkIds.IRONSOURCE
	};
	/**
	 * Static initialisers run in textual order, so this key is decoded before the static block
	 * below uses it as the map key. MainModule also hands it to every VideoAd it builds.
	 */
	public static String videoUnitKey = StringDecoder.decode(new byte[]{}, "");
	/**
	 * Sent as the parameter of each analytics event in the listener; this class never reassigns
	 * it.
	 */
	public static String videoPlacement = "";
	/**
	 * Read by MainModule.initSdk as the app key for the rewarded-video InterstitialManager.
	 */
	public static String rewardedVideoAppKey = StringDecoder.decode(new byte[]{}, "");
	/**
	 * Keyed like the splashGroup maps; in this class, only the static block writes to it.
	 */
	public static Map<String, String> ironSourcePlacements = new HashMap<>();

	static {
		// Puts a network-specific ID under videoUnitKey in each of the three shared ID maps of
		// AdConfigManager.splashGroup. The entries exist as soon as this class loads, not when
		// init runs.
		AdConfigManager.splashGroup.adMobIds.put(videoUnitKey, StringDecoder.decode(new byte[]{}, ""));
		AdConfigManager.splashGroup.adMobSecondIds.put(videoUnitKey, StringDecoder.decode(new byte[]{}, ""));
		AdConfigManager.splashGroup.facebookIds.put(videoUnitKey, StringDecoder.decode(new byte[]{}, ""));
		ironSourcePlacements.put(videoUnitKey, StringDecoder.decode(new byte[]{}, ""));
	}

	/**
	 * Initialises SplashStore with defaultNetworks before installing the factory and listener;
	 * MainModule.initView calls it once per start.
	 */
	public static void init(Activity activity) {
		SplashStore.init(activity, defaultNetworks);
		SplashStore.setAdapterFactory(new AdapterFactory());
		SplashStore.setListener(new BaseAdapterListener() {

			@Override
			public void onAdReady(BaseAdapter adapter) {
				// Logs the network name and placement, then records the event through
				// AdEventLogger with the adapter's format.
				Log2.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + adapter.networkName + StringDecoder.decode(new byte[]{}, "") + adapter.placementId());
				AdEventLogger.logAdEvent(adapter.adFormat(), StringDecoder.decode(new byte[]{},
						""), adapter.placementId(), adapter.networkName, StringDecoder.decode(new byte[]{}, ""));
			}

			@Override
			public void onAdRequested(BaseAdapter adapter) {
				Log2.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
			}

			@Override
			public void onAdFailed(BaseAdapter adapter, int errorCode, String message) {
				Log2.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
			}

			@Override
			public void onAdShown(BaseAdapter adapter) {
				Log2.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + adapter.networkName + StringDecoder.decode(new byte[]{}, "") + adapter.placementId());
				AdEventLogger.logAdEvent(adapter.adFormat(), StringDecoder.decode(new byte[]{},
						""), adapter.placementId(), adapter.networkName, StringDecoder.decode(new byte[]{}, ""));
				// isNewUser reads and clears the stored first-run flag on its first call and
				// caches the result. Every ad shown in the same process therefore also sends the
				// new-user event if that first read was true. The general event is sent after it
				// in every case.
				if (MainModule.getInstance().isNewUser()) {
					AnalyticsHelper.logEventWithParam(App.instance, AdStrings.config8, videoPlacement);
				}
				AnalyticsHelper.logEventWithParam(App.instance, AdStrings.config3, videoPlacement);
			}

			@Override
			public void onAdClicked(BaseAdapter adapter) {
				Log2.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")
						+ adapter.networkName + StringDecoder.decode(new byte[]{}, "") + adapter.placementId());
				// Same pattern as onAdShown: the cached new-user flag decides the extra event, and
				// the general click event always follows.
				if (MainModule.getInstance().isNewUser()) {
					AnalyticsHelper.logEventWithParam(App.instance, AdStrings.config9, videoPlacement);
				}
				AnalyticsHelper.logEventWithParam(App.instance, AdStrings.config4, videoPlacement);
			}

			@Override
			public void onAdClosed(BaseAdapter adapter) {
				// Mirrors onAdReady: logs the network and placement, then records an AdEventLogger
				// entry.
				Log2.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + adapter.networkName + StringDecoder.decode(new byte[]{}, "") + adapter.placementId());
				AdEventLogger.logAdEvent(adapter.adFormat(), StringDecoder.decode(new byte[]{},
						""), adapter.placementId(), adapter.networkName, StringDecoder.decode(new byte[]{}, ""));
			}

			@Override
			public void onAdRewarded(BaseAdapter adapter) {
				// Rewarded callbacks are only logged here; no AdEventLogger record or analytics
				// event is sent.
				Log2.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + adapter.networkName + StringDecoder.decode(new byte[]{}, "") + adapter.placementId());
			}
		});
	}
}
