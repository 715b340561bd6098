/* Stand-in for the Tapjoy SDK's TJError: the message of a failed request (stubs/, not the real SDK). */
package com.tapjoy;

public class TJError {

    public final String message;

    public TJError(String message) {
        this.message = message;
    }
}
