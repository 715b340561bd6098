/*
 * Loads one banner slot by walking an ordered list of network ids. load binds the first holder
 * that a registered factory builds for the view, picks the key's network order and calls loadNext,
 * which asks the factories for an adapter network by network until one answers. That adapter
 * reports through loadListener: a failure recycles it and moves on to the next network, and a
 * success tells the BannerListeners and binds the holder. setup and addFactory have to run before
 * any load, because the context, factories and orders are static and shared by every slot.
 */
package adbase;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dv.AppSettings;
import f.AdPlacement;

// One banner slot: loads a banner through the networks in order into its holder, and tells the listeners.
public class AdViewHolderHost {

    /**
     * Per-key network orders from the ad config; bannerNetworksFor consults these before the
     * global order.
     */
    public static Map<String, AdPlacement> bannerPlacements = new HashMap<>();
    public static Map<String, AdPlacement> rewardPlacements = new HashMap<>();
    private static Context context;
    private static int[] defaultBannerNetworks = new int[0];
    private static int[] defaultRewardNetworks = new int[0];
    /**
     * Stays null when setBannerNetworks was called with enabled false, which sends
     * bannerNetworksFor to defaultBannerNetworks.
     */
    private static int[] bannerNetworks;
    private static int[] rewardNetworks;
    private static final List<AdapterFactoryBase> factories = new ArrayList<>();
    private static final List<BannerListener> listeners = new ArrayList<>();

    private final String unitKey;
    private View view;
    private AdHolder holder;
    private BaseAdapter adapter;
    private int[] networks;
    /**
     * Index into networks of the next network to try; loadNext advances it even for networks no
     * factory knows, so each network is tried at most once per load.
     */
    private int next;

    public AdViewHolderHost(String unitKey) {
        this.unitKey = unitKey;
    }

    public static void setup(Context appContext, int[] bannerDefaults, int[] rewardDefaults) {
        context = appContext;
        defaultBannerNetworks = bannerDefaults;
        defaultRewardNetworks = rewardDefaults;
    }

    public static void addFactory(AdapterFactoryBase factory) {
        factories.add(factory);
    }

    public static void addListener(BannerListener listener) {
        listeners.add(listener);
    }

    public static void setBannerNetworks(int[] networks, boolean enabled) {
        bannerNetworks = enabled ? networks : null;
    }

    public static void setRewardNetworks(int[] networks, boolean enabled) {
        rewardNetworks = enabled ? networks : null;
    }

    // The key's networks when the config enabled them, else the enabled networks, else the default order.
    static int[] bannerNetworksFor(String key) {
        AdPlacement placement = bannerPlacements.get(key);
        // A placement that is present but has enabled false falls through to the global order,
        // just like a missing one.
        if (placement != null && placement.enabled) {
            return placement.networks;
        }
        return bannerNetworks != null ? bannerNetworks : defaultBannerNetworks;
    }

    // Binds a holder to the slot's view and loads a banner into it.
    public void load(View itemView) {
        view = itemView;
        holder = null;
        // The first factory that returns a non-null holder wins; if none does, holder stays null
        // and initView throws a NullPointerException.
        for (int i = 0; holder == null && i < factories.size(); i++) {
            holder = factories.get(i).createHolder(this, itemView, AppSettings.testMode);
        }
        holder.initView();
        networks = bannerNetworksFor(unitKey);
        next = 0;
        loadNext();
    }

    private void loadNext() {
        adapter = null;
        // Skips networks that no factory turns into an adapter. For example, with networks {15, 3}
        // and factories that know only 3, network 15 gives null and next becomes 1, then 3 gives
        // an adapter and next becomes 2. When the list runs out, adapter stays null and nobody is
        // told.
        while (adapter == null && next < networks.length) {
            int network = networks[next++];
            for (int i = 0; adapter == null && i < factories.size(); i++) {
                adapter = factories.get(i).createAdapter(context, network, unitKey, AppSettings.testMode);
            }
        }
        if (adapter != null) {
            // The adapter gets the holder before loadBanner, so it already has it when any load
            // callback arrives.
            adapter.setupHolder(holder);
            for (BannerListener listener : listeners) {
                listener.onAdLoadStart(view, adapter);
            }
            adapter.loadBanner(loadListener);
        }
    }

    // The holder tells that the ad is on screen.
    public void onAdVisible(View itemView, Object adData) {
        for (BannerListener listener : listeners) {
            // Reports the host's current adapter; the adData argument is not passed on.
            listener.onAdShown(itemView, adapter);
        }
    }

    // Frees the adapter and the holder; a later load starts anew.
    public void recycle() {
        if (adapter != null) {
            adapter.recycle();
            for (BannerListener listener : listeners) {
                listener.onAdDismissed(view, adapter);
            }
            adapter = null;
        }
        if (holder != null) {
            holder.recycle();
        }
        // With an empty order, a loadNext that runs after recycle ends at once without asking any
        // network.
        networks = new int[0];
    }

    private final AdLoadListener loadListener = new AdLoadListener() {
        @Override
        public void onAdLoaded(BaseAdapter loaded) {
            for (BannerListener listener : listeners) {
                listener.onAdData(view, loaded, holder.adData, loaded.getFormat());
            }
            loaded.bindHolder(holder);
        }

        @Override
        public void onAdFailed(BaseAdapter failed, int errorCode, String message) {
            // Recycling drops the failed adapter's listener, so it cannot report again while the
            // next network is tried.
            failed.recycle();
            loadNext();
        }

        @Override
        public void onAdClicked(BaseAdapter clicked, Object data) {
            for (BannerListener listener : listeners) {
                listener.onAdClicked(view, clicked);
            }
        }
    };
}
