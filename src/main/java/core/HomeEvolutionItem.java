/*
 * Shows one evolution requirement set as a home screen tile, using the home evolution layout. The
 * other evolution item arguments are passed as null or false.
 */
package core;

import com.renvevan.R;

import app.core.EvolutionItem;
import app.core.EvolutionRequirementSet;

/**
 * An evolution tile of the home screen.
 */
public class HomeEvolutionItem extends EvolutionItem {

    public HomeEvolutionItem(EvolutionRequirementSet requirementSet) {
        super(requirementSet, null, null, false, false);
    }

    @Override
    public int getCount() {
        return R.layout.item_home_evolution;
    }
}
