/*
 * Runs the full AdMob interstitial flow unchanged, except that unit ids come from the second AdMob
 * id map that AdConfigManager fills from config.
 */
package ads.adapter.interstitial;

import android.content.Context;

import java.util.Map;

import dw.AdConfigManager;
import codec.StringDecoder;

public class AdmobAltInterstitial extends AdmobInterstitial {
    public AdmobAltInterstitial(Context context, String unitKey) {
        super(context, unitKey);
    }

    @Override
    protected Map<String, String> getIdMap() {
        return AdConfigManager.interstitialGroup.adMobSecondIds;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }
}
