/* Stand-in for the HTTP library's retry rule: asked whether a failed request is sent again
   (stubs/, not the real library). */
package client;

import java.io.IOException;

import context.RequestContext;

public interface RequestRetryPolicy {

    boolean retryRequest(IOException exception, int executionCount, RequestContext context);
}
