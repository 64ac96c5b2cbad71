package app.core;

/**
 * A club, league or nation option of a filter list; a null id marks a section header. Selected
 * is the option's checked state, which the list rows toggle.
 */
public class SelectableFilterItem extends SelectionItem {

    public SelectableFilterItem(String id, String name, boolean selected) {
        super(id, name);
        setChecked(selected);
    }

    /**
     * The option this row applies as a filter; a section header (null id) has none.
     */
    public FilterOption getFilter() {
        return getId() == null ? null : this;
    }

    public boolean isSelected() {
        return isChecked();
    }

    public void setSelected(boolean selected) {
        setChecked(selected);
    }
}
