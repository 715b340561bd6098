/* Stand-in for Account Kit's AccountKitConfiguration: how the login screen should log the user in
   (stubs/, not the real SDK). */
package com.facebook.accountkit.ui;

import android.util.Log;

import java.io.Serializable;

/**
 * This stub is Serializable, while the SDK's AccountKitConfiguration is Parcelable, so an Intent
 * carries it as a Serializable extra here.
 */
public class AccountKitConfiguration implements Serializable {
    private final LoginType loginType;
    private final AccountKitActivity.ResponseType responseType;
    private final boolean receiveSMS;

    private AccountKitConfiguration(LoginType loginType, AccountKitActivity.ResponseType responseType,
            boolean receiveSMS) {
        this.loginType = loginType;
        this.responseType = responseType;
        this.receiveSMS = receiveSMS;
    }

    @Override
    public String toString() {
        return "{loginType:" + loginType + " responseType:" + responseType + " receiveSMS:" + receiveSMS + "}";
    }

    public static class AccountKitConfigurationBuilder {
        private final LoginType loginType;
        private final AccountKitActivity.ResponseType responseType;
        private boolean receiveSMS;

        public AccountKitConfigurationBuilder(LoginType loginType, AccountKitActivity.ResponseType responseType) {
            this.loginType = loginType;
            this.responseType = responseType;
        }

        public AccountKitConfigurationBuilder setReceiveSMS(boolean receiveSMS) {
            this.receiveSMS = receiveSMS;
            return this;
        }

        public AccountKitConfiguration build() {
            AccountKitConfiguration configuration = new AccountKitConfiguration(loginType, responseType, receiveSMS);
            Log.i("AccountKit", "configuration " + configuration);
            return configuration;
        }
    }
}
