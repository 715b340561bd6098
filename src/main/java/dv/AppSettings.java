/*
 * Holds app-wide mutable flags as public statics; the ad adapters copy testMode once when their
 * classes load.
 */
package dv;

public class AppSettings {
    public static String userId = "";
    public static boolean adsEnabled = true;
    public static boolean networkAvailable = true;
    public static boolean resumed = true;
    public static boolean gameReady = false;
    public static boolean testMode = false;
}
