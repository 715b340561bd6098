/*
 * Gives every subclass a toString that returns AppGlobals.serializer.toJson applied to the object.
 */
package app.store;

public class DataObject {
    @Override
    public String toString(){
        return com.zensatec.prizes.master.game.AppGlobals.serializer.toJson(this);
    }
}
