package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * A club, league or nation option of a filter list; a null id marks a section header.
 */
@Getter
@Setter
public class SelectableFilterItem extends SelectionItem {

    private boolean selected;

    public SelectableFilterItem(String id, String name, boolean selected) {
        super(id, name);
        this.selected = selected;
    }
}
