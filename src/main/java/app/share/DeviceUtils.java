/*
 * Groups small device helpers: screen size and density readings, typed reads and writes on the
 * default shared preferences, dp-to-pixel conversion, a network-type label, and checks for proxy
 * settings and VPN-like interfaces. The preference helpers share one cached SharedPreferences
 * instance, created from the context of the first call that passes a non-null one. The int arrays
 * at the end are view state sets built from platform attributes.
 */
package app.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import codec.StringDecoder;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class DeviceUtils {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Returns the smaller display dimension when the orientation is portrait or landscape, so a
     * 1080x1920 screen gives 1080 either way. For any other orientation value it returns the width
     * without comparing.
     */
    public static int getScreenShortSide(Context ctx) {
        Resources resources = ctx.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (Configuration.ORIENTATION_PORTRAIT == resources.getConfiguration().orientation) {
            return dm.heightPixels > dm.widthPixels ? dm.widthPixels : dm.heightPixels;
        }
        if (Configuration.ORIENTATION_LANDSCAPE == resources.getConfiguration().orientation) {
            return dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
        }
        return dm.widthPixels;
    }

    public static int getDensityDpi(Context ctx) {
        return ctx.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Null until the first preference call with a non-null context, then reused by every getter
     * and setter for the life of the process.
     */
    private static SharedPreferences prefs;

    public static void putFloatPref(Context context, String key, float value) {
        // A null context makes each setter a silent no-op and each getter return its default.
        if (context == null)
            return;
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        final Editor editor = prefs.edit();
        editor.putFloat(key, value);
        // apply commits in the background, so the call returns before the value reaches disk,
        // though later reads through prefs already see it.
        editor.apply();
    }

    public static void putStringPref(Context context, String key, String value) {
        if (context == null)
            return;
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        final Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        if (context == null)
            return;
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        final Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static float getFloatPref(Context context, String key, float defaultValue) {
        if (context == null)
            return defaultValue;
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }

        return prefs.getFloat(key, defaultValue);
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        if (context == null)
            return defaultValue;
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }

        return prefs.getString(key, defaultValue);
    }

    /**
     * The boxed default is unboxed when passed to getBoolean, so with a non-null context it must
     * not be null.
     */
    public static Boolean getBooleanPref(Context context, String key, Boolean defaultValue) {
        if (context == null)
            return defaultValue;
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }

        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Multiplies by the display density scale and rounds to the nearest integer, e.g. 10 dp at
     * density 2.625 gives 26.25, which rounds to 26. The context must not be null because it is
     * not checked.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    /**
     * Null or empty input gives an empty string. Otherwise every match of a decoded pattern
     * becomes a single space and the ends are trimmed.
     */
    public static String normalizeSpaces(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        return text.replaceAll(StringDecoder.decode(new byte[]{}, ""), " ").trim();
    }

    /**
     * Returns an empty string for a null context or a missing service. It returns decoded labels
     * for Wi-Fi, for other types and for no active network. For mobile it returns the network's
     * extra info after space normalising, or a decoded label when that is absent.
     */
    public static String getNetworkTypeName(Context context) {
        if (context == null) {
            return "";
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (cm == null) {
            return "";
        }

        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return StringDecoder.decode(new byte[]{}, "");
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // getExtraInfo may return null, so it is normalised only when present. The isEmpty
                // check then covers both null and text that trims to nothing.
                String ext = info.getExtraInfo();
                if (ext != null) {
                    ext = normalizeSpaces(ext);
                }
                if (TextUtils.isEmpty(ext)) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                return ext;
            } else {
                return StringDecoder.decode(new byte[]{}, "");
            }
        } else {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    /**
     * Reads four JVM system properties by decoded names and reports true when any of them is set,
     * whatever its value.
     */
    public static boolean isProxy() {
        Properties props = System.getProperties();
        String proxyHost = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String httpPort = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String socksHost = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String socksPort = props.getProperty(StringDecoder.decode(new byte[]{}, ""));

        return (proxyHost != null || httpPort != null || socksHost != null || socksPort != null);
    }

    /**
     * Walks every network interface and returns true on the first name that contains either of two
     * decoded substrings or equals a decoded name. A SocketException while listing interfaces is
     * logged and treated as no match.
     */
    public static boolean hasVpnInterface() {
        List<NetworkInterface> interfaces;
        try {
            interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces) {
                String name = intf.getName();
                // A null name becomes empty, so the string checks below cannot throw.
                if (name == null) {
                    name = "";
                }
                if (name.contains(StringDecoder.decode(new byte[]{}, "")) ||
                        name.equals(StringDecoder.decode(new byte[]{}, "")) ||
                        name.contains(StringDecoder.decode(new byte[]{}, ""))
                        ) {
                    return true;
                }
            }
        } catch (SocketException e) {
            Log.e(StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""));
        }
        return false;
    }

    /**
     * In a state list an empty set matches every state, so it serves as the fallback entry.
     */
    public static int[] EMPTY_STATE = new int[0];

    public static int[] STATE_PRESSED_ENABLED = new int[]{
            android.R.attr.state_pressed,
            android.R.attr.state_enabled};
    public static int[] STATE_PRESSED = new int[]{
            android.R.attr.state_pressed};
    public static int[] STATE_SELECTED = new int[]{
            android.R.attr.state_selected};
    public static int[] STATE_CHECKED = new int[]{
            android.R.attr.state_checked};

    /**
     * A negated attribute id means the enabled state must be absent, i.e. the view is disabled.
     */
    public static int[] STATE_DISABLED = new int[]{
            -android.R.attr.state_enabled};

    public static int[] STATE_ENABLED = new int[]{
            android.R.attr.state_enabled};
}
