/* Stand-in for the Facebook SDK's FacebookCallback: how a Facebook login reports its outcome (stubs/, not the real SDK). */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
