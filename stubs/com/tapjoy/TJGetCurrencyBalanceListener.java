/* Stand-in for the Tapjoy SDK's TJGetCurrencyBalanceListener: the answer to Tapjoy.getCurrencyBalance
   (stubs/, not the real SDK). */
package com.tapjoy;

public interface TJGetCurrencyBalanceListener {

    void onGetCurrencyBalanceResponse(String currencyName, int balance);

    void onGetCurrencyBalanceResponseFailure(String error);
}
