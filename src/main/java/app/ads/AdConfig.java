package app.ads;

import strings.StringDecoder;

public class AdConfig {

    public static String configValue = StringDecoder.decode(new byte[]{}, "");

}
