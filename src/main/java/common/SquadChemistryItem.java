/*
 * A best-chemistry row for a saved squad, with selection and layout flags whose setters Lombok
 * generates; getCount hands back the row's layout resource.
 */
package common;

import com.renvevan.R;
import com.renvevan.model.MySquad;

import lombok.Getter;
import lombok.Setter;
import x.BestChemistryItem;
import x.ChemistryItem;

@Getter
@Setter
public class SquadChemistryItem extends BestChemistryItem implements ChemistryItem {

    private boolean selected;
    private boolean horizontalMode;

    public SquadChemistryItem(MySquad squad, String analysis) {
        super(squad, analysis);
    }

    @Override
    public int getCount() {
        // horizontalMode starts false, so a new item uses the vertical layout until it is set.
        return horizontalMode ? R.layout.item_best_chemistry : R.layout.item_best_chemistry_vertical;
    }
}
