package com.zensatec.prizes.master;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zensatec.prizes.master.own.protocol.CocosNativeCallAndroid.master_adLimitConfig_master;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InterstitialLimitTest extends InterstitialPacing {

    @Test
    public void aKeyShowsNoMoreThanItsLimitInARun() {
        // the entry's hidden names are all "", so one value sets priority, limit and interval (seconds)
        master_adLimitConfig_master("{\"\":{\"\":1}}");
        loadAdMob();
        assertEquals(1, showAfter(0));
        assertEquals(1, showAfter(60));
    }
}
