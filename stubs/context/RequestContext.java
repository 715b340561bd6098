/* Stand-in for the HTTP library's request context: named attributes of one execution, such as
   "http.request" and "http.request_sent" (stubs/, not the real library). */
package context;

import android.util.Log;

import java.util.HashMap;

public class RequestContext {

    private static final String TAG = "HttpClient";

    private final HashMap<String, Object> attributes = new HashMap<>();

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        Log.i(TAG, "setAttribute: " + name + "=" + value);
        attributes.put(name, value);
    }
}
