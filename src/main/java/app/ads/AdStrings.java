/*
 * Holds string values that StringDecoder decodes once, when the class is first initialised, and
 * exposes them to other ad code as static fields.
 */
package app.ads;

import codec.StringDecoder;

public class AdStrings {

    /**
     * Only EMPTY is final. The config fields below are plain public statics, so any code can
     * reassign them at runtime.
     */
    public static final String EMPTY = StringDecoder.decode(new byte[]{},
            "");

    /**
     * config1 to config13 are each decoded in declaration order during class initialisation,
     * before any of them can be read.
     */
    public static String config1 = StringDecoder.decode(new byte[]{},
            "");

    public static String config2 = StringDecoder.decode(new byte[]{},
            "");

    public static String config3 = StringDecoder.decode(new byte[]{},
            "");

    public static String config4 = StringDecoder.decode(new byte[]{},
            "");

    public static String config5 = StringDecoder.decode(new byte[]{},
            "");

    public static String config6 = StringDecoder.decode(new byte[]{},
            "");

    public static String config7 = StringDecoder.decode(new byte[]{},
            "");

    public static String config8 = StringDecoder.decode(new byte[]{},
            "");

    public static String config9 = StringDecoder.decode(new byte[]{},
            "");

    public static String config10 = StringDecoder.decode(new byte[]{},
            "");

    public static String config11 = StringDecoder.decode(new byte[]{},
            "");

    public static String config12 = StringDecoder.decode(new byte[]{},
            "");

    public static String config13 = StringDecoder.decode(new byte[]{},
            "");
}
