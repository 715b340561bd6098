/* Stand-in for the Facebook Audience Network SDK's InterstitialAd: loads when its placement id is non-empty, reports an error when it is empty; show() of a loaded ad displays it and the user then dismisses it (stubs/, not the real SDK). */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super("InterstitialAd", placementId, "onInterstitialDisplayed", "onLoggingImpression", "onInterstitialDismissed");
    }

    public void setAdListener(InterstitialAdListener l) {
        listener = l;
    }

    @Override
    void deliverShowEvent(String event) {
        switch (event) {
            case "onInterstitialDisplayed": listener.onInterstitialDisplayed(this); break;
            default: listener.onInterstitialDismissed(this); break;
        }
    }
}
