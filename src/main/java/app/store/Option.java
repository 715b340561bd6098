/*
 * Holds a label and count pair, set only by the constructor and printed through DataObject.
 */
package app.store;

public class Option extends DataObject{
    private String label;
    private int count;

    public Option(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
