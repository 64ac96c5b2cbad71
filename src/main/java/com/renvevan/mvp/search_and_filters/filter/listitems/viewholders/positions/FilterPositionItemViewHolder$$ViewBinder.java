/*
 * Wires the fields of FilterPositionItemViewHolder to its layout. Only the expanded container is
 * required; the three type labels are looked up as optional and may stay null, which is why the
 * holder checks them before each use. unbind clears the same four fields.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.positions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterPositionItemViewHolder$$ViewBinder<T extends FilterPositionItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.filter_item_expanded, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.filter_item_expanded, "field 'layoutMain'");
        // findOptionalView gives null instead of failing when the layout has no view with this id.
        view = finder.findOptionalView(source, R.id.text_positions_type_all, null);
        target.textPositionsTypeAll = finder.castView(view, R.id.text_positions_type_all, "field 'textPositionsTypeAll'");
        view = finder.findOptionalView(source, R.id.text_positions_type_main, null);
        target.textPositionsTypeMain = finder.castView(view, R.id.text_positions_type_main, "field 'textPositionsTypeMain'");
        view = finder.findOptionalView(source, R.id.text_positions_type_alt, null);
        target.textPositionsTypeAlt = finder.castView(view, R.id.text_positions_type_alt, "field 'textPositionsTypeAlt'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textPositionsTypeAll = null;
        target.textPositionsTypeMain = null;
        target.textPositionsTypeAlt = null;
    }
}
