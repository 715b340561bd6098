/* Stand-in for Firebase Auth's FirebaseUser: the signed-in user, known only from the credential it signed in
   with (stubs/, not the real SDK). */
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String uid;
    private final String providerId;

    FirebaseUser(String uid, String providerId) {
        this.uid = uid;
        this.providerId = providerId;
    }

    /** Not in a token-only credential. */
    public String getDisplayName() {
        return null;
    }

    /** Not in a token-only credential. */
    public String getEmail() {
        return null;
    }

    /** Not in a token-only credential. */
    public Uri getPhotoUrl() {
        return null;
    }

    public String getProviderId() {
        return providerId;
    }

    /** The user's uid. */
    public String kW() {
        return uid;
    }

    /** The user's phone number: none for a Facebook or Google sign-in. */
    public String tk() {
        return null;
    }
}
