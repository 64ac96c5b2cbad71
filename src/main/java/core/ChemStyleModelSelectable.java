package core;

import com.renvevan.model.ChemStyleModel;

import app.core.ChemStyleTypeItem;

/**
 * A chem style of the card creator's cosmetics list, shown as a chem style type row (its name and
 * icon) and marked when it is the card's chem style. A tap hands back this item.
 */
public class ChemStyleModelSelectable extends ChemStyleTypeItem {

    private final ChemStyleModel chemStyleModel;
    private final boolean selected;

    public ChemStyleModelSelectable(ChemStyleModel chemStyleModel, boolean selected) {
        super(chemStyleModel.getName(), chemStyleModel.getName(), false);
        this.chemStyleModel = chemStyleModel;
        this.selected = selected;
    }

    public ChemStyleModel getChemStyleModel() {
        return chemStyleModel;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }
}
