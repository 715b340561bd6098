/* Shared body of the Google Mobile Ads SDK stand-ins InterstitialAd and MobileAds' rewarded video: loads when its unit id is non-empty, fails with code 1 (invalid request) when it is empty; show() of a loaded ad fires the subclass's show events (stubs/, not the real SDK). */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

abstract class FullScreenAd<L> {

    static final String TAG = "AdMob";

    private final String name;
    private final String loadedEvent;
    private final String failedEvent;
    private final String[] showEvents;
    L listener;
    String adUnitId;
    boolean loading;
    private boolean loaded;

    // name starts every log line; showEvents are fired in order by show()
    FullScreenAd(String name, String loadedEvent, String failedEvent, String... showEvents) {
        this.name = name;
        this.loadedEvent = loadedEvent;
        this.failedEvent = failedEvent;
        this.showEvents = showEvents;
    }

    void load(String unitId) {
        Log.i(TAG, name + " loadAd: unit=" + unitId);
        if (loading) {
            return;
        }
        adUnitId = unitId;
        loading = true;
        loaded = false;
        fire(TextUtils.isEmpty(unitId) ? failedEvent : loadedEvent);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.i(TAG, name + " show: not loaded yet: " + adUnitId);
            return;
        }
        Log.i(TAG, name + " show: " + adUnitId);
        loaded = false;
        for (String event : showEvents) {
            fire(event);
        }
    }

    private void fire(final String event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(event);
            }
        });
    }

    private void deliver(String event) {
        if (event.equals(loadedEvent) || event.equals(failedEvent)) {
            loading = false;
            loaded = event.equals(loadedEvent);
        }
        Log.i(TAG, name + " " + event + ": " + adUnitId);
        if (listener != null) {
            deliverEvent(event);
        }
    }

    // hands one of the subclass's events to its listener (never null here)
    abstract void deliverEvent(String event);
}
