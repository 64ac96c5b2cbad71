package x;

import app.core.Countable;

/**
 * A row of the older evolution player lists; like every list row it names its layout through
 * getCount.
 */
public interface AdapterItem extends Countable {
}
