/*
 * Forwards each analytics event to two sinks: Umeng's MobclickAgent, which is always called, and
 * the logger held in App.instance.analytics, which is called only when that field is non-null. The
 * second sink receives its values in a Bundle built for that call.
 */
package app.share;

import android.content.Context;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.zensatec.prizes.master.App;
import codec.StringDecoder;

import java.util.Map;

public class AnalyticsHelper {
    public static void logEventWithParam(Context context, String eventName, String value) {
        MobclickAgent.onEvent(context, eventName, value);
        Bundle bundle = new Bundle();
        // The single value is stored under a fixed decoded key, so the second logger receives a
        // one-entry bundle.
        bundle.putString(StringDecoder.decode(new byte[]{}, ""), value);
        if (App.instance.analytics != null)
            App.instance.analytics.logEvent(eventName, bundle);
    }

    public static void logEvent(Context context, String eventName) {
        MobclickAgent.onEvent(context, eventName);
        if (App.instance.analytics != null)
            App.instance.analytics.logEvent(eventName, null);
    }

    public static void logEventWithParams(Context context, String eventName, Map<String, String> params) {
        MobclickAgent.onEvent(context, eventName, params);
        if (App.instance.analytics != null) {
            Bundle bundle = new Bundle();
            // Every map entry is copied as a string pair, so keys and values reach both sinks
            // unchanged.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            App.instance.analytics.logEvent(eventName, bundle);
        }
    }

    public static void onEventValue(Context context, String eventName, Map<String, String> params, int value) {
        MobclickAgent.onEventValue(context, eventName, params, value);
        if (App.instance.analytics != null) {
            Bundle bundle = new Bundle();
            // Only the integer value reaches the second logger, under a decoded key. The params
            // map goes to Umeng alone.
            bundle.putInt(StringDecoder.decode(new byte[]{}, ""), value);
            App.instance.analytics.logEvent(eventName, bundle);
        }

    }
}
