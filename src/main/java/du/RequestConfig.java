/*
 * Holds a request description read from JSON through JsonKey fields: type, headers, parameters and
 * a title that has no getter. Headers and params start as empty maps, so without JSON values the
 * getters return empty maps rather than null.
 */
package du;

import json.JsonKey;

import java.util.HashMap;
import java.util.Map;

public class RequestConfig {
    @JsonKey(value = "")
    private Map<String, String> headers = new HashMap();
    @JsonKey(value = "")
    private Map<String, String> params = new HashMap();
    @JsonKey(value = "")
    private String title = null;
    @JsonKey(value = "")
    private String type;

    public String getType() {
        return this.type;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }
}
