/*
 * Maps a network id from AdNetworkIds to a new rewarded-video adapter for that network, bound to
 * the given activity and group unit key, so callers get a BaseAdapter without naming concrete
 * classes.
 */
package adapters;

import android.app.Activity;

import com.ads.AdNetworkIds;

import mediation.BaseAdapter;

import mediation.BaseAdapterFactory;

public class AdapterFactory extends BaseAdapterFactory {

    @Override public BaseAdapter createAdapter(Activity activity, int network, String groupUnitKey) {
        switch (network) {
            case AdNetworkIds.FACEBOOK:
                return new FacebookRewardedAdapter(activity, groupUnitKey);

            case AdNetworkIds.ADMOB:
                return new AdMobRewardedVideoAdapter(activity, groupUnitKey);

            case AdNetworkIds.IRONSOURCE:
                return new RewardedAdapter(activity, groupUnitKey);

            case AdNetworkIds.ADMOB_SECOND:
                return new AdMobAltRewardedVideoAdapter(activity, groupUnitKey);
        }

        // Any network id not matched by a case ends here, so callers must handle a null adapter.
        return null;
    }
}
