/*
 * Holds one evolution filter category together with a selection flag that can be changed after
 * construction. Only the flag is mutable, so a list of these items can track which categories are
 * selected.
 */
package app.core;

import com.renvevan.R;

public class EvoCategoryFilterItem implements Countable {
    private EvoFilterCategory category;
    private boolean selected;

    public EvoCategoryFilterItem(EvoFilterCategory category, boolean selected) {
        this.category = category;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return R.layout.item_filter_evo_categories;
    }

    public EvoFilterCategory getCategory() {
        return category;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
