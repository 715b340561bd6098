package adapters;

import android.app.Activity;

import mediation.BaseAdapter;

import mediation.BaseAdapterFactory;

public class AdapterFactory extends BaseAdapterFactory {

    @Override public BaseAdapter createAdapter(Activity activity, int adType, String groupUnitKey) {
        switch (adType) {
            case 2:
                return new FacebookRewardedAdapter(activity, groupUnitKey);

            case 3:
                return new AdMobRewardedVideoAdapter(activity, groupUnitKey);

            case 15:
                return new RewardedAdapter(activity, groupUnitKey);

            case 18:
                return new AdMobAltRewardedVideoAdapter(activity, groupUnitKey);
        }

        return null;
    }
}
