/* Stand-in for the Play services API exception (obfuscated name b_2): a failed call with its status code
   (stubs/, not the real SDK). */
package com.google.android.gms.common.api;

public class b_2 extends Exception {
    public b_2(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
