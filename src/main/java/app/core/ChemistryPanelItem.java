package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A chemistry row of the squad builder's chemistry panel: one team colour's counts.
 */
@Getter
public class ChemistryPanelItem implements Countable {

    private ColorCounts colorCounts;

    @Override
    public int getCount() {
        return R.layout.item_chemistry_panel;
    }

    public ChemistryPanelItem(ColorCounts colorCounts) {
        this.colorCounts = colorCounts;
    }
}
