/* Stand-in for Account Kit's PhoneNumber: a logged-in account's phone number (stubs/, not the real SDK). */
package com.facebook.accountkit;

public class PhoneNumber {
    private final String number;

    PhoneNumber(String number) {
        this.number = number == null ? "" : number;
    }

    @Override
    public String toString() {
        return number;
    }
}
