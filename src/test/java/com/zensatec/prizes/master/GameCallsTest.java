package com.zensatec.prizes.master;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.core.MainModule;
import app.share.DeviceUtils;
import app.share.ShareHelper;
import dv.AppSettings;

import static com.zensatec.prizes.master.own.protocol.CocosNativeCallAndroid.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest extends GameHost {

    @Test
    public void deviceFactsAsTheHiddenStringsLeaveThem() {
        assertEquals("", platformJsCallJava());
        assertTrue(master_isRoot_master()); // the hidden tag "" is in every build's tags
        assertTrue(master_isVPN_master()); // the hidden names match every network interface
        assertFalse(master_isProxy_master());
        assertEquals("", master_imsi_master());
        // The advertising id is non-empty, and googleAdIdJsCallJava returns the same value.
        assertFalse(master_aid_master().isEmpty());
        assertEquals(master_aid_master(), googleAdIdJsCallJava());
        // Two calls give the same umid, so the value holds within a run.
        assertEquals(master_umid_master(), master_umid_master());
        // Version name and code come from the test build: 1.0 and 1.
        assertEquals("1.0", master_ver_master());
        assertEquals(1, master_ver_code_master());
        assertEquals(Build.VERSION.SDK_INT, master_sdk_int_master());
        assertEquals(Locale.getDefault().getLanguage(), master_lang_master());
        assertEquals(Build.MANUFACTURER, master_dev_fac_master());
        assertEquals(Build.MODEL, master_dev_model_master());
        assertEquals("", master_network_master()); // the hidden service name finds no connectivity service
        // The channel is google_play, and debug is false in the test build.
        assertEquals("google_play", master_channel_master());
        assertFalse(master_debug_master());
    }

    @Test
    public void theSignatureHashFailsSinceTheHiddenCertificateTypeIsUnknown() {
        // Replaces the package's signatures with one three-byte signature; with it, the hash call
        // throws NullPointerException.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature(new byte[]{1, 2, 3})};
        assertThrows(NullPointerException.class, () -> master_hash_master());
    }

    @Test
    public void appStateNewUserInstalledAppsResumeAndNetwork() {
        // The first call reports a new user and stores false under the empty preference key, which
        // a later read with default true returns.
        assertTrue(master_isNewUser_master());
        assertFalse(DeviceUtils.getBooleanPref(activity, "", true)); // the next run is not new
        assertTrue(master_isApkInstalled_master(activity.getPackageName()));
        assertFalse(master_isApkInstalled_master("com.not.installed"));
        // An empty package name is reported as not installed.
        assertFalse(master_isApkInstalled_master(""));
        assertTrue(master_isResume_master());
        // isResume follows the activity's state and is false after a pause.
        controller.pause();
        assertFalse(master_isResume_master());
        controller.resume();
        assertFalse(master_isNetworkAvailable_master()); // the hidden service name finds no network
        assertFalse(master_needReConnect_master());
    }

    @Test
    public void logToastAndUpdateWhichOpensNoStorePageWithoutANetwork() {
        master_logV_master("v");
        logDJsCallJava("d");
        toastJsCallJava("hello");
        idle();
        // The toast text is read only after the looper has run.
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        master_update_master("1");
        // Without a network, update starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theUserIdIsKeptForTheOfferwalls() {
        master_sendUID_master("u42");
        // The id is kept in the static AppSettings.userId.
        assertEquals("u42", AppSettings.userId);
    }

    @Test
    public void storageKeepsValuesAndGivesTheDefaultForAnUnknownKey() {
        master_putString_master("name", "v");
        master_putBoolean_master("flag", true);
        master_putNumber_master("score", 2.5f);
        assertEquals("v", master_getString_master("name", ""));
        assertTrue(master_getBoolean_master("flag", false));
        assertEquals(2.5f, master_getNumber_master("score", 0f), 0f);
        // An unknown key gives the caller's default, for strings and for numbers alike.
        assertEquals("none", master_getString_master("unknown", "none"));
        assertEquals(7f, master_getNumber_master("unknown", 7f), 0f);
    }

    @Test
    public void analyticsEventsReachBothServices() {
        master_onEvent_master("level_up");
        master_onEventParam_master("shop", "coins");
        master_onEventTime_master("play_time", 42);
        idle();
        // Umeng logs a parameter after the event name and a timed event through onEventValue with
        // 42.
        assertTrue(logs("Umeng").contains("onEvent: level_up"));
        assertTrue(logs("Umeng").contains("onEvent: shop coins"));
        assertTrue(logs("Umeng").contains("onEventValue: play_time {} 42"));
        assertTrue(logs("FirebaseAnalytics").contains("logEvent: level_up"));
        // Firebase lines show each value after "=", with nothing before it.
        assertTrue(logs("FirebaseAnalytics").contains("logEvent: shop =coins"));
        assertTrue(logs("FirebaseAnalytics").contains("logEvent: play_time =42"));
    }

    @Test
    public void shareStartsTheChooserWithTheDescriptionAndTheNextResumeSendsTheAfterShareScript() {
        gameReady();
        // The second argument is JSON with a title and a description; the first is the text the
        // later script starts with.
        master_doShare_master("hello", "{\"title\":\"T\",\"description\":\"D\"}");
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The intent inside the chooser holds the description under the extra named "".
        assertEquals("D", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(""));
        // A pause and resume after sharing sends the first argument followed by true.
        controller.pause().resume();
        idle();
        assertTrue(scripts().contains("hellotrue"));
    }

    @Test
    public void feedbackAndContactMailsFailSinceTheHiddenPreferenceNameHoldsTheNewUserFlag() {
        assertThrows(ClassCastException.class, () -> master_toFeedbackEmail_master("Title"));
        assertThrows(ClassCastException.class, () -> master_contactUs_master("help@example.com", "Broken"));
    }

    @Test
    @Config(qualifiers = "land")
    public void theFeedbackMailCarriesTheTextAndTheDeviceFacts() {
        // Calls ShareHelper directly, not through the game call, with a subject resource, the
        // text, a time and two empty strings.
        ShareHelper.sendFeedbackEmail(activity, "help@example.com", R.string.feedback_subject, "Broken", "12:00", "", "");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // The recipient is the mail intent's data URI.
        assertEquals(Uri.parse("help@example.com"), mail.getData());
        // subject and body go under the same hidden extra name, so the body stays
        String body = mail.getStringExtra("");
        assertTrue(body.startsWith("Broken\n\n12:00"));
        assertTrue(body.contains(Build.MANUFACTURER + " " + Build.MODEL) && body.contains(Build.VERSION.RELEASE));
        // in landscape the screen's short side is its height (320 x 470 here)
        assertTrue(body.contains("320") && !body.contains("470"));
    }

    @Test
    public void storeWebAndClipboardDoNothingSinceTheHiddenNamesFindNoNetworkHandlerOrService() {
        master_openAppInGooglePlay_master("com.other.game");
        master_openWebPage_master("https://example.com/");
        master_copy_master("text");
        assertNull(shadowOf(activity).getNextStartedActivity());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());
    }

    @Test
    public void theInstalledAppsReachTheGameAsJson() throws Exception {
        // The result comes back asynchronously, so the loop sleeps and runs the looper up to 50
        // times at 20 ms, about one second, until a script arrives.
        master_getAppLists_master(null);
        for (int i = 0; i < 50 && scripts().isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        // The single entry is this app's package, with count 1.
        assertEquals("{\"options\":[{\"label\":\"" + activity.getPackageName() + "\",\"count\":1}]}", scripts().get(0));
    }

    @Test
    public void theOfferwallLinkKeepsOnlyTheUrlSinceAllItsHiddenParameterNamesAreOne() throws Exception {
        master_fetchFyberOfferWall_master("https://offers.example/wall");
        // The offerwall result also arrives asynchronously and is read with the same polling.
        for (int i = 0; i < 50 && scripts().isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("{=https://offers.example/wall}", scripts().get(0));
    }

    @Test
    public void gameReadyLogsTheStartTimesAndTakesTheMaskOff() {
        // gameReady sets AppSettings.gameReady, logs two timing values to Umeng and detaches the
        // mask from the root.
        assertNotNull(MainModule.getInstance().maskView.getParent());
        gameReady();
        assertTrue(AppSettings.gameReady);
        assertEquals(2, logs("Umeng").stream().filter(m -> m.startsWith("onEventValue: ")).count());
        assertNull(MainModule.getInstance().maskView.getParent());
    }
}
