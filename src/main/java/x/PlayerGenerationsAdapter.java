package x;

import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.ListDiffCallback;
import common.ManagerClickListener;
import common.ManagerImageProvider;

/**
 * The list adapter of the screens that show rows of Countable items; each row's layout picks its
 * view holder (see ItemListAdapter).
 */
public class PlayerGenerationsAdapter extends ItemListAdapter {

    public PlayerGenerationsAdapter() {
        super();
    }

    public PlayerGenerationsAdapter(ItemClickListener listener) {
        super(listener);
    }

    /** A list of players whose taps hand over the tapped player. */
    public PlayerGenerationsAdapter(PlayerClickListener listener) {
        super(listener);
    }

    /** The manager picker's grid: its rows load their own card images. */
    public PlayerGenerationsAdapter(ManagerImageProvider images, ManagerClickListener listener) {
        super(listener);
    }

    public PlayerGenerationsAdapter(ItemClickListener listener, ListDiffCallback diffCallback) {
        super(listener, diffCallback);
    }

    /** Empties the list (a first-page load starts over). */
    public void clear() {
        clearItems();
    }
}
