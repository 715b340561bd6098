/*
 * Packs five ad event fields into a Profile and forwards its toString() form to
 * MainModule.callback.adEvent, so that callback must be set before the first call.
 */
package dw;

import app.store.Profile;
import app.core.MainModule;

public class AdEventLogger {


    public static void logAdEvent(String firstName, String type, String id, String name, String lastName) {
        Profile profile = new Profile();
        profile.setFirstName(firstName);
        profile.setType(type);
        profile.setId(id);
        profile.setName(name);
        profile.setLastName(lastName);
        MainModule.callback.adEvent(profile.toString());

    }

}
