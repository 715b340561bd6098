package ads.adapter.interstitial;

import android.content.Context;

import com.ads.AdNetworkIds;

import interstitial.AdProvider;
import interstitial.AdProviderFactory;

public class InterstitialFactory extends AdProviderFactory {
    @Override
    public AdProvider create(Context context, int i, String str) {
        switch (i) {
            case AdNetworkIds.FACEBOOK:
                return new FacebookInterstitial(context, str);
            case AdNetworkIds.ADMOB:
                return new AdmobInterstitial(context, str);
            case AdNetworkIds.IRONSOURCE:
                return new InterstitialAdapter(context, str);
            case AdNetworkIds.ADMOB_SECOND:
                return new AdmobAltInterstitial(context, str);
            default:
                return null;
        }
    }
}
