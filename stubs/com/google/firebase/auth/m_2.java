/* Stand-in for Firebase Auth's Google provider (obfuscated name m_2): makes a credential from a Google id token
   or, without one, an access token (stubs/, not the real SDK). */
package com.google.firebase.auth;

public class m_2 {
    public static AuthCredential V(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken != null ? idToken : accessToken);
    }
}
