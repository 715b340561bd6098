package f;

import java.util.HashMap;
import java.util.Map;

// The game's limits per interstitial key (master_adLimitConfig_master).
public class AdPriorityStore {

    public static Map<String, AdPriority> priorities = new HashMap<>();

    public static class AdPriority {
        public int priority;
        // how many times the key may show in a run; 0 means no limit.
        public int limit;
        // the least time between two shows of the key.
        public long intervalMillis;
    }
}
