/*
 * Callback pair through which SocialLogin reports a provider tag with either a user id or an error
 * message.
 */
package login;

public interface LoginListener {
    void onLoginSuccess(String provider, String id);
    void onLoginError(String provider, String message);
}
