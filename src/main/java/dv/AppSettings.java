package dv;

public class AppSettings {
    public static String cachePrefix = "";
    public static boolean adsEnabled = true;
    public static boolean videoEnabled = true;
    public static boolean interstitialEnabled = true;
    public static boolean debugEnabled = false;
    public static boolean testMode = false;
}
