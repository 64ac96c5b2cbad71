package shared;

import app.core.ItemClickListener;

/**
 * The list listener of the player generations dialog. Its rows take their own taps (a card opens
 * the player and closes the dialog), so a row tap reported to the list changes nothing.
 */
public class AdapterCallbacks implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
    }
}
