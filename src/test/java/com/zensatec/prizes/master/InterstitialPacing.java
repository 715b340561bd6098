/*
 * Base for the interstitial pacing tests, all on the empty key. A subclass calls loadAdMob once
 * and then showAfter as often as it needs. Each showAfter moves the main looper's clock forward,
 * asks for a show and returns how many "InterstitialAd show: ca-inter" lines logs("AdMob") holds
 * at that point.
 */
package com.zensatec.prizes.master;

import android.os.Looper;

import java.time.Duration;

import dw.AdConfigManager;

import static com.zensatec.prizes.master.own.protocol.CocosNativeCallAndroid.*;
import static org.robolectric.Shadows.shadowOf;

/** Shows of the interstitial "" through AdMob, counted from the stand-in's log; the host's clock drives the pacing. */
public abstract class InterstitialPacing extends GameHost {

    protected void loadAdMob() {
        AdConfigManager.interstitialGroup.adMobIds.put("", "ca-inter");
        master_adConfig_master("{\"interstitialIds\":{\"enabled\":true,\"names\":[\"admob\"]}}");
        master_preLoadInterstitialAd_master("");
        idle();
    }

    protected int showAfter(int seconds) {
        // Robolectric's paused looper runs the tasks that fall due while its clock moves forward
        // by the given seconds, so any time the pacing measures passes before the show request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        master_showInterstitialAd_master("");
        idle();
        // The count covers every matching line that logs("AdMob") returns, so a count that does
        // not grow between two calls means that show was held back.
        return (int) logs("AdMob").stream().filter(m -> m.equals("InterstitialAd show: ca-inter")).count();
    }
}
