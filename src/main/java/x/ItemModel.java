package x;

import app.core.Countable;

/**
 * A row of a list of rows of several kinds: each row names its own layout.
 */
public interface ItemModel extends Countable {
}
