/*
 * Finds the required text view by id for a category row holder and stores it in its text field;
 * unbind clears that reference.
 */
package com.renvevan.mvp.sbc_best_value.dialogs.categories;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SbcBestValuesCategoriesDialogViewHolder$$ViewBinder<T extends SbcBestValuesCategoriesDialogViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.text = finder.castView(finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
    }

    @Override
    public void unbind(T target) {
        target.text = null;
    }
}
