/* Stand-in for Firebase Auth's FirebaseAuthException: why a sign-in was refused (stubs/, not the real SDK). */
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    FirebaseAuthException(String message) {
        super(message);
    }
}
