/*
 * Tests how master_adConfig_master applies a JSON ad config. Network names become ids through
 * AdNetworkIds, the rewarded-video order and per-key placements go to SplashStore, and per-key
 * AdMob ids go to AdConfigManager.splashGroup. Broken JSON and the empty key are checked to leave
 * the earlier state as it was.
 */
package com.zensatec.prizes.master;

import com.ads.AdNetworkIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.MainModule;
import core.VideoAd;
import dw.AdConfigManager;
import mediation.SplashStore;

import static com.zensatec.prizes.master.own.protocol.CocosNativeCallAndroid.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest extends GameHost {

    @Test
    public void theConfigSetsTheNetworksAndIdsAndTheNextVideoLoadsThroughAdMob() {
        // The game is marked ready first, so the scripts sent after the video loads can be read
        // back.
        gameReady();
        VideoAd before = MainModule.getInstance().videoAd;
        master_adConfig_master("{\"splashIds\":{\"enabled\":true,\"names\":[\"admob\"]},"
                + "\"splashUnits\":{\"bonus\":{\"enabled\":true,\"units\":[{\"id\":\"ca-bonus\",\"name\":\"admob\"}]}}}");
        // Applying a config replaces the module's VideoAd object.
        assertNotSame(before, MainModule.getInstance().videoAd);
        assertEquals("ca-bonus", AdConfigManager.splashGroup.adMobIds.get("bonus"));
        // Both the bonus placement and the lookup for the empty key resolve to admob's id 3; the
        // empty key has no placement, so networksFor falls back to the enabled list.
        assertArrayEquals(new int[]{3}, SplashStore.splashPlacements.get("bonus").networks);
        assertArrayEquals(new int[]{3}, SplashStore.networksFor(""));

        // the video's own key is hidden (""), which the config skips: its id is given as the config gives "bonus" one
        AdConfigManager.splashGroup.adMobIds.put("", "ca-rewarded");
        // Applying "{}" after the put builds a new VideoAd, as applying a config did above, so the
        // new object is built after the id is in place.
        master_adConfig_master("{}");
        master_preLoadVideoAd_master("p1");
        idle();
        assertTrue(logs("AdMob").contains("RewardedVideoAd loadAd: unit=ca-rewarded"));
        // The first script the game gets is a JSON event carrying the AdMob id that was loaded.
        assertEquals("{\"lastName\":\"\",\"name\":\"\",\"type\":\"\",\"id\":\"ca-rewarded\",\"firstName\":\"rewarded_video\"}", scripts().get(0));
    }

    @Test
    public void networkNamesMapToTheFactoriesIdsAndUnknownNamesAreSkipped() {
        // indexOf is case-sensitive and returns -1 for an unknown or null name.
        assertEquals(2, AdNetworkIds.indexOf("facebook"));
        assertEquals(3, AdNetworkIds.indexOf("admob"));
        assertEquals(15, AdNetworkIds.indexOf("ironsource"));
        assertEquals(18, AdNetworkIds.indexOf("admob2"));
        assertEquals(-1, AdNetworkIds.indexOf("AdMob"));
        assertEquals(-1, AdNetworkIds.indexOf(null));

        master_adConfig_master("{\"splashIds\":{\"enabled\":true,\"names\":[\"nosuch\",\"admob2\"]}}");
        // The unknown name is dropped, leaving only admob2's 18.
        assertArrayEquals(new int[]{18}, SplashStore.networksFor(""));
        master_adConfig_master("{\"splashIds\":{\"enabled\":true,\"names\":[\"nosuch\"]}}");
        // With no known name the result is 18 then 15, not the earlier 18, so the configured list
        // is no longer what the lookup returns.
        assertArrayEquals(new int[]{18, 15}, SplashStore.networksFor(""));
    }

    @Test
    public void brokenJsonAndAnEmptyKeyChangeNothing() {
        master_adConfig_master("{\"splashIds\":{\"enabled\":true,\"names\":[\"facebook\"]}}");
        // Truncated JSON leaves the facebook order from the previous call in place.
        master_adConfig_master("{\"splashIds\":");
        assertArrayEquals(new int[]{2}, SplashStore.networksFor(""));
        String id = AdConfigManager.splashGroup.adMobIds.get("");
        // A placement under the empty key changes neither the empty key's id nor the network
        // order.
        master_adConfig_master("{\"splashUnits\":{\"\":{\"enabled\":true,\"units\":[{\"id\":\"x\",\"name\":\"admob\"}]}}}");
        assertEquals(id, AdConfigManager.splashGroup.adMobIds.get(""));
        assertArrayEquals(new int[]{2}, SplashStore.networksFor(""));
    }
}
