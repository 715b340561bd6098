/*
 * Signs a user in with Google or Facebook, passes the provider's result on to FirebaseAuth, and
 * reports the outcome to a LoginListener. The constructor sets up Firebase, a Google sign-in
 * client and a Facebook callback manager. loginWithGoogle and loginWithFacebook start the provider
 * flows, and the host activity must forward its results to onActivityResult. Both paths end in
 * notifyProviderResult or notifyError, which close the shared loading dialog in mDialog and skip
 * the listener once the activity is finishing or destroyed.
 */
package login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.m_2;

import app.share.DebugLog;
import app.share.DeviceUtils;
import app.share.UiUtils;
import codec.StringDecoder;

import java.util.Arrays;

public class SocialLogin {
    private Activity activity;
    private String currentProvider = StringDecoder.decode(new byte[]{}, "");

    //BEGIN CALLBACKS:
    private LoginListener callback;
    public void setCallback(LoginListener _callback){
        callback = _callback;
    }

    /**
     * Provider tags handed to the listener; notifyProviderResult maps codes 2 and 3 to these.
     */
    private static String googleTag = StringDecoder.decode(new byte[]{}, "");
    private static String facebookTag = StringDecoder.decode(new byte[]{}, "");
    // firebase
    private FirebaseAuth firebaseAuth = null;
    // google
    private GoogleSignInClient googleSignInClient = null;

    //BEGIN FACEBOOK
    private CallbackManager facebookCallbackManager;
    //END FACEBOOK

    private Dialog mDialog = null;




    /**
     * Must run before any login call: it creates the callback manager that onActivityResult
     * forwards to, registers it with LoginManager, and builds the Google client from
     * localWebClientId.
     */
    public SocialLogin(Activity _activity, String localWebClientId){
        facebookCallbackManager = CallbackManager.Factory.create();
        activity = _activity;
        firebaseAuth = FirebaseAuth.getInstance();

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.MZ)
                .bp(localWebClientId)
                .lk()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(activity, gso);

