package core;

import app.core.ItemClickListener;

/**
 * A listener of the play styles filter rows that takes the whole row (with its selection)
 * rather than the play style alone.
 */
public interface FilterItemListener extends ItemClickListener<Object> {
}
