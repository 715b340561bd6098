/* Stand-in for Firebase Auth's AuthResult: the outcome of a successful sign-in (stubs/, not the real SDK). */
package com.google.firebase.auth;

public class AuthResult {
    AuthResult() {
    }
}
