/* Stand-in for Account Kit's AccountKitError: what went wrong, by type (stubs/, not the real SDK). */
package com.facebook.accountkit;

public class AccountKitError {
    private final Type type;

    public AccountKitError(Type type) {
        this.type = type;
    }

    public Type getErrorType() {
        return type;
    }

    public enum Type {
        NOT_LOGGED_IN("No account is logged in"),
        INVALID_ACCESS_TOKEN("The access token is not valid");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
