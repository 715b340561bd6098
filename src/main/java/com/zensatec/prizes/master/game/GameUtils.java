/*
 * Static helpers that return device, build and install facts as plain values and run a few UI
 * actions. Every one that needs a Context uses MainModule.INSTANCE, so that has to be set before
 * they are called. The version lookups share getPackageInfo and return "" or 0 when the package is
 * not found, and getChannel also returns "" on any miss.
 */
package com.zensatec.prizes.master.game;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.umeng.commonsdk.UMConfigure;

import java.util.Locale;

import advertising.AdvertisingIdHelper;
import app.core.MainModule;
import app.share.DebugLog;
import app.share.DeviceUtils;
import app.share.MarketUtils;
import app.share.RootDetector;
import app.share.UiUtils;

public class GameUtils {

    public static void logV(String log) {
        DebugLog.verbose(log);
    }

    public static void logD(String log) {
        DebugLog.d(log);
    }

    public static void toast(final String msg) {
        // Toasts have to be shown on the UI thread, so callers on other threads go through
        // runOnUiThread.
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UiUtils.showToast(MainModule.INSTANCE, msg);
            }
        });
    }

    // Opens the app's page in the store (no page without a network).
    public static void checkUpdate(String nClick) {
        Intent intent = MarketUtils.buildStoreIntent(MainModule.INSTANCE, null);
        // An activity is started only when buildStoreIntent returned an intent.
        if (intent != null) {
            MainModule.INSTANCE.startActivity(intent);
        }
    }

    public static boolean isRoot() {
        return RootDetector.isDeviceRooted();
    }

    public static boolean isVpn() {
        return DeviceUtils.hasVpnInterface();
    }

    public static boolean isProxy() {
        return DeviceUtils.isProxy();
    }

    public static String getAid() {
        return AdvertisingIdHelper.getAdId(MainModule.INSTANCE);
    }

    public static String getUmid() {
        return UMConfigure.getUMIDString(MainModule.INSTANCE);
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // 0 here means the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getLanguage() {
        // Only the language code of the default locale, e.g. "en", with no country part.
        return Locale.getDefault().getLanguage();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getNetworkType() {
        return DeviceUtils.getNetworkTypeName(MainModule.INSTANCE);
    }

    // The channel the build was made for: the manifest's UMENG_CHANNEL meta-data.
    public static String getChannel() {
        try {
            ApplicationInfo info = MainModule.INSTANCE.getPackageManager()
                    .getApplicationInfo(MainModule.INSTANCE.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // The default "" also covers a missing key and a channel value that the manifest
                // parser stored as a number rather than a string.
                return info.metaData.getString("UMENG_CHANNEL", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static PackageInfo getPackageInfo() {
        try {
            // Flags 0 ask for the basic package info only, which is enough for the version fields.
            return MainModule.INSTANCE.getPackageManager().getPackageInfo(MainModule.INSTANCE.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
