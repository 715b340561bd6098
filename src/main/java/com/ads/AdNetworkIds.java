package com.ads;

// The ad networks the game's ad config names, at the ids the adapter factories use.
public class AdNetworkIds {

    public static final int FACEBOOK = 2;
    public static final int ADMOB = 3;
    public static final int IRONSOURCE = 15;
    public static final int ADMOB_SECOND = 18;

    // The id of the network with that name, or -1 for a name it does not know.
    public static int indexOf(String name) {
        if ("facebook".equals(name)) {
            return FACEBOOK;
        } else if ("admob".equals(name)) {
            return ADMOB;
        } else if ("ironsource".equals(name)) {
            return IRONSOURCE;
        } else if ("admob2".equals(name)) {
            return ADMOB_SECOND;
        }
        return -1;
    }
}
