package x;

import app.core.ItemClickListener;
import app.core.ItemListAdapter;

/**
 * The list adapter of the pick-one popups; each row's layout picks its view holder (see
 * ItemListAdapter).
 */
public class CommonListAdapter extends ItemListAdapter {

    public CommonListAdapter(ItemClickListener listener) {
        super(listener);
    }
}
