package mediation;

import android.app.Activity;

public abstract class BaseAdapterFactory {
    // The rewarded adapter of a network id, or null for a network it does not know.
    public abstract BaseAdapter createAdapter(Activity activity, int network, String groupUnitKey);
}
