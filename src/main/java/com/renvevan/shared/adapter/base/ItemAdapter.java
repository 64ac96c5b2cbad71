package com.renvevan.shared.adapter.base;

import app.core.ItemListAdapter;

/**
 * A list adapter whose rows take no click listener.
 */
public class ItemAdapter extends ItemListAdapter {

    public ItemAdapter() {
        super(null);
    }
}
