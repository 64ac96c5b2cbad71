package shared;

import app.core.ItemClickListener;
import app.core.ItemListAdapter;

/**
 * The list adapter of the builder's evolution popup: each row's layout picks its view holder (see
 * ItemListAdapter).
 */
public class ItemsAdapter extends ItemListAdapter {

    public ItemsAdapter(ItemClickListener listener) {
        super(listener);
    }
}
