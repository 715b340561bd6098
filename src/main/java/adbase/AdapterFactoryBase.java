package adbase;

import android.content.Context;
import android.view.View;

public abstract class AdapterFactoryBase {
    // The banner adapter of a network id, or null for a network it does not know.
    public abstract BaseAdapter createAdapter(Context context, int network, String unitKey, boolean testMode);

    public abstract AdHolder createHolder(AdViewHolderHost host, View itemView, boolean testMode);
}
