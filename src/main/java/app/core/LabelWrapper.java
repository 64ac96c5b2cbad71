/*
 * Holds one text string set at construction and read through its getter.
 */
package app.core;

public class LabelWrapper {
    private String text;

    public LabelWrapper(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
