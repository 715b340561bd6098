/* Stand-in for Account Kit's AccountKitCallback: how an Account Kit request reports its outcome (stubs/, not the real SDK). */
package com.facebook.accountkit;

public interface AccountKitCallback<RESULT> {
    void onSuccess(RESULT result);

    void onError(AccountKitError error);
}
