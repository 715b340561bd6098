/*
 * Tests the order in which interstitial networks are tried for a key once the config lists them. A
 * network that refuses passes the request to the next one in the list, and a network without an id
 * for the key is skipped. A repeated request reports each refusal to the game again.
 */
package com.zensatec.prizes.master;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdSdkInitializer;
import dw.AdConfigManager;

import static com.zensatec.prizes.master.own.protocol.CocosNativeCallAndroid.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InterstitialOrderTest extends GameHost {

    @Test
    public void aRefusalHandsOnAndANetworkWithNoIdForTheKeyIsPassedOver() {
        // IronSource refuses for want of its (hidden) app key; Facebook has no id for ""
        AdSdkInitializer.ironSourcePlacements.put("", "inter-placement");
        // AdMob, last in the list, has an id, so it is the network that loads.
        AdConfigManager.interstitialGroup.adMobIds.put("", "ca-inter");
        master_adConfig_master("{\"interstitialIds\":{\"enabled\":true,\"names\":[\"ironsource\",\"facebook\",\"admob\"]}}");
        master_preLoadInterstitialAd_master("");
        idle();
        assertTrue(logs("IronSource").stream().anyMatch(m -> m.startsWith("interstitial onLoadFailed")));
        assertTrue(logs("AdMob").contains("InterstitialAd onAdLoaded: ca-inter"));
        // After AdMob loads, the key reports a preloaded ad.
        assertTrue(master_isPreLoadInterstitialAdSuccess_master(""));
    }

    @Test
    public void aNetworkAskedAgainReportsEachRefusalOnce() {
        gameReady();
        AdSdkInitializer.ironSourcePlacements.put("", "inter-placement");
        master_adConfig_master("{\"interstitialIds\":{\"enabled\":true,\"names\":[\"ironsource\"]}}");
        master_preLoadInterstitialAd_master("");
        idle();
        // The scripts from the first refusal are counted, so the check after the second request
        // can expect the same number again.
        int firstRefusal = scripts().size();
        assertTrue(firstRefusal > 0);
        master_preLoadInterstitialAd_master("");
        idle();
        assertEquals(2 * firstRefusal, scripts().size());
    }

    @Test
    public void anotherKeyIsRefused() {
        // No id is put for level_end in this test; no AdMob interstitial is created, and the key
        // reports no preload.
        master_preLoadInterstitialAd_master("level_end");
        idle();
        assertFalse(logs("AdMob").contains("InterstitialAd created"));
        assertFalse(master_isPreLoadInterstitialAdSuccess_master("level_end"));
    }
}
