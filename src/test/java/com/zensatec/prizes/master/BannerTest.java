/*
 * Tests the banner flow from the game's show and hide calls to the views on the activity's root
 * layout. Each test starts with no banner network config and an empty AdMob id, then marks the
 * game ready. Tests that need a loaded ad put an id and apply a config first. The placed banner is
 * found as the root's last child, and its loading view and ad container show its state. The last
 * test drives a BannerHolder directly to check how bannerReady sets visibility.
 */
package com.zensatec.prizes.master;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adbase.AdViewHolderHost;
import ads.adapter.banner.BannerHolder;
import dw.AdConfigManager;

import static com.zensatec.prizes.master.own.protocol.CocosNativeCallAndroid.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

// The banner keys are hidden (""), and the ad config skips an empty key, so the tests give the AdMob id
// for "" as the config does for a named key.
@RunWith(RobolectricTestRunner.class)
public class BannerTest extends GameHost {

    @Before
    public void noAdConfig() {
        // Drops any configured banner order, so the default networks are tried.
        AdViewHolderHost.setBannerNetworks(null, false);
        // An empty id for the empty key, so a test starts without a usable AdMob id.
        AdConfigManager.bannerGroup.adMobIds.put("", "");
        gameReady();
    }

    @Test
    public void withoutAdConfigTheBottomBannerShowsLoadingWhileBothDefaultNetworksRefuseTheirHiddenIds() {
        master_showBottomBannerAd_master();
        idle();
        View banner = bannerOnRoot();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // The bottom banner is laid out with ALIGN_PARENT_BOTTOM set.
        assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // With both networks failing, the loading view stays visible and each network's failure is
        // logged.
        assertEquals(View.VISIBLE, banner.findViewById(R.id.ad_loading_view).getVisibility());
        assertTrue(logs("AudienceNetwork").contains("AdView onError: "));
        assertTrue(logs("AdMob").contains("AdView onAdFailedToLoad: "));
    }

    @Test
    public void aLoadedBannerGoesIntoItsContainerTellsTheGameShownAndClickedAndHidesAndShowsAgain() {
        AdConfigManager.bannerGroup.adMobIds.put("", "ca-banner");
        // AdMob is second in the list, and its AdView is the one that ends up in the container.
        master_adConfig_master("{\"bannerIds\":{\"enabled\":true,\"names\":[\"facebook\",\"admob\"]}}");
        master_showBottomBannerAd_master();
        idle();
        View banner = bannerOnRoot();
        assertEquals(View.GONE, banner.findViewById(R.id.ad_loading_view).getVisibility());
        View adView = ((ViewGroup) banner.findViewById(R.id.ad_banner_view)).getChildAt(0);
        assertTrue(adView instanceof com.google.android.gms.ads.AdView);
        // The shown event carries the banner name and the AdMob id.
        String event = "{\"lastName\":\"\",\"name\":\"banner\",\"type\":\"\",\"id\":\"ca-banner\",\"firstName\":\"\"}";
        assertTrue(scripts().contains(event));
        int shown = scripts().size(); // an event a listener: each start of the app adds one in this JVM
        adView.performClick();
        idle();
        // A click sends as many scripts again as the shown event did, so the count doubles.
        assertEquals(2 * shown, scripts().size());

        // Hiding detaches the banner view from the root.
        master_hideBottomBannerAd_master();
        assertNull(banner.getParent());
        // Showing again puts the same view object back, with its loading view still gone.
        master_showBottomBannerAd_master();
        idle();
        assertSame(banner, bannerOnRoot());
        assertEquals(View.GONE, banner.findViewById(R.id.ad_loading_view).getVisibility());
    }

    @Test
    public void theCentreBannerSitsCentred() {
        master_showCenterBannerAd_master();
        idle();
        View banner = bannerOnRoot();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // The centre banner uses CENTER_IN_PARENT instead.
        assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        master_hideCenterBannerAd_master();
        assertNull(banner.getParent());
    }

    @Test
    public void theHolderShowsTheAdOnlyWhenBannerAndLayoutAreReady() {
        View view = LayoutInflater.from(activity).inflate(R.layout.banner_ad, null);
        // Built with null and false; only its view and visibility logic are used.
        BannerHolder holder = new BannerHolder(null, view, false);
        holder.initView();
        // After initView the loading view shows and the ad view is INVISIBLE, not GONE, so it
        // still takes its layout space.
        assertEquals(View.VISIBLE, holder.loadingView.getVisibility());
        assertEquals(View.INVISIBLE, holder.mAdView.getVisibility());
        // refreshVisibility shows the ad and hides the loading view only when bannerReady is true;
        // with false the ad stays invisible.
        holder.bannerReady = false;
        holder.refreshVisibility();
        assertEquals(View.INVISIBLE, holder.mAdView.getVisibility());
        holder.bannerReady = true;
        holder.refreshVisibility();
        assertEquals(View.GONE, holder.loadingView.getVisibility());
        assertEquals(View.VISIBLE, holder.mAdView.getVisibility());
    }

    // The banner: the root's last view, over the start mask.
    private View bannerOnRoot() {
        // On a root with no children the index is -1, and getChildAt returns null.
        RelativeLayout root = activity.getRootView();
        return root.getChildAt(root.getChildCount() - 1);
    }
}
