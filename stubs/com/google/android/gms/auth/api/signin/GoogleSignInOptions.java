/* Stand-in for Google Sign-In's GoogleSignInOptions: what a sign-in asks for (stubs/, not the real SDK). */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /** The default sign-in: the user's id and basic profile. */
    public static final GoogleSignInOptions MZ = new GoogleSignInOptions(null, false);

    final String serverClientId;
    final boolean requestEmail;

    private GoogleSignInOptions(String serverClientId, boolean requestEmail) {
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
    }

    @Override
    public String toString() {
        return "{serverClientId:" + serverClientId + " requestEmail:" + requestEmail + "}";
    }

    public static class Builder {
        private String serverClientId;
        private boolean requestEmail;

        public Builder(GoogleSignInOptions base) {
            serverClientId = base.serverClientId;
            requestEmail = base.requestEmail;
        }

        /** Request an id token for this server client id. */
        public Builder bp(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        /** Request the user's email. */
        public Builder lk() {
            requestEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, requestEmail);
        }
    }
}
