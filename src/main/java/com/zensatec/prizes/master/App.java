/*
 * Sets the static instance and creates Firebase Analytics at process start. It then runs
 * AdSdkInitializer and then BannerAdInitializer, in that order, before any activity is created.
 */
package com.zensatec.prizes.master;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdSdkInitializer;
import app.ads.BannerAdInitializer;

public class App extends Application {

    public static App instance;
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        analytics = FirebaseAnalytics.getInstance(this);
        // interstitial and banner stores.
        AdSdkInitializer.init(this);
        BannerAdInitializer.init(this);
    }
}
