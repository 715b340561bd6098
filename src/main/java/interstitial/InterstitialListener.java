/*
 * Receives InterstitialStore's events. onAdCompleted fires when an ad opens, and onAdPreloaded
 * fires when preLoad finds an ad already ready.
 */
package interstitial;

public interface InterstitialListener {
    void onAdLoaded(AdProvider adapter);

    void onAdRequested(AdProvider adapter);

    void onAdCompleted(AdProvider adapter);

    void onAdFailed(AdProvider adapter);

    void onAdClosed(AdProvider adapter);

    void onAdPreloaded(AdProvider adapter);
}
