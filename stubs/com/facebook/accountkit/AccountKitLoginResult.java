/* Stand-in for Account Kit's AccountKitLoginResult: what the phone login screen returns in its result Intent;
   a successful one leaves its access token as the current one (stubs/, not the real SDK). */
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/**
 * Unlike the Account Kit SDK, where AccountKitLoginResult is an interface, this is a concrete
 * class built only through the success and cancelled factories or from a Parcel.
 */
public class AccountKitLoginResult implements Parcelable {
    private final AccessToken accessToken;
    private final AccountKitError error;
    private final boolean cancelled;

    private AccountKitLoginResult(AccessToken accessToken, AccountKitError error, boolean cancelled) {
        this.accessToken = accessToken;
        this.error = error;
        this.cancelled = cancelled;
    }

    public static AccountKitLoginResult success(AccessToken accessToken) {
        Log.i(AccountKit.TAG, "login succeeded: " + accessToken);
        AccountKit.setCurrentAccessToken(accessToken);
        return new AccountKitLoginResult(accessToken, null, false);
    }

    public static AccountKitLoginResult cancelled() {
        Log.i(AccountKit.TAG, "login cancelled");
        return new AccountKitLoginResult(null, null, true);
    }

    /**
     * Neither factory sets an error, so this is non-null only for a result read back from a
     * Parcel, whereas the SDK reports a failed login through this getter.
     */
    public AccountKitError getError() {
        return error;
    }

    public boolean wasCancelled() {
        return cancelled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(cancelled ? 1 : 0);
        out.writeString(error == null ? null : error.getErrorType().name());
        out.writeInt(accessToken == null ? 0 : 1);
        if (accessToken != null) {
            out.writeString(accessToken.token);
            out.writeString(accessToken.accountId);
            out.writeString(accessToken.phoneNumber);
        }
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        @Override
        public AccountKitLoginResult createFromParcel(Parcel in) {
            boolean cancelled = in.readInt() == 1;
            String type = in.readString();
            AccountKitError error = type == null ? null : new AccountKitError(AccountKitError.Type.valueOf(type));
            AccessToken token = in.readInt() == 0 ? null
                    : new AccessToken(in.readString(), in.readString(), in.readString());
            return new AccountKitLoginResult(token, error, cancelled);
        }

        @Override
        public AccountKitLoginResult[] newArray(int size) {
            return new AccountKitLoginResult[size];
        }
    };
}
