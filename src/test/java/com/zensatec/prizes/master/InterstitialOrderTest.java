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
    public void withoutAdConfigNoNetworkIsAskedSinceNoneHasAnId() {
        master_preLoadInterstitialAd_master("");
        idle();
        assertFalse(master_isPreLoadInterstitialAdSuccess_master(""));
        assertEquals(0, logs("AdMob").size());
        assertFalse(logs("IronSource").contains("reset: load interstitial"));

        // a refusal hands on to the next network: IronSource refuses for want of its (hidden) app key
        AdSdkInitializer.adLabels.put("", "inter-placement");
        AdConfigManager.interstitialGroup.adMobIds.put("", "ca-inter");
        master_adConfig_master("{\"interstitialIds\":{\"enabled\":true,\"names\":[\"ironsource\",\"admob\"]}}");
        master_preLoadInterstitialAd_master("");
        idle();
        assertTrue(logs("IronSource").stream().anyMatch(m -> m.startsWith("interstitial onLoadFailed")));
        assertTrue(master_isPreLoadInterstitialAdSuccess_master(""));
    }

    @Test
    public void anotherKeyIsRefused() {
        master_preLoadInterstitialAd_master("level_end");
        idle();
        assertFalse(logs("AdMob").contains("InterstitialAd created"));
        assertFalse(master_isPreLoadInterstitialAdSuccess_master("level_end"));
    }
}
