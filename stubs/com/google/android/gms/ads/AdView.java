/* Stand-in for the Google Mobile Ads SDK's AdView: a banner View that loads when its unit id is non-empty, fails with code 1 (invalid request) when it is empty, and reports a tap on itself as a click (stubs/, not the real SDK). */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private static final String TAG = "AdMob";

    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded && !destroyed) {
                    Log.i(TAG, "AdView clicked: " + adUnitId);
                    fire("onAdClicked");
                    fire("onAdOpened");
                    fire("onAdLeftApplication");
                }
            }
        });
    }

    public void setAdSize(AdSize size) {
        adSize = size;
        setMinimumHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
        Log.i(TAG, "AdView setAdSize: " + size);
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
        Log.i(TAG, "AdView setAdUnitId: " + id);
    }

    public void setAdListener(AdListener l) {
        listener = l;
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "AdView loadAd: unit=" + adUnitId + " size=" + adSize);
        loaded = false;
        if (TextUtils.isEmpty(adUnitId)) {
            fire("onAdFailedToLoad");
        } else {
            fire("onAdLoaded");
            fire("onAdImpression");
        }
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        Log.i(TAG, "AdView destroy: " + adUnitId);
    }

    // callbacks come later on the main looper (not View.post, which waits for the view to be attached)
    private void fire(final String event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(event);
            }
        });
    }

    private void deliver(String event) {
        if (destroyed) {
            return;
        }
        if (event.equals("onAdLoaded")) {
            loaded = true;
        }
        Log.i(TAG, "AdView " + event + ": " + adUnitId);
        if (listener == null) {
            return;
        }
        switch (event) {
            case "onAdLoaded": listener.onAdLoaded(); break;
            case "onAdFailedToLoad": listener.onAdFailedToLoad(AdRequest.ERROR_INVALID_REQUEST); break;
            case "onAdImpression": listener.onAdImpression(); break;
            case "onAdClicked": listener.onAdClicked(); break;
            case "onAdOpened": listener.onAdOpened(); break;
            default: listener.onAdLeftApplication(); break;
        }
    }
}
