package app.core;

import java.util.Arrays;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Event carrying a dialog title, an item array and an int type. Lombok generates the getters and
 * equals/hashCode over all three fields, and toString prints the items with Arrays.deepToString.
 */
@EqualsAndHashCode
public class ShowListDialogEvent {
    @Getter
    private String title;
    @Getter
    private String[] items;
    @Getter
    private int type;

    public ShowListDialogEvent(String title, String[] items, int type) {
        this.title = title;
        this.items = items;
        this.type = type;
    }

    @Override
    public String toString() {
        return "ShowListDialogWithTypeEvent(title=" + getTitle() + ", items=" + Arrays.deepToString(getItems())
                + ", type=" + getType() + ")";
    }

}
