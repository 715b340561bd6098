/* Stand-in for the HTTP library's request message: a method, a URI and headers
   (stubs/, not the real library). */
package request;

import android.util.Log;

import java.util.LinkedHashMap;

public class RequestMessage {

    private static final String TAG = "HttpClient";

    private final String method;
    private final String uri;
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public RequestMessage(String method, String uri) {
        Log.i(TAG, "request: " + method + " " + uri);
        this.method = method;
        this.uri = uri;
    }

    public void setHeader(String name, String value) {
        Log.i(TAG, "setHeader: " + name + ": " + value);
        headers.put(name, value);
    }
}
