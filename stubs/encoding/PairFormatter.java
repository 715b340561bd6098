/* Stand-in for the HTTP library's form encoder: "a=1&b=2", each name and value URL-encoded in the given
   charset (UTF-8 when null) by the JDK's URLEncoder (stubs/, not the real library). */
package encoding;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import params.ParamPair;

public class PairFormatter {

    private static final String TAG = "HttpClient";

    public static String format(List<ParamPair> pairs, String charset) {
        String cs = charset == null ? "UTF-8" : charset;
        StringBuilder result = new StringBuilder();
        try {
            for (ParamPair pair : pairs) {
                if (result.length() > 0) result.append('&');
                result.append(URLEncoder.encode(pair.getName(), cs));
                result.append('=');
                result.append(URLEncoder.encode(pair.getValue(), cs));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException("unsupported charset: " + cs, e);
        }
        Log.i(TAG, "format: " + result);
        return result.toString();
    }
}
