/* Stand-in for Firebase's FirebaseInstanceId: one random token per install, kept in the app's preferences
   (in memory when there is no app) (stubs/, not the real SDK). */
package com.google.firebase.iid;

import android.app.AppGlobals;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String TAG = "FirebaseInstanceId";
    private static FirebaseInstanceId instance;
    private String memoryToken;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        Application app = AppGlobals.getInitialApplication();
        String token;
        if (app == null) {
            if (memoryToken == null) {
                memoryToken = newToken();
            }
            token = memoryToken;
        } else {
            SharedPreferences prefs = app.getSharedPreferences("firebase_iid", Context.MODE_PRIVATE);
            token = prefs.getString("token", null);
            if (token == null) {
                token = newToken();
                prefs.edit().putString("token", token).apply();
            }
        }
        Log.i(TAG, "getToken " + token);
        return token;
    }

    /**
     * Made locally from two random UUIDs, 64 hex characters; unlike Firebase, no server issues it.
     */
    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
    }
}