        // On success the flow moves to the Firebase step; a thrown exception or a Facebook error
        // becomes a facebookTag error; cancellation does nothing, so it causes no listener call
        // and no dialog change.
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleLoginResult(loginResult);
            }

            private void handleLoginResult(LoginResult loginResult){
                try{
                    signInWithFacebookToken(loginResult.getAccessToken());
                }catch (Exception e){
                    notifyError(facebookTag, StringDecoder.decode(new byte[]{}, ""));
                }
            }
            @Override
            public void onCancel() {
            }
            @Override
            public void onError(FacebookException exception) {
                notifyError(facebookTag, StringDecoder.decode(new byte[]{}, ""));
            }

        });
    }
    public void loginWithFacebook(){
        currentProvider = StringDecoder.decode(new byte[]{}, "");
        // Passes the activity and a two-entry list of decoded strings to the LoginManager
        // instance; no loading dialog is shown at this point, since signInWithFacebookToken
        // creates one later.
        LoginManager.getInstance().a(activity, Arrays.asList(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")));
    }

    //BEGIN GOOGLE
    public void loginWithGoogle(){
        currentProvider = StringDecoder.decode(new byte[]{}, "");
        // The dialog created here stays open until notifySuccess or notifyError dismisses it
        // through dismissProgress.
        mDialog = UiUtils.createLoadingDialog(activity);
        // Request code 2 must match the check in onActivityResult, or the result would be
        // forwarded to the Facebook manager instead.
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // 2 is the request code of the Google sign-in
        activity.startActivityForResult(signInIntent, 2);

    }
    //END GOOGLE

    //ALWAYS DISMISS PROGRESS DIALOG
    private void dismissProgress(){
        // isDestroyed exists only from API 17, so older devices check isFinishing alone; a dead
        // activity leaves its dialog untouched.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing())   return;
        }else{
            if (activity.isFinishing())  return;
        }
        // mDialog is null when no dialog has been created yet, for example when the Facebook flow
        // fails before signInWithFacebookToken runs.
        if(mDialog!= null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    /**
     * Public, so outside code can report success too; the same lifecycle guard keeps the callback
     * from reaching a finishing or destroyed activity.
     */
    public void notifySuccess(final String provider, final String userId){

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing()) return;
        }else{
            if (activity.isFinishing()) return;
        }
        dismissProgress();
        if(callback != null){
            callback.onLoginSuccess(provider, userId);
        }
    }

    /**
     * Shows a loading dialog, stores the Facebook user id in preferences under a decoded key, then
     * passes the token through a_2.dg and the resulting AuthCredential to firebaseAuth.a.
     */
    private void signInWithFacebookToken(final AccessToken accessToken){
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, "") + accessToken);
        mDialog = UiUtils.createLoadingDialog(activity);
        AuthCredential credential = com.google.firebase.auth.a_2.dg(accessToken.getToken());
        // This preference is written before the Firebase task completes, so it keeps the id even
        // when that task fails.
        DeviceUtils.putStringPref(activity, StringDecoder.decode(new byte[]{}, ""), accessToken.getUserId());
        firebaseAuth.a(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Reports the Facebook user id, not a Firebase one, with code 3, which
                            // notifyProviderResult maps to facebookTag.
                            notifyProviderResult(3, accessToken.getUserId());
                        } else {
                            notifyError(facebookTag, StringDecoder.decode(new byte[]{}, ""));
                        }
                    }
                });
    }

    private void signInWithGoogleAccount(final GoogleSignInAccount account) {
        // The account's id token and null go to m_2.V; a null credential is reported as a
        // googleTag error without calling firebaseAuth.
        final AuthCredential credential = m_2.V(account.getIdToken(), null);
        if(credential != null){
            firebaseAuth.a(credential)
                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                // Reports the Google account id with code 2, which
                                // notifyProviderResult maps to googleTag.
                                notifyProviderResult(2, account.getId());
                            } else {
                                notifyError(googleTag, StringDecoder.decode(new byte[]{}, ""));
                            }
                        }
                    });
        }else{
            notifyError(googleTag, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Works like notifySuccess: the same lifecycle guard, then the dialog is dismissed, then
     * onLoginError is called with the given provider tag.
     */
    private void notifyError(final String provider, final String errorMessage){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing()) return;
        }else{
            if (activity.isFinishing()) return;
        }
        dismissProgress();
        if(callback != null){
            callback.onLoginError(provider, errorMessage);
        }
    }

    /**
     * Maps codes to tags, for example (3, id) becomes notifySuccess(facebookTag, id); any code
     * other than 2 or 3 leaves the provider name empty and is still reported as success.
     */
    private void notifyProviderResult( int providerId, final String userId){
        String providerName = "";
        switch (providerId){
            case 2: providerName = googleTag; break;
            case 3: providerName = facebookTag; break;
            default: break;
        }
        notifySuccess(providerName, userId);
    }

    public void logOut(){
        if(firebaseAuth != null){
            // When firebaseAuth.tf yields a user, its email, kW, tk and provider id are logged
            // before firebaseAuth.tj is called.
            FirebaseUser user = firebaseAuth.tf();
            if(user != null) {
                DebugLog.verbose( StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + user.getEmail()
                        + StringDecoder.decode(new byte[]{}, "") + user.kW()
                        + StringDecoder.decode(new byte[]{}, "") + user.tk()
                        + StringDecoder.decode(new byte[]{}, "") + user.getProviderId());
            }
            firebaseAuth.tj();
        }
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data){
        // Code 2 is the Google result started by loginWithGoogle; every other code, Facebook's
        // included, goes to the Facebook callback manager, so the host can forward all results
        // here.
        if (requestCode == 2) {
            final Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws when sign-in did not succeed; the catch turns any exception
                // into a googleTag error, which also closes the loading dialog.
                final GoogleSignInAccount account = task.getResult(com.google.android.gms.common.api.ApiException.class);
                signInWithGoogleAccount(account);
            } catch (Exception e) {
                notifyError(googleTag, StringDecoder.decode(new byte[]{}, ""));
            }
        }else{
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

}
