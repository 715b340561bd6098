package com.zensatec.prizes.master;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dw.AdConfigManager;

import static com.zensatec.prizes.master.own.protocol.CocosNativeCallAndroid.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// The interstitial key is hidden (""), and the ad config skips an empty key, so the tests give the AdMob id
// for "" as the config does for a named key. The store keeps its ads for the run: a class of its own each.
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest extends GameHost {

    @Test
    public void aLoadedInterstitialShowsSendsItsEventsAndTheCloseCallAndLoadsAgain() {
        gameReady();
        // without an ad config no network has an id for the key, so none is asked
        master_preLoadInterstitialAd_master("");
        idle();
        assertFalse(master_isPreLoadInterstitialAdSuccess_master(""));
        assertEquals(0, logs("AdMob").size());
        assertFalse(logs("IronSource").contains("reset: load interstitial"));

        AdConfigManager.interstitialGroup.adMobIds.put("", "ca-inter");
        master_adConfig_master("{\"interstitialIds\":{\"enabled\":true,\"names\":[\"admob\"]}}");
        master_preLoadInterstitialAd_master("");
        idle();
        assertTrue(master_isPreLoadInterstitialAdSuccess_master(""));

        master_showInterstitialAd_master("");
        idle();
        String event = "{\"lastName\":\"\",\"name\":\"interstitial\",\"type\":\"\",\"id\":\"ca-inter\",\"firstName\":\"\"}";
        // loaded, shown, the close call, loaded again
        assertEquals(java.util.Arrays.asList(event, event, "", event), scripts());
        assertTrue(master_isPreLoadInterstitialAdSuccess_master(""));
    }
}
