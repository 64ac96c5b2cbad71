/*
 * Binds a position row's root layout and name text into its view holder fields, and clears both
 * fields on `unbind`. `findRequiredView` fails the bind when either id is absent from the row
 * layout.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.position;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CheapestPositionItemViewHolder$$ViewBinder<T extends CheapestPositionItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_filter_position_layout, "field 'rootLayout'");
        target.rootLayout = finder.castView(view, R.id.item_filter_position_layout, "field 'rootLayout'");
        view = finder.findRequiredView(source, R.id.item_filter_position_name, "field 'textPosition'");
        target.textPosition = finder.castView(view, R.id.item_filter_position_name, "field 'textPosition'");
    }

    /**
     * Only the two view fields are cleared; the click listener set by the holder stays on
     * `rootLayout`.
     */
    @Override
    public void unbind(T target) {
        target.rootLayout = null;
        target.textPosition = null;
    }
}
