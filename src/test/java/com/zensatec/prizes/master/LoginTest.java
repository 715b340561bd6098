/*
 * Drives each login path through the static bridge calls and hands the sign-in screens' results
 * back to the activity through Robolectric shadows. The paths are Facebook success and cancel,
 * Google into Firebase with sign-out, the Firebase token, and Account Kit with a denied
 * permission, a cancelled result and a successful one. Most steps end with idle() before the
 * assertions, because the outcomes are read only after that step.
 */
package com.zensatec.prizes.master;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import login.PhoneLoginHelper;
import login.PhoneLoginListener;

import static com.zensatec.prizes.master.own.protocol.CocosNativeCallAndroid.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The host delivers the sign-in screens' results as they would come back.
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends GameHost {

    @Test
    public void facebookSuccessEndsInTheLoginErrorToastSinceTheLoadingDialogsHiddenColourIsNoColour() {
        master_facebookLogin_master();
        // The Facebook call starts its screen for a result, and the shadow gives back that intent
        // so the test can answer it. Its request code must be LoginManager.REQUEST_CODE for
        // CallbackManager to count the result as a Facebook login.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginManager.REQUEST_CODE, login.requestCode);
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "fb-token").putExtra(LoginManager.EXTRA_USER_ID, "fb-user"));
        idle();
        // Exactly one toast, and Firebase stays logged out, so the token and user id in the extras
        // never reach a Firebase sign-in.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(master_firebaseIsLogin_master());
    }

    @Test
    public void facebookCancelDoesNothing() {
        master_facebookLogin_master();
        // A cancelled result carries no data intent (null), and the login path shows nothing for
        // it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aGoogleResultSignsIntoFirebaseWhoseUserReachesTheGameUntilSignOut() {
        gameReady();
        // the loading dialog's hidden colour stops the Google login before its screen opens
        assertThrows(StringIndexOutOfBoundsException.class, () -> master_googleLogin_master());
        // The Google screen never opened, so the test calls onActivityResult itself, with the
        // request code 2 that the activity reads as the Google result, and ID-token and account
        // extras.
        activity.onActivityResult(2, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "g-token").putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, "g-user"));
        idle();
        assertTrue(master_firebaseIsLogin_master());
        master_getFirebaseUserInfo_master();
        idle();
        // The user info is sent to the game as a script, with an empty country code here.
        assertTrue(scripts().contains("{\"countryCode\":\"\"}"));
        master_firebaseSignOut_master();
        // Sign-out is asserted with no idle() in between, so it takes effect within the call.
        assertFalse(master_firebaseIsLogin_master());
    }

    @Test
    public void theFirebaseTokenIsTheInstallsOwn() {
        String token = master_getFirebaseToken_master();
        assertFalse(token.isEmpty());
        // A second call gives the same non-empty value, so the token is made once per install and
        // then kept.
        assertEquals(token, master_getFirebaseToken_master());
    }

    @Test
    public void accountKitSendsTheGameTheDeliveredPhoneNumberAndNothingWhenCancelled() {
        gameReady();
        // No Account Kit token exists yet, so this check first asks for a permission instead of
        // answering.
        master_accountKitTokenCheck_master("tok");
        idle();
        // Dexter asks for the (hidden) permission in its own activity; the user denies it
        Intent ask = shadowOf(activity).getNextStartedActivity();
        // The activity is built from the intent the app started, so Dexter makes its own
        // permission request; setup() takes it through create, start and resume.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // Even with the permission denied, the phone login screen still opens, with request code
        // 3.
        assertEquals(3, login.requestCode);
        // the result's hidden extra name is ""
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, new Intent().putExtra("", AccountKitLoginResult.cancelled()));
        idle();
        // A cancelled phone login sends the game no script at all.
        assertTrue(scripts().isEmpty());

        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra("", AccountKitLoginResult.success(new AccessToken("ak-token", "ak-account", "+15551234"))));
        idle();
        // The phone number of the delivered token is the first script the game gets.
        assertEquals("+15551234", scripts().get(0));

        // with an access token, the game's token comes back at once
        master_accountKitTokenCheck_master("tok2");
        idle();
        // Index 1, because the phone number from the earlier login stays at index 0.
        assertEquals("tok2", scripts().get(1));
    }

    @Test
    public void accountKitTellsItsListenerWhenThereIsNoAccount() {
        PhoneLoginHelper helper = new PhoneLoginHelper(activity);
        List<String> errors = new ArrayList<>();
        helper.setListener(new PhoneLoginListener() {
            @Override public void onPhoneReceived(String phone) {
            }

            @Override public void onPhoneError(String errorMessage) {
                errors.add(errorMessage);
            }
        });
        // No phone login has taken place in this test, so there is no account to load and the
        // listener gets exactly one error and no phone.
        helper.loadCurrentAccount();
        idle();
        assertEquals(1, errors.size());
    }
}
