/* Stand-in for the Facebook Audience Network SDK's AdError: the code and message of a refused load (stubs/, not the real SDK). */
package com.facebook.ads;

public class AdError {

    // the error a load with an empty placement id gets
    static final AdError EMPTY_PLACEMENT = new AdError(1001, "placement id is empty");

    private final int errorCode;
    private final String errorMessage;

    AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
