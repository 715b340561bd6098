package mediation;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import f.AdPlacement;

// The rewarded video networks: the default order, the order the ad config gives, the adapter factory and the listener.
public class SplashStore {

    public static Map<String, AdPlacement> splashPlacements = new HashMap<>();
    public static BaseAdapterListener listener;
    private static BaseAdapterFactory adapterFactory;
    private static int[] defaultNetworks = new int[0];
    private static int[] splashNetworks;

    public static void init(Activity activity, int[] networks) {
        defaultNetworks = networks;
    }

    public static void setAdapterFactory(BaseAdapterFactory factory) {
        adapterFactory = factory;
    }

    public static void setListener(BaseAdapterListener adapterListener) {
        listener = adapterListener;
    }

    public static void setSplashNetworks(int[] networks, boolean enabled) {
        splashNetworks = enabled ? networks : null;
    }

    // The key's networks when the config enabled them, else the enabled networks, else the default order.
    public static int[] networksFor(String unitKey) {
        AdPlacement placement = splashPlacements.get(unitKey);
        if (placement != null && placement.enabled) {
            return placement.networks;
        }
        return splashNetworks != null ? splashNetworks : defaultNetworks;
    }

    // The network's adapter for the key, reporting to the given listener; null for a network the factory does not know.
    public static BaseAdapter createAdapter(Activity activity, int network, String unitKey, BaseAdapterListener owner) {
        BaseAdapter adapter = adapterFactory == null ? null : adapterFactory.createAdapter(activity, network, unitKey);
        if (adapter != null) {
            adapter.listener = owner;
        }
        return adapter;
    }
}
