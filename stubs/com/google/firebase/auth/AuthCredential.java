/* Stand-in for Firebase Auth's AuthCredential: a provider's token to sign in with (stubs/, not the real SDK). */
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    @Override
    public String toString() {
        return "{provider:" + provider + " token:" + token + "}";
    }
}
