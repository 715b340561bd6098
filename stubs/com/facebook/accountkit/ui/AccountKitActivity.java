/* Stand-in for Account Kit's AccountKitActivity: the login screen's class, its configuration extra and what it
   answers with (stubs/, not the real SDK). */
package com.facebook.accountkit.ui;

import android.app.Activity;

public class AccountKitActivity extends Activity {
    /** The Intent extra holding the AccountKitConfiguration. */
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "com.facebook.accountkit.ui.CONFIGURATION";

    public enum ResponseType {
        TOKEN
    }
}
