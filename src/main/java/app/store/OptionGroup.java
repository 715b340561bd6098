/*
 * Wraps a list of Option entries; setOptions stores the given list reference as is.
 */
package app.store;

import java.util.List;

public class OptionGroup extends DataObject{
    private List<Option> options;

    public void setOptions(List<Option> options) {
        this.options = options;
    }
}
