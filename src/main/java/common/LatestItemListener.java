package common;

import app.core.ItemClickListener;

/**
 * A listener of the latest players rows; a tapped row hands over its player.
 */
public interface LatestItemListener extends ItemClickListener<Object> {
}
