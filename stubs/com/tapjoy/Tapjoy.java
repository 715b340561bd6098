/* Stand-in for the Tapjoy SDK's Tapjoy entry point: connects with an SDK key, hands out placements and
   answers currency balance queries with the server's answer, 0, since nothing here earns currency
   (stubs/, not the real SDK). */
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Hashtable;

public class Tapjoy {

    static final String TAG = "Tapjoy";
    private static final String CURRENCY_NAME = "Coins";

    private static String userId;
    private static boolean connected;

    public static void setUserID(String id) {
        Log.i(TAG, "setUserID: " + id);
        userId = id;
    }

    public static void connect(Context context, final String sdkKey, Hashtable<String, Object> flags,
                               final TJConnectListener listener) {
        Log.i(TAG, "connect: sdkKey=" + sdkKey + " flags=" + flags);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Any non-empty SDK key connects, without contacting Tapjoy's servers.
                if (sdkKey == null || sdkKey.isEmpty()) {
                    Log.i(TAG, "onConnectFailure: empty SDK key");
                    listener.onConnectFailure();
                } else {
                    connected = true;
                    Log.i(TAG, "onConnectSuccess");
                    listener.onConnectSuccess();
                }
            }
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        Log.i(TAG, "getPlacement: " + name);
        return new TJPlacement(name, listener);
    }

    /**
     * The listener is dropped here, so onEarnedCurrency is never called.
     */
    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
        Log.i(TAG, "setEarnedCurrencyListener");
    }

    public static void getCurrencyBalance(final TJGetCurrencyBalanceListener listener) {
        Log.i(TAG, "getCurrencyBalance: user " + userId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!connected) {
                    Log.i(TAG, "onGetCurrencyBalanceResponseFailure: not connected");
                    listener.onGetCurrencyBalanceResponseFailure("not connected");
                    return;
                }
                // The currency name is fixed and the balance is always 0, not a balance held by
                // Tapjoy.
                Log.i(TAG, "onGetCurrencyBalanceResponse: " + CURRENCY_NAME + " 0");
                listener.onGetCurrencyBalanceResponse(CURRENCY_NAME, 0);
            }
        });
    }
}
