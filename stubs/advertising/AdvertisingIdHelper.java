/* Stand-in for the advertising id lookup: the device's advertising id, one per install, made the first
   time and kept in preferences of its own (stubs/, not the real SDK). */
package advertising;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class AdvertisingIdHelper {

    private static final String TAG = "AdvertisingId";
    private static final String PREFS = "advertising_id";
    private static final String KEY = "id";

    public static synchronized String getAdId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).commit();
            Log.i(TAG, "getAdId: new id " + id);
        } else {
            Log.i(TAG, "getAdId: " + id);
        }
        return id;
    }
}
