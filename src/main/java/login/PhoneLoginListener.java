/*
 * Receives the outcome of PhoneLoginHelper: a non-empty phone number, or an error message.
 */
package login;

public interface PhoneLoginListener {
	void onPhoneReceived(String phone);
	void onPhoneError(String errorMessage);
}
