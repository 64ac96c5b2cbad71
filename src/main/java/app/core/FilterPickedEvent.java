package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * A value picked in a list dialog, with the dialog's type as request code.
 */
@Getter
@AllArgsConstructor
public class FilterPickedEvent {
    private String value;
    private int requestCode;

    public String getPicked() {
        return value;
    }

    public String getPresetName() {
        return value;
    }

    public String getCategoryId() {
        return value;
    }
}
