/* Stand-in for the IronSource SDK's interstitial listener (stubs/, not the real SDK). */
package listener;

import errors.AdErrorInfo;

public interface InterstitialListener {

    void onLoaded();

    void onLoadFailed(AdErrorInfo errorInfo);

    void onOpened();

    void onClosed();

    void onShowFailed(AdErrorInfo errorInfo);

    void onInterstitialAdClicked();

    void onImpression();
}
