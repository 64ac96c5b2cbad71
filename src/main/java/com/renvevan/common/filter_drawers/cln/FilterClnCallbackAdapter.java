package com.renvevan.common.filter_drawers.cln;

import app.core.FilterOption;
import app.core.ItemClickListener;
import app.core.SelectionItem;

/**
 * Passes list clicks on to a ClnSelectionListener. With a null callback, clicks are ignored.
 */
public class FilterClnCallbackAdapter implements ItemClickListener<SelectionItem> {

    private FilterClnDialog.ClnSelectionListener callback;

    public FilterClnCallbackAdapter(FilterClnDialog.ClnSelectionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(SelectionItem item) {
        if (callback != null) {
            callback.onItemChanged(item);
        }
    }

    /**
     * A row's option as the row holders report it; the options of these lists are SelectionItems.
     */
    public void onSelection(FilterOption item) {
        onItemClick((SelectionItem) item);
    }
}
