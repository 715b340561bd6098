/*
 * Groups encoded ad identifiers that are decoded into static strings when the class first loads,
 * so every read after that gets the decoded text. The seven key fields are final and can't be
 * replaced at runtime. The value fields, including the offerwall app id and security token, are
 * left assignable, so other code can overwrite them.
 */
package app.ads;

import codec.StringDecoder;

public class AdKeys {
    public static final String keyOne = StringDecoder.decode(new byte[]{}, "");
    public static final String keyTwo = StringDecoder.decode(new byte[]{}, "");
    public static final String keyThree = StringDecoder.decode(new byte[]{}, "");
    public static final String keyFour = StringDecoder.decode(new byte[]{}, "");
    public static final String keyFive = StringDecoder.decode(new byte[]{}, "");
    public static final String keySix = StringDecoder.decode(new byte[]{}, "");
    public static final String keySeven = StringDecoder.decode(new byte[]{}, "");
    public static String valueOne = StringDecoder.decode(new byte[]{}, "");
    public static String valueTwo = StringDecoder.decode(new byte[]{}, "");
    public static String offerwallAppId = StringDecoder.decode(new byte[]{}, "");
    public static String offerwallSecurityToken = StringDecoder.decode(new byte[]{}, "");
    public static String valueFive = StringDecoder.decode(new byte[]{}, "");
    public static String valueSix = StringDecoder.decode(new byte[]{}, "");
    public static String valueSeven = StringDecoder.decode(new byte[]{}, "");
}
