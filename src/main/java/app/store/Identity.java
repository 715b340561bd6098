/*
 * Stores an id and a type, filled through setters, marked with JsonKey and printed through
 * DataObject.toString.
 */
package app.store;

import json.JsonKey;

public class Identity extends DataObject{
    @JsonKey(value = "") private String id;
    @JsonKey(value = "") private String type;

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
