/* Stand-in for the Tapjoy SDK's Tapjoy entry point: connects with an SDK key, hands out placements and
   answers currency balance queries (stubs/, not the real SDK). */
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Hashtable;

public class Tapjoy {

    static final String TAG = "Tapjoy";
    private static final String CURRENCY_NAME = "Coins";

    private static String userId;
    private static boolean connected;
    private static TJEarnedCurrencyListener earnedCurrencyListener;
    // Balance per user id; nothing in this app earns currency, so a user's balance starts and stays at 0.
    private static final HashMap<String, Integer> balances = new HashMap<>();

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

    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
        Log.i(TAG, "setEarnedCurrencyListener");
        earnedCurrencyListener = listener;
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
                Integer kept = balances.get(userId);
                int balance = kept == null ? 0 : kept;
                balances.put(userId, balance);
                Log.i(TAG, "onGetCurrencyBalanceResponse: " + CURRENCY_NAME + " " + balance);
                listener.onGetCurrencyBalanceResponse(CURRENCY_NAME, balance);
            }
        });
    }
}
