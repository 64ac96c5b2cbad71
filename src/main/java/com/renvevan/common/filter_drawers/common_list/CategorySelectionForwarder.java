/*
 * Adapts the generic item-click callback to a CategorySelectionListener. Each clicked category is
 * passed on unchanged, and clicks are dropped when no listener was supplied.
 */
package com.renvevan.common.filter_drawers.common_list;

import app.core.EvoFilterCategory;
import app.core.ItemClickListener;

public class CategorySelectionForwarder implements ItemClickListener<EvoFilterCategory> {

    private FilterEvoCategoriesDialog.CategorySelectionListener callback;

    public CategorySelectionForwarder(FilterEvoCategoriesDialog.CategorySelectionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(EvoFilterCategory item) {
        if (callback != null) {
            callback.onCategorySelected(item);
        }
    }
}
