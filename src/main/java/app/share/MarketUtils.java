/*
 * Builds an intent that opens a store page for this app or for a channel, optionally only when a
 * network is connected. When one of the store package's activities can resolve the intent, it pins
 * the intent to that activity. Network detection walks every network the ConnectivityManager
 * reports. A digest instance and a hex digit table are also set up statically for hashing.
 */
package app.share;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import codec.StringDecoder;

public class MarketUtils {
	
	private static String storePackage = StringDecoder.decode(new byte[]{}, "");
	public static String marketUriPrefix = StringDecoder.decode(new byte[]{}, "");

	/**
	 * 判断是否有可用的网络
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@SuppressWarnings("deprecation")
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(StringDecoder.decode(new byte[]{}, ""));
		if (connectivity == null) {
			return false;
		} else {
			// From Lollipop on, networks are listed as Network handles. VPN entries are ignored,
			// so a VPN alone does not count as connectivity, and the first other network in the
			// CONNECTED state returns true.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Network[] networks = connectivity.getAllNetworks();
				for (Network info : networks) {
					NetworkInfo info2 = connectivity.getNetworkInfo(info);
					if (info2 != null) {
						if (info2.getType() != ConnectivityManager.TYPE_VPN) {
							if (info2.getState().equals(NetworkInfo.State.CONNECTED)) {
								return true;
							}
						}
					}
				}
			} else {
				// Older releases use getAllNetworkInfo, which may return null; any connected entry
				// is enough.
				NetworkInfo[] info = connectivity.getAllNetworkInfo();
				if (info == null) {
					return false;
				} else {
					for (NetworkInfo info2 : info) {
						if (info2.isConnected()) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	/**
	 * Creates a store intent based on the context. Will return null if
	 * there is no network connection.
	 */
	public static Intent buildStoreIntent(Context applicationContext, String channel) {		
		return buildMarketIntent(applicationContext, channel, true);
	}
	
	public static Intent buildMarketIntent(Context applicationContext, String channel, boolean isCheckNetwork) {
		
		// require a network connection when asked to
		if (isCheckNetwork && !isNetworkAvailable(applicationContext)) {
			return null;
		}

			// clean package name
			String ownPackage = applicationContext.getPackageName();
			// Drops the first four characters when the name is longer than four, then turns dots
			// into underscores. For example, com.example.app becomes example.app and then
			// example_app.
			String packageName = ownPackage.length() > 4 ? ownPackage.substring(4, ownPackage.length()) : ownPackage;
			packageName = packageName.replace('.', '_');

			// With no channel, the query is the full, unmodified package name; otherwise the
			// channel and the cleaned name are joined by a fixed separator.
			String query = TextUtils.isEmpty(channel) ? applicationContext.getPackageName() : channel + StringDecoder.decode(new byte[]{}, "") + packageName;
			Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(marketUriPrefix + query));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

			// target the store app if it can handle the intent
			List<ResolveInfo> resInfos = applicationContext.getPackageManager().queryIntentActivities(intent, 0);
			// Only the first matching activity is pinned; if none belongs to the store package,
			// the intent stays implicit.
			for(ResolveInfo resInfo : resInfos){
				if (TextUtils.equals(resInfo.activityInfo.applicationInfo.packageName, storePackage)) {
					intent.setComponent(new ComponentName(resInfo.activityInfo.applicationInfo.packageName, resInfo.activityInfo.name));
					break;
				}
			}

			return intent;
	}
	
	// supporting variables
	protected static MessageDigest digest;
	private static final String scratchString = StringDecoder.decode(new byte[]{}, "");
	protected static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	static {
		// If the algorithm is unavailable, the stack trace is printed and digest stays null.
		try {
			digest = java.security.MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}
	
}
