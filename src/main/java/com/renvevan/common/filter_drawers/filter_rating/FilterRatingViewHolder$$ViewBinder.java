/*
 * Finds the required view with id text in the source and stores it in the holder's text field,
 * then clears that field again on unbind.
 */
package com.renvevan.common.filter_drawers.filter_rating;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterRatingViewHolder$$ViewBinder<T extends FilterRatingViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
    }

    @Override
    public void unbind(T target) {

        target.text = null;
    }
}
