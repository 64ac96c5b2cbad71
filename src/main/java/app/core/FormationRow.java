package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A row of up to three formations in the formation picker.
 */
@Getter
public class FormationRow implements Countable {

    private FormationModel first;

    private FormationModel second;

    private FormationModel third;

    @Override
    public int getCount() {
        return R.layout.item_formation_3_items;
    }

    public FormationRow(FormationModel first, FormationModel second, FormationModel third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Selects the formation of this row with the given name and clears the others; true when
     * any of the three changed, so the row needs redrawing.
     */
    public boolean selectByName(String name) {
        boolean changed = false;
        for (FormationModel model : new FormationModel[]{first, second, third}) {
            if (model == null) continue;
            boolean match = model.getName() != null && model.getName().equals(name);
            changed |= model.isSelected() != match;
            model.setSelected(match);
        }
        return changed;
    }
}
