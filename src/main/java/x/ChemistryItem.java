package x;

import app.core.Countable;

/**
 * A row of the older list screens; like every list row it names its layout through getCount.
 */
public interface ChemistryItem extends Countable {
}
