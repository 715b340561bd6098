/* Stand-in for Firebase Auth's FirebaseAuth: signs in with a provider's credential (a non-empty token signs in,
   an empty one is refused), keeps the current user in the app's preferences, signs out (stubs/, not the real SDK). */
package com.google.firebase.auth;

import android.app.AppGlobals;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.UUID;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {
    private static final String TAG = "FirebaseAuth";
    private static final String PREFS = "firebase_auth";
    private static FirebaseAuth instance;
    private FirebaseUser memoryUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Sign in with a credential; the task completes later on the main looper. */
    public Task<AuthResult> a(final AuthCredential credential) {
        Log.i(TAG, "signInWithCredential " + credential);
        final TaskCompletionSource<AuthResult> task = new TaskCompletionSource<AuthResult>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (TextUtils.isEmpty(credential.token)) {
                    Log.i(TAG, "sign-in refused: the " + credential.provider + " credential has no token");
                    task.setException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL: empty " + credential.provider + " token"));
                    return;
                }
                // Unlike Firebase Auth, no server checks the token: any non-empty token signs in,
                // and the uid is a name-based UUID of provider and token, so the same credential
                // always gives the same uid.
                byte[] seed = (credential.provider + ":" + credential.token).getBytes(Charset.forName("UTF-8"));
                String uid = UUID.nameUUIDFromBytes(seed).toString().replace("-", "");
                setUser(new FirebaseUser(uid, credential.provider));
                Log.i(TAG, "signed in: uid " + uid + ", provider " + credential.provider);
                task.setResult(new AuthResult());
            }
        });
        return task.getTask();
    }

    public FirebaseUser getCurrentUser() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            // With no application, the user is kept only in memory and is lost when the process
            // ends.
            return memoryUser;
        }
        String uid = prefs.getString("uid", null);
        return uid == null ? null : new FirebaseUser(uid, prefs.getString("provider", null));
    }

    /** The current user, or null. */
    public FirebaseUser tf() {
        return getCurrentUser();
    }

    /** Sign out. */
    public void tj() {
        FirebaseUser user = getCurrentUser();
        Log.i(TAG, "signOut " + (user == null ? "(nobody signed in)" : user.kW()));
        setUser(null);
    }

    private void setUser(FirebaseUser user) {
        memoryUser = user;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            if (user == null) {
                prefs.edit().clear().apply();
            } else {
                prefs.edit().putString("uid", user.kW()).putString("provider", user.getProviderId()).apply();
            }
        }
    }

    private static SharedPreferences prefs() {
        Application app = AppGlobals.getInitialApplication();
        return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
