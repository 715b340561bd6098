/* Stand-in for Account Kit's AccessToken: what a phone login leaves, the token with its account id and phone
   number (stubs/, not the real SDK). */
package com.facebook.accountkit;

public class AccessToken {
    final String token;
    final String accountId;
    final String phoneNumber;

    public AccessToken(String token, String accountId, String phoneNumber) {
        this.token = token;
        this.accountId = accountId;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        return "{AccessToken accountId:" + accountId + " phone:" + phoneNumber + " token:" + token + "}";
    }
}
