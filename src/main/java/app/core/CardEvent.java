package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * One row of a text-with-icon list dialog: an image (a path, loaded from the web when it holds
 * "http", or the name of a bundled bitmap), its text, the type code of the dialog it belongs to
 * (which comes back with the pick), and its value. A null value marks a group title row. Radio
 * rows use the radio layout and are marked at once when tapped.
 */
@Getter
public class CardEvent {
    private String imagePath;
    private String imageName;
    private String text;
    private int type;
    private String value;
    @Setter
    private boolean selected;
    private boolean radio;

    public CardEvent(String imagePath, String imageName, String text, int type, String value) {
        this(imagePath, imageName, text, type, value, false, false);
    }

    public CardEvent(String imagePath, String imageName, String text, int type, String value, boolean selected, boolean radio) {
        this.imagePath = imagePath;
        this.imageName = imageName;
        this.text = text;
        this.type = type;
        this.value = value;
        this.selected = selected;
        this.radio = radio;
    }

    public String getId() {
        return value;
    }

    public String getData() {
        return value;
    }

    public String getTitle() {
        return text;
    }

    public int getRequestCode() {
        return type;
    }

    public int getDialogType() {
        return type;
    }

    public boolean isChecked() {
        return selected;
    }

    public boolean isSelectable() {
        return radio;
    }
}
