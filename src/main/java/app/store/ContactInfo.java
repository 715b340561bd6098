/*
 * Holds a phone number, country code and email in write-only fields marked with JsonKey, and gets
 * its text form from DataObject's serializer-backed toString.
 */
package app.store;

import json.JsonKey;

public class ContactInfo extends DataObject{
    @JsonKey(value = "") private String phone;
    @JsonKey(value = "") private String countryCode;
    @JsonKey(value = "") private String email;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
