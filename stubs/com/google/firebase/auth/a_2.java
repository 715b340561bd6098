/* Stand-in for Firebase Auth's Facebook provider (obfuscated name a_2): makes a credential from a Facebook
   access token (stubs/, not the real SDK). */
package com.google.firebase.auth;

public class a_2 {
    public static AuthCredential dg(String accessToken) {
        return new AuthCredential("facebook.com", accessToken);
    }
}
