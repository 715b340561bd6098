/*
 * Exposes a url and a key through getters only; this class never assigns either field.
 */
package app.store;

import json.JsonKey;

public class Resource extends DataObject{
    @JsonKey(value = "") private String url;
    @JsonKey(value = "") private String key;

    public String getKey(){
        return key;
    }
    public String getUrl(){
        return url;
    }
}
