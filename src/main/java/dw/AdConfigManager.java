/*
 * Turns a JSON ad configuration into the runtime tables used by the banner, reward, interstitial
 * and splash ad hosts. applyJson parses text with Gson into ConfigPayload and hands it to
 * applyConfig, which handles each ad type in turn: the network name list becomes an int id array
 * for that host, and the placement map becomes AdPlacement entries while unit ids are recorded per
 * network in that type's PlatformIds group. The four static groups are shared state that the
 * adapters read through getIdMap. Sections missing from the payload leave earlier settings
 * untouched, and an exception ends the pass without rethrowing.
 */
package dw;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zensatec.prizes.master.game.AppGlobals;

import json.JsonKey;
import com.ads.AdNetworkIds;
import app.share.DebugLog;
import codec.StringDecoder;
import f.AdPlacement;
import interstitial.InterstitialStore;
import adbase.AdViewHolderHost;
import i.BitmapCache;
import mediation.SplashStore;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AdConfigManager {
    /**
     * One id group per ad type; these references never change, but the maps inside them are filled
     * or replaced as config arrives.
     */
    public static final PlatformIds bannerGroup = new PlatformIds();
    public static final PlatformIds interstitialGroup = new PlatformIds();
    public static final PlatformIds rewardGroup = new PlatformIds();
    public static final PlatformIds splashGroup = new PlatformIds();

    /**
     * A network name list for a whole ad type plus its enabled switch; names are matched through
     * AdNetworkIds.indexOf, keeping their config order.
     */
    class NetworkConfig {
        @JsonKey(value = "")
        boolean enabled;
        @JsonKey(value = "")
        String[] names;

        NetworkConfig() {
        }
    }

    /**
     * One placement: its enabled flag and its units, each naming a network and optionally that
     * network's unit id.
     */
    class PlacementConfig {
        @JsonKey(value = "")
        boolean enabled;
        @JsonKey(value = "")
        AdUnitConfig[] units;

        PlacementConfig() {
        }
    }

    public class ConfigPayload {
        @JsonKey(value = "")
        NetworkConfig bannerIds;
        @JsonKey(value = "")
        Map<String, PlacementConfig> bannerUnits;
        @JsonKey(value = "")
        NetworkConfig interstitialIds;
        @JsonKey(value = "")
        Map<String, PlacementConfig> interstitialUnits;
        @JsonKey(value = "")
        NetworkConfig rewardIds;
        @JsonKey(value = "")
        Map<String, PlacementConfig> rewardUnits;
        @JsonKey(value = "")
        NetworkConfig splashIds;
        @JsonKey(value = "")
        Map<String, PlacementConfig> splashUnits;

        public ConfigPayload() {
        }
    }

    class AdUnitConfig {
        @JsonKey(value = "")
        String id;
        @JsonKey(value = "")
        String name;

        AdUnitConfig() {
        }
    }

    /**
     * Maps placement key to unit id, one map per network; entries accumulate across config loads
     * because buildUnits only puts and never clears.
     */
    public static class PlatformIds {
        public Map<String, String> adMobIds = new HashMap();
        public Map<String, String> facebookIds = new HashMap();
        public Map<String, String> adMobSecondIds = new HashMap();

        public PlatformIds() {
        }
    }

    public static void applyJson(String json) {
        try {
            applyConfig(new Gson().fromJson(json, ConfigPayload.class));
        } catch (Exception e) {
        }
    }

    public static void applyConfig(ConfigPayload config) {
        try {
            DebugLog.v(StringDecoder.decode(new byte[]{}, ""), AppGlobals.serializer.toJson(config));
            // Each section is applied only when present, so a partial payload updates just the ad
            // types it mentions.
            if (config.bannerIds != null) {
                // toNetworkIds returns null when no name is recognised, and that null is passed on
                // to the host as is.
                AdViewHolderHost.setBannerNetworks(toNetworkIds(config.bannerIds), config.bannerIds.enabled);
            }
            if (config.bannerUnits != null) {
                Map<String, AdPlacement> placements = buildUnits(config.bannerUnits, bannerGroup);
                // A null table, meaning no placement had a recognised network, keeps the previous
                // placement table.
                if (placements != null) {
                    AdViewHolderHost.bannerPlacements = placements;
                }
            }
            if (config.rewardIds != null) {
                AdViewHolderHost.setRewardNetworks(toNetworkIds(config.rewardIds), config.rewardIds.enabled);
            }
            if (config.rewardUnits != null) {
                Map<String, AdPlacement> placements = buildUnits(config.rewardUnits, rewardGroup);
                if (placements != null) {
                    AdViewHolderHost.rewardPlacements = placements;
                }
            }
            if (config.interstitialIds != null) {
                InterstitialStore.setInterstitialNetworks(toNetworkIds(config.interstitialIds), config.interstitialIds.enabled);
            }
            if (config.interstitialUnits != null) {
                Map<String, AdPlacement> placements = buildUnits(config.interstitialUnits, interstitialGroup);
                if (placements != null) {
                    InterstitialStore.interstitialPlacements = placements;
                }
            }
            // Runs on every pass that gets this far, whichever sections the payload contained.
            if (BitmapCache.getInstance() != null) {
                BitmapCache.getInstance().recycle();
            }
            if (config.splashIds != null) {
                SplashStore.setSplashNetworks(toNetworkIds(config.splashIds), config.splashIds.enabled);
            }
            if (config.splashUnits != null) {
                Map<String, AdPlacement> placements = buildUnits(config.splashUnits, splashGroup);
                if (placements != null) {
                    SplashStore.splashPlacements = placements;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the placement table for one ad type and, as a side effect, stores each unit id in
     * platformIds under the placement key. Example: key "home" with units [admob with id A, an
     * unrecognised name, facebook without id] gives networks [ADMOB, FACEBOOK] in config order and
     * records A only in adMobIds. Returns null when no placement yields a recognised network.
     */
    private static Map<String, AdPlacement> buildUnits(Map<String, PlacementConfig> map, PlatformIds platformIds) {
        Map<String, AdPlacement> result = null;
        for (Map.Entry<String, PlacementConfig> entry : map.entrySet()) {
            String key = entry.getKey();
            PlacementConfig placementConfig = entry.getValue();
            // Placements with an empty key or no unit array are skipped entirely.
            if (!TextUtils.isEmpty(key) && placementConfig.units != null) {
                List list = new LinkedList();
                for (AdUnitConfig adUnitConfig : placementConfig.units) {
                    int networkId = AdNetworkIds.indexOf(adUnitConfig.name);
                    // Unrecognised names are dropped; a recognised unit without an id still counts
                    // as a network for the placement.
                    if (networkId != -1) {
                        list.add(Integer.valueOf(networkId));
                        if (!TextUtils.isEmpty(adUnitConfig.id)) {
                            // Only the Facebook and both AdMob id sets are recorded; other
                            // recognised networks, such as IRONSOURCE, appear in the network list
                            // with no stored id.
                            switch (networkId) {
                                case AdNetworkIds.FACEBOOK:
                                    platformIds.facebookIds = putUnitId(platformIds.facebookIds, key, adUnitConfig);
                                    break;
                                case AdNetworkIds.ADMOB:
                                    platformIds.adMobIds = putUnitId(platformIds.adMobIds, key, adUnitConfig);
                                    break;
                                case AdNetworkIds.ADMOB_SECOND:
                                    platformIds.adMobSecondIds = putUnitId(platformIds.adMobSecondIds, key, adUnitConfig);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                // A placement left with no recognised network gets no entry in the result.
                if (list.size() > 0) {
                    if (result == null) {
                        result = new HashMap();
                    }
                    int[] ids = new int[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        ids[i] = ((Integer) list.get(i)).intValue();
                    }
                    AdPlacement adPlacement = new AdPlacement();
                    adPlacement.networks = ids;
                    adPlacement.enabled = placementConfig.enabled;
                    result.put(key, adPlacement);
                }
            }
        }
        return result;
    }

    /**
     * Creates the map when null and returns it so the caller can store it back; a repeated key
     * overwrites the earlier id, so the last unit listed for a network wins.
     */
    private static Map<String, String> putUnitId(Map<String, String> map, String key, AdUnitConfig adUnitConfig) {
        if (map == null) {
            map = new HashMap();
        }
        map.put(key, adUnitConfig.id);
        return map;
    }

    /**
     * Converts names to ids in the given order and drops unrecognised ones. Returns null for a
     * missing list or when nothing is recognised; with two names of which only the first is
     * recognised, the array has one element.
     */
    private static int[] toNetworkIds(NetworkConfig networkConfig) {
        if (networkConfig == null || networkConfig.names == null) {
            return null;
        }
        List list = new LinkedList();
        for (String name : networkConfig.names) {
            int networkId = AdNetworkIds.indexOf(name);
            if (networkId != -1) {
                list.add(Integer.valueOf(networkId));
            }
        }
        if (list.size() <= 0) {
            return null;
        }
        int[] ids = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ids[i] = ((Integer) list.get(i)).intValue();
        }
        return ids;
    }
}
