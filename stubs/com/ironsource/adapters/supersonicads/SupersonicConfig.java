/* Stand-in for the IronSource SDK's offerwall (Supersonic) configuration: one shared object that logs what it is set to (stubs/, not the real SDK). */
package com.ironsource.adapters.supersonicads;

import android.util.Log;

public class SupersonicConfig {

    private static SupersonicConfig config;

    private SupersonicConfig() {
    }

    public static synchronized SupersonicConfig getConfigObj() {
        if (config == null) {
            config = new SupersonicConfig();
        }
        return config;
    }

    public void setClientSideCallbacks(boolean enabled) {
        Log.i("IronSource", "SupersonicConfig setClientSideCallbacks: " + enabled);
    }
}
