/*
 * Opening the offerwall from the game: the empty placement passes the user id to the offerwall SDK
 * and Tapjoy also starts, while any other placement opens nothing.
 */
package com.zensatec.prizes.master;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.zensatec.prizes.master.own.protocol.CocosNativeCallAndroid.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OfferwallTest extends GameHost {

    @Test
    public void theEmptyPlacementSendsTheUserToTheOfferwallSdkWhichRefusesTheHiddenAppId() {
        master_sendUID_master("u42");
        master_openOfferWall_master("");
        idle();
        // The expected order is the send with the user id from master_sendUID_master, then the
        // start, then the refusal of the empty app id.
        assertEquals(Arrays.asList("send: appId= userId=u42 securityToken=", "start", "onError: empty app id"), logs("OfferWall"));
        assertTrue(logs("Tapjoy").contains("onConnectFailure: empty SDK key"));
    }

    @Test
    public void aPlacementThatMatchesNoOfferwallOpensNone() {
        master_openOfferWall_master("x");
        idle();
        assertTrue(logs("OfferWall").isEmpty());
        // The IronSource offerwall is not asked to show either.
        assertTrue(logs("IronSource").stream().noneMatch(m -> m.startsWith("show offerwall")));
    }
}
