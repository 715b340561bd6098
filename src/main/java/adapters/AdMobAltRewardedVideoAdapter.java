/*
 * Reuses the AdMob rewarded-video adapter and changes only the tag, the name and the placement id.
 * Outside test mode the id comes from adMobSecondIds instead of adMobIds, with the same unitKey as
 * the key.
 */
package adapters;

import android.app.Activity;

import dv.AppSettings;
import dw.AdConfigManager;
import codec.StringDecoder;

public class AdMobAltRewardedVideoAdapter extends AdMobRewardedVideoAdapter {

    private final boolean testMode = AppSettings.testMode;

    public AdMobAltRewardedVideoAdapter(Activity activity, String groupUnitKey) {
        super(activity, groupUnitKey);
        setTag(StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public String getPlacementId() {
        // If unitKey has no entry in adMobSecondIds, the map lookup gives null.
        return testMode ? StringDecoder.decode(new byte[]{}, "") : AdConfigManager.splashGroup.adMobSecondIds.get(unitKey);
    }
}
