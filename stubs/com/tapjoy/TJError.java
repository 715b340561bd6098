/* Stand-in for the Tapjoy SDK's TJError: the code and message of a failed request (stubs/, not the real SDK). */
package com.tapjoy;

public class TJError {

    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
