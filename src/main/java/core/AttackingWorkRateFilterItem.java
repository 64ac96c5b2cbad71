package core;

import app.core.AttWorkRateFilterItem;

/**
 * The attacking work rate ("Low", "Med", "High") the work rate drawer picks; the search's
 * attacking work rate filter.
 */
public class AttackingWorkRateFilterItem extends AttWorkRateFilterItem {

    public AttackingWorkRateFilterItem(String value) {
        super(value);
    }
}
