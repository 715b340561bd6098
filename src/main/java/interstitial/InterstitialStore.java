/*
 * All state is static and shared across keys. providers caches one AdProvider per key and network
 * id, built by the first registered factory that knows the network, and shownAt and shownCounts
 * record shows for pacing. preLoad starts loadFrom at the first network in the key's order whose
 * provider has a unit id. A provider's notifyLoadFailed lands in onFailed, which resumes just
 * after that provider's place, so one request walks the order once. setup and addFactory have to
 * run before preLoad.
 */
package interstitial;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import f.AdPlacement;
import f.AdPriorityStore;

// Interstitials by key: the networks with a unit id for the key are asked in order until one loads; shows
// are paced by the global interval and by each key's limit and interval (AdPriorityStore).
public class InterstitialStore {

    /**
     * Per-key orders from the ad config; networksFor consults these before the global order.
     */
    public static Map<String, AdPlacement> interstitialPlacements = new HashMap<>();
    private static Context context;
    private static int[] defaultNetworks = new int[0];
    private static int[] interstitialNetworks;
    /**
     * Stays 0 until setTimeInterval is called, and while it is 0 the global check never blocks.
     */
    private static long timeIntervalMillis;
    private static final List<AdProviderFactory> factories = new ArrayList<>();
    private static final List<InterstitialListener> listeners = new ArrayList<>();
    private static final Map<String, Map<Integer, AdProvider>> providers = new HashMap<>();
    private static final Map<String, Long> shownAt = new HashMap<>();
    private static final Map<String, Integer> shownCounts = new HashMap<>();

    public static void setup(Context appContext, int[] networks) {
        context = appContext;
        defaultNetworks = networks;
    }

    public static void addFactory(AdProviderFactory factory) {
        factories.add(factory);
    }

    public static void addListener(InterstitialListener listener) {
        listeners.add(listener);
    }

    public static void setInterstitialNetworks(int[] networks, boolean enabled) {
        interstitialNetworks = enabled ? networks : null;
    }

    public static void setTimeInterval(int seconds) {
        // Multiplies as a long so that large second counts do not overflow int; e.g. 30 becomes
        // 30000.
        timeIntervalMillis = seconds * 1000L;
    }

    public static void preLoad(String key) {
        // An ad that is already ready is not requested again; listeners hear onAdPreloaded
        // instead.
        AdProvider ready = readyProvider(key);
        if (ready != null) {
            for (InterstitialListener listener : listeners) {
                listener.onAdPreloaded(ready);
            }
            return;
        }
        loadFrom(key, 0);
    }

    public static boolean isLoaded(String key) {
        return readyProvider(key) != null;
    }

    public static void show(String key) {
        if (!canShow(key)) {
            return;
        }
        AdProvider provider = readyProvider(key);
        // Counted only when show returned true, so a show that failed neither starts the intervals
        // nor uses up the limit.
        if (provider != null && provider.show()) {
            shownAt.put(key, SystemClock.elapsedRealtime());
            Integer count = shownCounts.get(key);
            shownCounts.put(key, count == null ? 1 : count + 1);
        }
    }

    static boolean canShow(String key) {
        long now = SystemClock.elapsedRealtime();
        // A global interval across all keys. For example, with 30000 ms and a show on another key
        // 10 s ago, now - at is 10000, which is under 30000, so this key is refused too.
        for (long at : shownAt.values()) {
            if (now - at < timeIntervalMillis) {
                return false;
            }
        }
        AdPriorityStore.AdPriority priority = AdPriorityStore.priorities.get(key);
        if (priority != null) {
            Integer count = shownCounts.get(key);
            // A limit of 0 means no cap; with limit 3 and a count of 3, no more shows are allowed
            // in this process.
            if (priority.limit > 0 && count != null && count >= priority.limit) {
                return false;
            }
            Long at = shownAt.get(key);
            // The key's own interval is counted from the key's last show only.
            if (at != null && now - at < priority.intervalMillis) {
                return false;
            }
        }
        return true;
    }

    // The key's networks when the config enabled them, else the enabled networks, else the default order.
    static int[] networksFor(String key) {
        AdPlacement placement = interstitialPlacements.get(key);
        if (placement != null && placement.enabled) {
            return placement.networks;
        }
        return interstitialNetworks != null ? interstitialNetworks : defaultNetworks;
    }

    private static void loadFrom(String key, int index) {
        int[] networks = networksFor(key);
        // Asks only the first provider from index on that exists and has a non-empty unit id; if
        // none qualifies, nothing is requested and no listener is told.
        for (int i = index; i < networks.length; i++) {
            AdProvider provider = provider(key, networks[i]);
            if (provider != null && !TextUtils.isEmpty(provider.getUnitId())) {
                provider.loadAd();
                return;
            }
        }
    }

    private static AdProvider provider(String key, int network) {
        Map<Integer, AdProvider> keyProviders = providers.get(key);
        if (keyProviders == null) {
            keyProviders = new LinkedHashMap<>();
            providers.put(key, keyProviders);
        }
        AdProvider provider = keyProviders.get(network);
        // A cached provider is reused; otherwise the first factory result that is not null is
        // cached. When no factory knows the network, nothing is cached and the next call asks the
        // factories again.
        for (int i = 0; provider == null && i < factories.size(); i++) {
            // The key is passed as the unit key, and the provider looks up its unit id from it.
            provider = factories.get(i).create(context, network, key);
            if (provider != null) {
                keyProviders.put(network, provider);
            }
        }
        return provider;
    }

    private static AdProvider readyProvider(String key) {
        Map<Integer, AdProvider> keyProviders = providers.get(key);
        if (keyProviders == null) {
            return null;
        }
        // Walks the configured order rather than the cache order, so the config's priority decides
        // which ready ad is used.
        for (int network : networksFor(key)) {
            AdProvider provider = keyProviders.get(network);
            if (provider != null && provider.isReady()) {
                return provider;
            }
        }
        return null;
    }

    static void onRequested(AdProvider provider) {
        for (InterstitialListener listener : listeners) {
            listener.onAdRequested(provider);
        }
    }

    static void onLoaded(AdProvider provider) {
        for (InterstitialListener listener : listeners) {
            listener.onAdLoaded(provider);
        }
    }

    static void onOpened(AdProvider provider) {
        for (InterstitialListener listener : listeners) {
            listener.onAdCompleted(provider);
        }
    }

    static void onClosed(AdProvider provider) {
        for (InterstitialListener listener : listeners) {
            listener.onAdClosed(provider);
        }
    }

    // A refusal: the listeners hear it and the next network of the key is asked.
    static void onFailed(AdProvider provider, String key) {
        for (InterstitialListener listener : listeners) {
            listener.onAdFailed(provider);
        }
        int[] networks = networksFor(key);
        Map<Integer, AdProvider> keyProviders = providers.get(key);
        for (int i = 0; keyProviders != null && i < networks.length; i++) {
            // Finds the failed provider by identity. For example, with order {3, 2, 15} and
            // network 3's provider failing, loadFrom starts at index 1 and asks 2. If the order no
            // longer contains that provider, the chain stops.
            if (keyProviders.get(networks[i]) == provider) {
                loadFrom(key, i + 1);
                return;
            }
        }
    }
}
