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

    public boolean isSelected() {
        return isChecked();
    }

    public void setSelected(boolean selected) {
        setChecked(selected);
    }
}
