/*
 * Pairs an int index with a String label; both are set once in the constructor and read through
 * getters.
 */
package app.core;

public class IndexedLabel {

    private int index;

    private String label;

    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }
}
