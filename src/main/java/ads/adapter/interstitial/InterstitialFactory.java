package ads.adapter.interstitial;

import android.content.Context;

import interstitial.AdProvider;
import interstitial.AdProviderFactory;

public class InterstitialFactory extends AdProviderFactory {
    @Override
    public AdProvider create(Context context, int i, String str) {
        switch (i) {
            case 2:
                return new FacebookInterstitial(context, str);
            case 3:
                return new AdmobInterstitial(context, str);
            case 15:
                return new InterstitialAdapter(context, str);
            case 18:
                return new AdmobAltInterstitial(context, str);
            default:
                return null;
        }
    }
}
