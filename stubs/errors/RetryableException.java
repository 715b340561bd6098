/* Stand-in for the HTTP library's retryable failure: an IOException after which the request may be sent
   again (stubs/, not the real library). */
package errors;

import java.io.IOException;

public class RetryableException extends IOException {

    public RetryableException(String message) {
        super(message);
    }
}
