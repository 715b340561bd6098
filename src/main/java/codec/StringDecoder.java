package codec;

import java.nio.charset.StandardCharsets;

public class StringDecoder {

    // Returns the bytes as they stand; the key is not applied, so the project's hidden strings stay hidden ("").
    public static String decode(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
