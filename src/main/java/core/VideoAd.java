/*
 * A rewarded video for one unit key. load takes the key's network order from SplashStore, and
 * loadNext requests from one network at a time, creating an adapter per network id and caching it.
 * A failure comes back through adapterListener.onAdFailed, which tells the game and asks the next
 * network. show plays the first cached adapter that reports a loaded ad. adapterListener passes
 * every event to SplashStore.listener and the game-facing ones to MainModule.callback, tagged with
 * the latest placement and the adapter's networkName.
 */
package core;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.MainModule;
import mediation.BaseAdapter;
import mediation.BaseAdapterListener;
import mediation.SplashStore;

// The rewarded video of one ad unit key: asks the networks in order until one has an ad, and tells the game.
public class VideoAd {

    private final Activity activity;
    private final String unitKey;
    /**
     * Insertion order is the order in which adapters were first created, and loadedAdapter checks
     * them in that order; adapters are reused across loads until recycle.
     */
    private final Map<Integer, BaseAdapter> adapters = new LinkedHashMap<>();
    private int[] networks;
    private int next;
    /**
     * The placement last passed to load or show; every later callback is tagged with it, so an
     * overlapping load and show share one label.
     */
    private String placement;
    private boolean rewarded;

    public VideoAd(Activity activity, String unitKey) {
        this.activity = activity;
        this.unitKey = unitKey;
    }

    public void load(String placement) {
        this.placement = placement;
        // When any cached adapter already holds an ad, no new request is made.
        if (isLoaded(placement)) {
            return;
        }
        networks = SplashStore.networksFor(unitKey);
        next = 0;
        loadNext();
    }

    public boolean isLoaded(String placement) {
        return loadedAdapter() != null;
    }

    public void show(String placement) {
        this.placement = placement;
        BaseAdapter adapter = loadedAdapter();
        if (adapter != null) {
            // Reset before each show, so a close with no onAdRewarded before it reports false.
            rewarded = false;
            adapter.showAd();
        }
    }

    public void recycle() {
        adapters.clear();
        // A null order ends any running loadNext chain, so a late failure asks no further network.
        networks = null;
    }

    // Asks the next network that has an adapter; a refusal comes back through onAdFailed and asks the one after.
    private void loadNext() {
        while (networks != null && next < networks.length) {
            // For example, with networks {3, 15}, network 3's adapter is created, cached and
            // asked; if it fails, onAdFailed calls loadNext, which asks 15. A network that
            // SplashStore cannot build an adapter for is skipped without any report.
            int network = networks[next++];
            BaseAdapter adapter = adapters.get(network);
            if (adapter == null) {
                adapter = SplashStore.createAdapter(activity, network, unitKey, adapterListener);
                if (adapter == null) {
                    continue;
                }
                adapters.put(network, adapter);
            }
            adapter.loadAd();
            // Only one request at a time; the next network is reached only through onAdFailed.
            return;
        }
    }

    private BaseAdapter loadedAdapter() {
        for (BaseAdapter adapter : adapters.values()) {
            if (adapter.isAdLoaded()) {
                return adapter;
            }
        }
        return null;
    }

    private final BaseAdapterListener adapterListener = new BaseAdapterListener() {
        @Override
        public void onAdReady(BaseAdapter adapter) {
            SplashStore.listener.onAdReady(adapter);
        }

        @Override
        public void onAdRequested(BaseAdapter adapter) {
            SplashStore.listener.onAdRequested(adapter);
        }

        @Override
        public void onAdFailed(BaseAdapter adapter, int errorCode, String message) {
            SplashStore.listener.onAdFailed(adapter, errorCode, message);
            MainModule.callback.onVideoAdLoadFail(placement, adapter.networkName);
            loadNext();
        }

        @Override
        public void onAdShown(BaseAdapter adapter) {
            SplashStore.listener.onAdShown(adapter);
            MainModule.callback.onVideoAdOpen(placement, adapter.networkName);
        }

        @Override
        public void onAdClicked(BaseAdapter adapter) {
            SplashStore.listener.onAdClicked(adapter);
        }

        @Override
        public void onAdClosed(BaseAdapter adapter) {
            SplashStore.listener.onAdClosed(adapter);
            // rewarded tells the game whether onAdRewarded came during this show.
            MainModule.callback.onVideoAdClose(placement, adapter.networkName, rewarded);
        }

        @Override
        public void onAdRewarded(BaseAdapter adapter) {
            SplashStore.listener.onAdRewarded(adapter);
            rewarded = true;
            MainModule.callback.onVideoAdRewarded(placement, adapter.networkName);
        }
    };
}
