/* Stand-in for Account Kit's LoginType: how the user logs in (stubs/, not the real SDK). */
package com.facebook.accountkit.ui;

public enum LoginType {
    PHONE
}
