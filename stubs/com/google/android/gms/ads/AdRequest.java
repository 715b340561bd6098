/* Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder: a plain request with no targeting (stubs/, not the real SDK). */
package com.google.android.gms.ads;

public class AdRequest {

    // the code a load fails with when the ad unit id is empty (invalid request)
    static final int ERROR_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
