/*
 * Person record with an id, a type, a name, and separate first and last names. Each field is
 * filled by its own setter and marked with JsonKey for the serializer behind DataObject.toString.
 * Nothing in this class reads the fields back.
 */
package app.store;

import json.JsonKey;

public class Profile extends DataObject{
    @JsonKey(value = "") private String lastName;
    @JsonKey(value = "") private String name;
    @JsonKey(value = "") private String type;
    @JsonKey(value = "") private String id;
    @JsonKey(value = "") private String firstName;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
