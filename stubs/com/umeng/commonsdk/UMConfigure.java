/* Stand-in for the Umeng common SDK's UMConfigure (stubs/, not the real SDK): the Umeng device id, one per
 * install, kept in SharedPreferences of its own. */
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class UMConfigure {

    public static synchronized String getUMIDString(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_umid", Context.MODE_PRIVATE);
        String umid = prefs.getString("umid", null);
        if (umid == null) {
            umid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("umid", umid).apply();
        }
        Log.i("Umeng", "getUMIDString: " + umid);
        return umid;
    }
}
