package com.zensatec.prizes.master;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zensatec.prizes.master.own.protocol.CocosNativeCallAndroid.master_adLimitConfig_master;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InterstitialKeyIntervalTest extends InterstitialPacing {

    @Test
    public void aKeyShowsAgainOnlyAfterItsOwnInterval() {
        // limit 5 and 5 seconds between two shows of the key (the hidden names are all "")
        master_adLimitConfig_master("{\"\":{\"\":5}}");
        loadAdMob();
        assertEquals(1, showAfter(0));
        assertEquals(1, showAfter(3));
        assertEquals(2, showAfter(2));
    }
}
