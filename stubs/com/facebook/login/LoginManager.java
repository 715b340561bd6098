/* Stand-in for the Facebook SDK's LoginManager: starts the Facebook login screen for a result and reads the
   user's answer from the result Intent (stubs/, not the real SDK). */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public class LoginManager {
    private static final String TAG = "FacebookLogin";
    /** The request code the login screen is started with. */
    public static final int REQUEST_CODE = 0xFB10;
    /** The action of the login screen's Intent; its permissions are under EXTRA_PERMISSIONS. */
    public static final String ACTION_LOGIN = "com.facebook.login.ACTION_LOGIN";
    public static final String EXTRA_PERMISSIONS = "com.facebook.login.PERMISSIONS";
    /** What the login screen returns: the token and user id, or an error message. */
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.login.ACCESS_TOKEN";
    public static final String EXTRA_USER_ID = "com.facebook.login.USER_ID";
    public static final String EXTRA_ERROR = "com.facebook.login.ERROR";

    private static LoginManager instance;
    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks =
            new WeakHashMap<CallbackManager, FacebookCallback<LoginResult>>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        callbacks.put(manager, callback);
        Log.i(TAG, "registerCallback " + callback);
    }

    /** Log in with read permissions: starts the login screen for a result. */
    public void a(Activity activity, Collection<String> permissions) {
        Log.i(TAG, "logIn with read permissions " + permissions + ", request code " + REQUEST_CODE);
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<String>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Called by CallbackManager.onActivityResult; answers the callback registered with that manager, later. */
    public boolean handleResult(CallbackManager manager, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        final FacebookCallback<LoginResult> callback = callbacks.get(manager);
        String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        final Runnable answer;
        if (!TextUtils.isEmpty(error)) {
            answer = error(callback, error);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Log.i(TAG, "login cancelled");
            answer = new Runnable() {
                public void run() {
                    callback.onCancel();
                }
            };
        } else if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(token)) {
            final LoginResult result = new LoginResult(new AccessToken(token, data.getStringExtra(EXTRA_USER_ID)));
            Log.i(TAG, "login succeeded: " + result.getAccessToken());
            answer = new Runnable() {
                public void run() {
                    callback.onSuccess(result);
                }
            };
        } else {
            answer = error(callback, "no access token in the login result (result code " + resultCode + ")");
        }
        if (callback == null) {
            Log.i(TAG, "no callback registered for this result");
        } else {
            handler.post(answer);
        }
        return true;
    }

    private Runnable error(final FacebookCallback<LoginResult> callback, final String message) {
        Log.i(TAG, "login failed: " + message);
        return new Runnable() {
            public void run() {
                callback.onError(new FacebookException(message));
            }
        };
    }
}
