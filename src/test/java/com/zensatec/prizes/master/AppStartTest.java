package com.zensatec.prizes.master;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.MainModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends GameHost {

    @Test
    public void startShowsTheMaskLogsTheStartEventsInitsIronSourceAndRegistersTheReceivers() {
        // Right after start, the mask view is the root view's first child.
        assertSame(MainModule.getInstance().maskView, activity.getRootView().getChildAt(0));
        assertTrue(logs("Umeng").contains("onEvent: "));
        assertTrue(logs("FirebaseAnalytics").contains("logEvent: "));
        // IronSource is initialised twice, once per ad type, each time with an empty app key.
        assertTrue(logs("IronSource").contains("init: appKey= adTypes=[INTERSTITIAL]"));
        assertTrue(logs("IronSource").contains("init: appKey= adTypes=[REWARDED_VIDEO]"));
        List<String> receivers = new ArrayList<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            receivers.add(wrapper.getBroadcastReceiver().getClass().getSimpleName());
        }
        assertTrue(receivers.containsAll(Arrays.asList("NetworkReceiver", "MasterPackageReceiver")));
    }

    @Test
    public void resumePauseAndBackReachTheGameOnlyOnceItIsUp() {
        // Before gameReady, pause, resume and back press send no script.
        controller.pause().resume();
        activity.onBackPressed();
        idle();
        assertEquals(0, scripts().size());

        gameReady();
        controller.pause();
        idle();
        // Once the game is up, a pause sends one empty script, and resume and back press each add
        // one more.
        assertEquals(Arrays.asList(""), scripts());
        controller.resume();
        idle();
        assertEquals(2, scripts().size());
        activity.onBackPressed();
        idle();
        assertEquals(3, scripts().size());
    }

    @Test
    public void anAddedPackageReachesTheGame() {
        gameReady();
        // the receiver listens for the hidden action and scheme, both ""
        activity.sendBroadcast(new Intent("", Uri.parse(":com.other.game")));
        idle();
        // The game receives the data URI's scheme-specific part, the package name.
        assertEquals(Arrays.asList("com.other.game"), scripts());
    }

    @Test
    public void aNetworkBroadcastReachesTheGameAsDisconnectedSinceTheHiddenServiceNameFindsNoNetwork() {
        gameReady();
        activity.sendBroadcast(new Intent(""));
        idle();
        assertEquals(Arrays.asList("false"), scripts());
    }
}
