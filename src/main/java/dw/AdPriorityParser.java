/*
 * Parses a JSON object whose values each hold optional priority, limit and interval numbers,
 * storing one AdPriority per top-level key in AdPriorityStore.priorities.
 */
package dw;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import codec.StringDecoder;
import f.AdPriorityStore;

public class AdPriorityParser {
    public static void parseAdPriorities(String config) {
        try {
            JSONObject json = new JSONObject(config);
            Iterator keys = json.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                AdPriorityStore.AdPriority adPriority = new AdPriorityStore.AdPriority();
                JSONObject entryJson = json.getJSONObject(key);
                // An absent field keeps AdPriority's default value, so each of the three fields is
                // optional.
                if (entryJson.has(StringDecoder.decode(new byte[]{}, ""))) {
                    adPriority.priority = entryJson.getInt(StringDecoder.decode(new byte[]{}, ""));
                }
                if (entryJson.has(StringDecoder.decode(new byte[]{}, ""))) {
                    adPriority.limit = entryJson.getInt(StringDecoder.decode(new byte[]{}, ""));
                }
                // The config value is in seconds and is scaled by 1000 in int arithmetic, so 30
                // becomes 30000.
                if (entryJson.has(StringDecoder.decode(new byte[]{}, ""))) {
                    // stored in milliseconds
                    adPriority.intervalMillis = entryJson.getInt(StringDecoder.decode(new byte[]{}, "")) * 1000;
                }
                // A repeated key replaces the stored entry; a value that is not an object throws
                // JSONException, which ends the loop while keeping the entries already stored.
                AdPriorityStore.priorities.put(key, adPriority);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
