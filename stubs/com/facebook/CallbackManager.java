/* Stand-in for the Facebook SDK's CallbackManager: hands activity results to the login that asked for them
   (stubs/, not the real SDK). */
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

public class CallbackManager {
    private CallbackManager() {
    }

    /** True when the result answered a Facebook login (request code LoginManager.REQUEST_CODE). */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return LoginManager.getInstance().handleResult(this, requestCode, resultCode, data);
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
