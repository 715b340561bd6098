/*
 * Holds one process-wide controller that MainActivity drives. start wires up the activity, views,
 * ads, logins and broadcast receivers, and the lifecycle methods forward to banners, analytics and
 * the AppCallback. start must run first, because it sets the static INSTANCE and callback that the
 * other methods and the receiver read. Before that, calling onResume or isNewUser, or delivering a
 * broadcast, dereferences null. State is shared through static fields and public instance fields
 * that other classes reach through getInstance, as AdBootstrap's listener does for isNewUser.
 * onDestroy unregisters the receivers that start registered.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zensatec.prizes.master.MainActivity;
import com.zensatec.prizes.master.R;
import com.zensatec.prizes.master.game.rename.MasterPackageReceiver;

import app.ads.AdBootstrap;
import app.ads.AdSdkInitializer;
import app.ads.AdStrings;
import adsdk.InterstitialManager;
import dt.AppCallback;
import codec.StringDecoder;
import login.LoginListener;
import login.PhoneLoginHelper;
import login.PhoneLoginListener;
import login.SocialLogin;
import dv.AppSettings;
import app.store.Identity;
import core.BannerAd;
import core.VideoAd;
import app.share.AnalyticsHelper;
import util.LogUtils;
import app.share.MarketUtils;
import app.share.DeviceUtils;

public class MainModule {

	private MainModule() {
	}

	/**
	 * Eagerly created singleton; the private constructor leaves getInstance as the only way to
	 * reach it.
	 */
	private static MainModule appModule = new MainModule();

	public static MainActivity INSTANCE;
	private RelativeLayout rootView = null;
	public BannerAd bottomBanner = null;
	public BannerAd centerBanner = null;
	public View maskView;
	public NetworkReceiver networkReceiver;
	private MasterPackageReceiver packageReceiver;
	public static AppCallback callback;
	public SocialLogin socialLogin;
	public PhoneLoginHelper accountKit = null;
	public LoginDispatcher offerwalls;
	public VideoAd videoAd;
	/**
	 * Set at construction and set again in initView, so it reflects the last start call rather
	 * than class load.
	 */
	public long startTime = System.currentTimeMillis();

	/**
	 * Tri-state cache: null until isNewUser first runs, then fixed for the rest of the process.
	 */
	private Boolean newUserFlag = null;

	public static MainModule getInstance() {
		return appModule;
	}

	public void start(MainActivity activity, AppCallback appCallback) {
		// Must be assigned before anything else, since the window call and every helper below read
		// INSTANCE.
		INSTANCE = activity;
		// keep screen on.
		INSTANCE.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// set app callback.
		callback = appCallback;
		// init views, ads, logins and network receiver.
		initView();
		// log start events.
		logStartEvents();
		// Reads AdBootstrap.rewardedVideoAppKey, which is already initialised because initView
		// referenced AdBootstrap.
		initSdk();
		// register receiver.
		registerPackageReceiver();
	}

	public void onResume() {
		AppSettings.resumed = true;
		MobclickAgent.onResume(INSTANCE);
		if (bottomBanner != null && bottomBanner.isActive()) {
			bottomBanner.onResume();
		}
		if (centerBanner != null && centerBanner.isActive()) {
			centerBanner.onResume();
		}
		// callback is static and set only in start, so calling onResume before start throws
		// NullPointerException.
		callback.onResume();
		callback.afterShare();

		// One-shot: the stored flag defaults to true and is flipped to false on the first resume
		// that sees it. config13 is logged only on that call.
		if (DeviceUtils.getBooleanPref(INSTANCE, StringDecoder.decode(new byte[]{}, ""), true)) {
			DeviceUtils.putBooleanPref(INSTANCE, StringDecoder.decode(new byte[]{}, ""), false);
			AnalyticsHelper.logEvent(INSTANCE, AdStrings.config13);
		}
	}

	public void onPause() {
		AppSettings.resumed = false;
		MobclickAgent.onPause(INSTANCE);
		callback.onPause();
	}

	public void onDestroy() {
		if (networkReceiver != null) {
			INSTANCE.unregisterReceiver(networkReceiver);
		}
		if (packageReceiver != null) {
			INSTANCE.unregisterReceiver(packageReceiver);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each result is forwarded to both login helpers, whatever the requestCode.
		if (socialLogin != null) {
			socialLogin.onActivityResult(requestCode, resultCode, data);
		}
		if (accountKit != null) {
			accountKit.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void initView() {
		// Relies on INSTANCE from start; rootView is the container the mask is added to.
		rootView = INSTANCE.getRootView();
		// Record app start time.
		startTime = System.currentTimeMillis();
		// Set mask view
		maskView = LayoutInflater.from(INSTANCE).inflate(R.layout.main_mask, null);
		// Add mask view
		addMaskView();

		// Referencing AdBootstrap here also triggers its static initialisation, so videoUnitKey is
		// filled in before VideoAd is built a few lines below.
		AdBootstrap.init(INSTANCE);

		offerwalls = new LoginDispatcher(INSTANCE);

		videoAd = new VideoAd(INSTANCE, AdBootstrap.videoUnitKey);

		// Google login.
		socialLogin = new SocialLogin(INSTANCE, INSTANCE.getString(R.string.google_login_token));
		socialLogin.setCallback(new LoginListener() {
			@Override
			public void onLoginSuccess(final String loginType, final String id) {
				LogUtils.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + loginType + StringDecoder.decode(new byte[]{}, "") + id);
				// A null or empty loginType skips binding. The id is not checked, so a null id
				// still reaches Identity.
				if (!TextUtils.isEmpty(loginType)) {
					Identity identity = new Identity();
					identity.setType(loginType);
					identity.setId(id);
					// The string form of Identity is what the callback receives as the bind token.
					callback.onLoginBindToken(identity.toString());
				}
			}

			@Override
			public void onLoginError(String loginType, String error) {
				Toast.makeText(INSTANCE, error, Toast.LENGTH_SHORT).show();
			}
		});

		// Account kit.
		accountKit = new PhoneLoginHelper(INSTANCE);
		accountKit.setListener(new PhoneLoginListener() {
			@Override
			public void onPhoneReceived(String number) {
				callback.onAccountKitMobile(number);
			}

			@Override
			public void onPhoneError(String error) {
			}
		});

		// Network receiver.
		networkReceiver = new NetworkReceiver();
		IntentFilter netFilter = new IntentFilter();
		// The action is decoded at runtime. Each matching broadcast recomputes availability and
		// updates AppSettings.networkAvailable.
		netFilter.addAction(StringDecoder.decode(new byte[]{}, ""));
		INSTANCE.registerReceiver(networkReceiver, netFilter);
	}

	public boolean isNewUser() {
		if (newUserFlag == null) {
			// Reads the stored flag (default true) and writes false at once when it was true. A
			// later fresh read would see false, while this process keeps returning the cached
			// true.
			newUserFlag = DeviceUtils.getBooleanPref(INSTANCE, StringDecoder.decode(new byte[]{}, ""), true);
			if (newUserFlag) {
				DeviceUtils.putBooleanPref(INSTANCE, StringDecoder.decode(new byte[]{}, ""), false);
			}
			LogUtils.e(StringDecoder.decode(new byte[]{}, ""), String.valueOf(newUserFlag));
		}
		return newUserFlag;
	}

	class NetworkReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			// Availability is recomputed from the context rather than read from the intent's
			// extras.
			boolean isNetworkAvailable = MarketUtils.isNetworkAvailable(context);
			System.out.println(StringDecoder.decode(new byte[]{}, "") + isNetworkAvailable);
			LogUtils.v(StringDecoder.decode(new byte[]{}, "") + isNetworkAvailable);
			AppSettings.networkAvailable = isNetworkAvailable;
			callback.networkStatusChanged(isNetworkAvailable);
		}
	}

	private void registerPackageReceiver() {
		IntentFilter filter = new IntentFilter();
		// Because a data scheme is added, the filter only matches broadcasts that have this action
		// and a data URI with this scheme.
		filter.addAction(StringDecoder.decode(new byte[]{}, ""));
		filter.addDataScheme(StringDecoder.decode(new byte[]{}, ""));
		packageReceiver = new MasterPackageReceiver();
		INSTANCE.registerReceiver(packageReceiver, filter);
	}

	private void logStartEvents() {
		// Runs right after initView, normally making this the first isNewUser call, which consumes
		// the stored flag. The ad listener later reuses the cached value.
		if (isNewUser()) {
			AnalyticsHelper.logEvent(INSTANCE, AdStrings.config12);
		}
		AnalyticsHelper.logEvent(INSTANCE, AdStrings.config6);
	}

	private void initSdk() {
		// Two separate inits, one per ad type, each with its own app key.
		InterstitialManager.init(INSTANCE, AdSdkInitializer.interstitialAppKey, InterstitialManager.AdType.INTERSTITIAL);
		InterstitialManager.init(INSTANCE, AdBootstrap.rewardedVideoAppKey, InterstitialManager.AdType.REWARDED_VIDEO);
	}

	private void addMaskView() {
		// initView inflates maskView just before calling this, so the check only matters if
		// addMaskView is reached another way.
		if (maskView != null) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			rootView.addView(maskView, lp);
		}
	}

	public void removeMaskView() {
		// Checking the parent makes a repeat call, or a call before the mask was added, do
		// nothing.
		if (maskView != null && maskView.getParent() != null) {
			ViewGroup parentView = (ViewGroup) (maskView.getParent());
			parentView.removeView(maskView);
		}
	}

	/**
	 * Banners are destroyed and nulled so onResume skips them. The video ad is recycled and
	 * rebuilt straight away, so videoAd is non-null afterwards only if it was non-null before.
	 */
	public void resetAds() {
		if (bottomBanner != null) {
			bottomBanner.onDestroy();
			bottomBanner = null;
		}
		if (centerBanner != null) {
			centerBanner.onDestroy();
			centerBanner = null;
		}
		if (videoAd != null) {
			videoAd.recycle();
			videoAd = null;
			// Rebuilt with the same activity and videoUnitKey as in initView.
			videoAd = new VideoAd(INSTANCE, AdBootstrap.videoUnitKey);
		}
	}
}
