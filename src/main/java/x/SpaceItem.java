package x;

import app.core.HeaderItem;
import app.core.ListItem;

/**
 * A blank row of the given height (dp) between list rows.
 */
public class SpaceItem extends HeaderItem implements ListItem {

    public SpaceItem(int heightDp) {
        super(heightDp);
    }
}
