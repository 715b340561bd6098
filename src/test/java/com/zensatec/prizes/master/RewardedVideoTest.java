/*
 * Rewarded videos from preload to show, with the AdMob id for the empty key set by hand. The tests
 * cover a loaded video that is shown and used up, a preload with no ad config that ends with
 * nothing ready, and a Facebook refusal that passes on to AdMob. gameCalls separates the plain
 * game calls from the JSON ad events in scripts().
 */
package com.zensatec.prizes.master;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dw.AdConfigManager;
import mediation.SplashStore;

import static com.zensatec.prizes.master.own.protocol.CocosNativeCallAndroid.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// The video's unit key is hidden (""), and the ad config skips an empty key, so the tests give the AdMob id
// for "" as the config does for a named key.
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest extends GameHost {

    @Before
    public void noAdConfig() {
        // Each test starts with no splash networks and an empty AdMob id for the empty key. Only a
        // test that puts "ca-rewarded" and sends an ad config gets a video that loads.
        SplashStore.setSplashNetworks(null, false);
        AdConfigManager.splashGroup.adMobIds.put("", "");
        gameReady();
    }

    @Test
    public void aLoadedVideoShowsAndTellsTheGameOpenRewardedAndClose() {
        AdConfigManager.splashGroup.adMobIds.put("", "ca-rewarded");
        master_adConfig_master("{\"splashIds\":{\"enabled\":true,\"names\":[\"admob\"]}}");
        master_preLoadVideoAd_master("p1");
        idle();
        assertTrue(master_isPreLoadVideoAdSuccess_master("p1"));

        master_showVideoAd_master("p1");
        idle();
        // The three plain game calls come in order: the placement twice, then the placement with
        // "true" appended.
        assertEquals(Arrays.asList("p1", "p1", "p1true"), gameCalls());
        String closeEvent = "{\"lastName\":\"\",\"name\":\"\",\"type\":\"\",\"id\":\"ca-rewarded\",\"firstName\":\"rewarded_video\"}";
        assertTrue(scripts().contains(closeEvent));
        // Showing uses up the loaded video, so it reports as not preloaded until it is loaded
        // again.
        assertFalse(master_isPreLoadVideoAdSuccess_master("p1"));
    }

    @Test
    public void withoutAdConfigTheSecondAdMobRefusesItsHiddenIdAndIronSourceNeverHasAVideo() {
        master_preLoadVideoAd_master("p1");
        idle();
        // The game gets only the placement, and no JSON ad event, because no network loaded a
        // video.
        assertEquals(Arrays.asList("p1"), scripts());
        assertTrue(logs("AdMob").contains("RewardedVideoAd onRewardedVideoAdFailedToLoad: "));
        assertFalse(master_isPreLoadVideoAdSuccess_master("p1"));
    }

    @Test
    public void aRefusalIsReportedAndHandsOnToTheNextNetwork() {
        AdConfigManager.splashGroup.adMobIds.put("", "ca-rewarded");
        master_adConfig_master("{\"splashIds\":{\"enabled\":true,\"names\":[\"facebook\",\"admob\"]}}");
        master_preLoadVideoAd_master("p1");
        idle();
        assertTrue(logs("AudienceNetwork").contains("RewardedVideoAd onError: "));
        // Facebook's refusal is logged, but the game still gets only one call for the placement,
        // and the AdMob fallback leaves a video ready.
        assertEquals(Arrays.asList("p1"), gameCalls());
        assertTrue(master_isPreLoadVideoAdSuccess_master("p1"));
    }

    // The scripts other than the ad events (JSON).
    private static List<String> gameCalls() {
        List<String> calls = new ArrayList<>();
        for (String script : scripts()) {
            // Ad events are JSON objects and so start with "{". For example, ["p1",
            // "{\"id\":\"ca-rewarded\"}"] gives ["p1"].
            if (!script.startsWith("{")) {
                calls.add(script);
            }
        }
        return calls;
    }
}
