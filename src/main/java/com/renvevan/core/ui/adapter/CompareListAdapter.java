package com.renvevan.core.ui.adapter;

import app.core.ItemClickListener;
import app.core.ItemListAdapter;

/**
 * The list adapter of the evolution preview's players and stats: each row's layout picks its view
 * holder (see ItemListAdapter); taps go to the listener, which may be null.
 */
public class CompareListAdapter extends ItemListAdapter {

    public CompareListAdapter(ItemClickListener listener) {
        super(listener);
    }
}
