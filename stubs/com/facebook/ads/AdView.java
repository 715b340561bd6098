/* Stand-in for the Facebook Audience Network SDK's AdView: a banner View that loads when its placement id is non-empty, reports an error when it is empty, and reports a tap on itself as a click (stubs/, not the real SDK). */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private static final String TAG = "AudienceNetwork";

    private final String placementId;
    private AdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
        Log.i(TAG, "AdView: placement=" + placementId + " size=" + size);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded && !destroyed) {
                    Log.i(TAG, "AdView clicked: " + AdView.this.placementId);
                    fire("onAdClicked");
                }
            }
        });
    }

    public void setAdListener(AdListener l) {
        listener = l;
    }

    public void loadAd() {
        Log.i(TAG, "AdView loadAd: " + placementId);
        loaded = false;
        if (TextUtils.isEmpty(placementId)) {
            fire("onError");
        } else {
            fire("onAdLoaded");
            fire("onLoggingImpression");
        }
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        Log.i(TAG, "AdView destroy: " + placementId);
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
        Log.i(TAG, "AdView " + event + ": " + placementId);
        if (listener == null) {
            return;
        }
        switch (event) {
            case "onAdLoaded": listener.onAdLoaded(this); break;
            case "onError": listener.onError(this, AdError.EMPTY_PLACEMENT); break;
            case "onLoggingImpression": listener.onLoggingImpression(this); break;
            default: listener.onAdClicked(this); break;
        }
    }
}
