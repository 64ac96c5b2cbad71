/*
 * Immutable wrapper holding one label string given at construction.
 */
package app.core;

public class LabelHolder {

    private String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
