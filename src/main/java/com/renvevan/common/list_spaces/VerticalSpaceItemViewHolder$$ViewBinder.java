/*
 * Connects a VerticalSpaceItemViewHolder's view field to the child with id view inside the given
 * source. A missing id fails with an error naming the field, and unbind clears the field.
 */
package com.renvevan.common.list_spaces;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * {@link ButterKnife.ViewBinder} for {@link com.renvevan.common.list_spaces.VerticalSpaceItemViewHolder VerticalSpaceItemViewHolder}
 */
public class VerticalSpaceItemViewHolder$$ViewBinder<T extends VerticalSpaceItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.view = (View)finder.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind(T target) {
        target.view = null;
    }
}
