/* Stand-in for Google Sign-In's GoogleSignIn: makes sign-in clients and reads the account from the sign-in
   screen's result Intent (stubs/, not the real SDK). */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {
    static final String TAG = "GoogleSignIn";
    /** The action of the sign-in screen's Intent; the server client id is under EXTRA_CLIENT_ID. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";
    public static final String EXTRA_CLIENT_ID = "com.google.android.gms.auth.CLIENT_ID";
    /** What the sign-in screen returns: the id token and the user's id. */
    public static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.ID_TOKEN";
    public static final String EXTRA_ACCOUNT_ID = "com.google.android.gms.auth.ACCOUNT_ID";

    private static final int DEVELOPER_ERROR = 10;
    private static final int SIGN_IN_FAILED = 12500;
    private static final int SIGN_IN_CANCELLED = 12501;

    /** The server client id the app's client asks id tokens for. */
    static String requestedClientId;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        Log.i(TAG, "getClient " + options);
        requestedClientId = options.serverClientId;
        return new GoogleSignInClient(options);
    }

    /** A completed task: the account when the result carries an id token, else a failure. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra(EXTRA_ID_TOKEN);
        if (data == null) {
            return Tasks.forException(fail(SIGN_IN_CANCELLED, "sign-in cancelled"));
        } else if (TextUtils.isEmpty(requestedClientId)) {
            return Tasks.forException(fail(DEVELOPER_ERROR, "no server client id to issue an id token for"));
        } else if (TextUtils.isEmpty(idToken)) {
            return Tasks.forException(fail(SIGN_IN_FAILED, "sign-in failed: no id token in the result"));
        } else {
            String id = data.getStringExtra(EXTRA_ACCOUNT_ID);
            Log.i(TAG, "signed in: id " + id + ", id token " + idToken);
            return Tasks.forResult(new GoogleSignInAccount(idToken, id));
        }
    }

    private static ApiException fail(int statusCode, String message) {
        Log.i(TAG, "sign-in failed " + statusCode + ": " + message);
        return new ApiException(new Status(statusCode, message));
    }
}
