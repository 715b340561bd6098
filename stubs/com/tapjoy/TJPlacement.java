/* Stand-in for the Tapjoy SDK's TJPlacement: requests and shows a placement's content, reporting each
   step to its TJPlacementListener on the main looper (stubs/, not the real SDK). */
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TJPlacement {

    private final String name;
    private final TJPlacementListener listener;
    private boolean ready;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void requestContent() {
        Log.i(Tapjoy.TAG, "requestContent: " + name);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TJError error = null;
                // Any non-empty name succeeds once connected; unlike Tapjoy, no server is asked
                // for content.
                if (name == null || name.isEmpty()) {
                    error = new TJError("empty placement name");
                } else if (!Tapjoy.isConnected()) {
                    error = new TJError("not connected");
                }
                if (error != null) {
                    Log.i(Tapjoy.TAG, "onRequestFailure: " + name + ": " + error.message);
                    listener.onRequestFailure(TJPlacement.this, error);
                    return;
                }
                ready = true;
                Log.i(Tapjoy.TAG, "onRequestSuccess: " + name);
                listener.onRequestSuccess(TJPlacement.this);
                Log.i(Tapjoy.TAG, "onContentReady: " + name);
                listener.onContentReady(TJPlacement.this);
            }
        });
    }

    public void showContent() {
        if (!ready) {
            Log.i(Tapjoy.TAG, "showContent: " + name + " has no content ready");
            return;
        }
        ready = false;
        Log.i(Tapjoy.TAG, "showContent: " + name);
        final Handler handler = new Handler(Looper.getMainLooper());
        // Unlike Tapjoy, nothing is displayed: onContentShow and then onContentDismiss come on
        // successive main-looper turns, and onPurchaseRequest and onRewardRequest are never
        // called.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(Tapjoy.TAG, "onContentShow: " + name);
                listener.onContentShow(TJPlacement.this);
                // the user closes the content
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(Tapjoy.TAG, "onContentDismiss: " + name);
                        listener.onContentDismiss(TJPlacement.this);
                    }
                });
            }
        });
    }
}
