/* Stand-in for the Tapjoy SDK's TJEarnedCurrencyListener: told when the user earns currency (stubs/, not the real SDK). */
package com.tapjoy;

public interface TJEarnedCurrencyListener {

    void onEarnedCurrency(String currencyName, int amount);
}
