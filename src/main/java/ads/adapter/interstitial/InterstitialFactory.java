/*
 * Maps a network id from AdNetworkIds to the interstitial adapter that serves it, passing the
 * context and placement key through. Any id without a case yields null, so callers must handle a
 * missing provider.
 */
package ads.adapter.interstitial;

import android.content.Context;

import com.ads.AdNetworkIds;

import interstitial.AdProvider;
import interstitial.AdProviderFactory;

public class InterstitialFactory extends AdProviderFactory {
    @Override
    public AdProvider create(Context context, int network, String unitKey) {
        switch (network) {
            case AdNetworkIds.FACEBOOK:
                return new FacebookInterstitial(context, unitKey);
            case AdNetworkIds.ADMOB:
                return new AdmobInterstitial(context, unitKey);
            case AdNetworkIds.IRONSOURCE:
                return new InterstitialAdapter(context, unitKey);
            case AdNetworkIds.ADMOB_SECOND:
                return new AdmobAltInterstitial(context, unitKey);
            default:
                return null;
        }
    }
}
