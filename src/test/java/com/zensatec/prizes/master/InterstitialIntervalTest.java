/*
 * Tests that a 30-second global interval holds back interstitials, using the show counts that
 * InterstitialPacing's showAfter returns.
 */
package com.zensatec.prizes.master;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zensatec.prizes.master.own.protocol.CocosNativeCallAndroid.master_setGlobalTimeInterval_master;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InterstitialIntervalTest extends InterstitialPacing {

    @Test
    public void noInterstitialShowsWithinTheGlobalIntervalOfTheLastOne() {
        master_setGlobalTimeInterval_master(30);
        loadAdMob();
        // At 0 s there is one show; after 20 more seconds there is no new one since 20 < 30; 10
        // more make 30, and a second show follows.
        assertEquals(1, showAfter(0));
        assertEquals(1, showAfter(20));
        assertEquals(2, showAfter(10));
    }
}
