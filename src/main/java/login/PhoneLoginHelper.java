/*
 * Obtains the user's phone number through Account Kit and hands it to a PhoneLoginListener. When
 * no access token exists, login runs a Dexter permission check and then starts the Account Kit
 * activity; otherwise it reports a supplied phone directly or goes through loadCurrentAccount. The
 * host activity must forward its results to onActivityResult, which calls loadCurrentAccount after
 * a successful login. loadCurrentAccount fetches the account and ends in handlePhone, the only
 * place that calls onPhoneReceived. Failures in account loading and in the login result reach
 * onPhoneError when a listener is set.
 */
package login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.share.DebugLog;
import app.share.UiUtils;
import codec.StringDecoder;

public class PhoneLoginHelper {
    private Activity activity;
	private PhoneLoginListener listener;

	public PhoneLoginHelper(Activity _activity){
        activity = _activity;
	}

	public void setListener(PhoneLoginListener _listener){
		listener = _listener;
	}


	public void login(String phone) {
		if (AccountKit.getCurrentAccessToken() == null) {
			Dexter.withActivity(activity)
					.withPermission(StringDecoder.decode(new byte[]{}, ""))
					.withListener(new PermissionListener() {
						// Granted, denied and rationale outcomes all call startAccountKitLogin, so
						// the login screen opens whatever the user chooses.
						@Override public void onPermissionGranted(PermissionGrantedResponse response) {
							startAccountKitLogin();

						}
						@Override public void onPermissionDenied(PermissionDeniedResponse response) {
							startAccountKitLogin();

						}
						@Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
							startAccountKitLogin();
						}
					}).check();
		} else {

			// With a token already present, a phone that is non-empty and differs from the decoded
			// string skips the account lookup and goes straight to handlePhone.
			if (!TextUtils.isEmpty(phone) && !TextUtils.equals(phone, StringDecoder.decode(new byte[]{}, ""))) {
				handlePhone(phone);
			} else {
				loadCurrentAccount();
			}
		}
	}

	/**
	 * Launches Account Kit for phone login with a TOKEN response and SMS reception enabled; the
	 * result comes back to onActivityResult under request code 3, which must match the check
	 * there.
	 */
	private void startAccountKitLogin() {
        try{
            Intent intent = new Intent(activity, AccountKitActivity.class);
            AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder = new AccountKitConfiguration.AccountKitConfigurationBuilder(
                    LoginType.PHONE,
                    AccountKitActivity.ResponseType.TOKEN);
            configurationBuilder.setReceiveSMS(true);
            intent.putExtra(
                    AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                    configurationBuilder.build());
            // 3 is the request code of the Account Kit login
            activity.startActivityForResult(intent, 3);
        }catch (Exception e){}


	}

	/**
	 * Loads the current Account Kit account and passes its phone number to handlePhone.
	 */

	public void loadCurrentAccount() {
        try{
            // The callback fires asynchronously, so loadCurrentAccount returns before any listener
            // call is made.
            AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                @Override
                public void onSuccess(Account account) {
                    handleAccount(account);

                }

                public void handleAccount(Account account) {
                    // The phone number object is turned into a string with toString, and
                    // handlePhone's empty check then decides between success and error.
                    handlePhone(account.getPhoneNumber().toString());

                }
                @Override
                public void onError(final AccountKitError error) {
                    DebugLog.verbose(StringDecoder.decode(new byte[]{}, ""));
                    // The listener's error text is the message of the Account Kit error type.
                    if(listener != null) listener.onPhoneError(error.getErrorType().getMessage());
                }
            });
        }catch (Exception e){}

	}


	public void handlePhone(String phone) {
		// TextUtils.isEmpty covers both null and "", so either one ends as an error and stops
		// here; any other value reaches onPhoneReceived unchanged. Both listener calls are skipped
		// when no listener is set.
		if (TextUtils.isEmpty(phone)) {
			DebugLog.error(StringDecoder.decode(new byte[]{}, ""));
			if(listener != null)
				listener.onPhoneError(StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		if(listener != null)
			listener.onPhoneReceived(phone);
	}


	/**
	 * Handles the result of the Account Kit login activity.
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */

	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try{
            // Only request code 3, the one used by startAccountKitLogin, is handled, so the host
            // can forward every result here without harm.
            if (requestCode == 3) {
                // The login result is read from an intent extra under a decoded key; when it is
                // absent, the listener gets an error and nothing else runs.
                AccountKitLoginResult loginResult = data.getParcelableExtra(StringDecoder.decode(new byte[]{}, ""));
                if(loginResult == null) {
                    if(listener != null) listener.onPhoneError(StringDecoder.decode(new byte[]{}, ""));
                    return;
                }
                // An error is checked before cancellation; each is shown as a toast and then sent
                // to the listener, and only a clean result goes on to loadCurrentAccount.
                if (loginResult.getError() != null) {
                    String error = loginResult.getError().getErrorType().getMessage();
                    UiUtils.showToast(activity, error);
                    if(listener != null) listener.onPhoneError(error);
                } else if (loginResult.wasCancelled()) {
                    String error = StringDecoder.decode(new byte[]{}, "");
                    UiUtils.showToast(activity, error);
                    if(listener != null) listener.onPhoneError(error);
                } else {
                    loadCurrentAccount();
                }
            }
        }catch (Exception e){
            // Any exception thrown while reading the result is reported with its message.
            if(listener != null) listener.onPhoneError(e.getMessage());
        }

	}

}
