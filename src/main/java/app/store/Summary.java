/*
 * Public title and description fields, marked with JsonKey and printed through DataObject.
 */
package app.store;

import json.JsonKey;

public class Summary extends DataObject{
    @JsonKey(value = "") public String title;
    @JsonKey(value = "") public String description;
}
