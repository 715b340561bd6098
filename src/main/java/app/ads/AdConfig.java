/*
 * Holds one reassignable ad setting, decoded when the class first loads.
 */
package app.ads;

import codec.StringDecoder;

public class AdConfig {

    public static String configValue = StringDecoder.decode(new byte[]{}, "");

}
