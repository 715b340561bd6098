/* Stand-in for Account Kit's AccountKit: the current access token (kept in the app's preferences, in memory when
   there is no app) and the account behind it (stubs/, not the real SDK). */
package com.facebook.accountkit;

import android.app.AppGlobals;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class AccountKit {
    static final String TAG = "AccountKit";
    private static AccessToken memoryToken;

    /** Null until a login succeeded. */
    public static AccessToken getCurrentAccessToken() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return memoryToken;
        }
        String token = prefs.getString("token", null);
        return token == null ? null
                : new AccessToken(token, prefs.getString("account_id", null), prefs.getString("phone", null));
    }

    /** Answers later with the current token's account, or an error when no valid token is there. */
    public static void getCurrentAccount(final AccountKitCallback<Account> callback) {
        final AccessToken token = getCurrentAccessToken();
        Log.i(TAG, "getCurrentAccount with " + token);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (token == null) {
                    callback.onError(new AccountKitError(AccountKitError.Type.NOT_LOGGED_IN));
                } else if (TextUtils.isEmpty(token.token) || TextUtils.isEmpty(token.accountId)) {
                    callback.onError(new AccountKitError(AccountKitError.Type.INVALID_ACCESS_TOKEN));
                } else {
                    callback.onSuccess(new Account(new PhoneNumber(token.phoneNumber)));
                }
            }
        });
    }

    static void setCurrentAccessToken(AccessToken token) {
        Log.i(TAG, "current access token " + token);
        memoryToken = token;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("token", token.token).putString("account_id", token.accountId)
                    .putString("phone", token.phoneNumber).apply();
        }
    }

    private static SharedPreferences prefs() {
        Application app = AppGlobals.getInitialApplication();
        return app == null ? null : app.getSharedPreferences("accountkit", Context.MODE_PRIVATE);
    }
}
