/*
 * Wires the fields of FilterIntlReputationItemViewHolder to its layout. bind looks up the five
 * text views and the expanded container by resource id and casts each one into its matching field.
 * unbind sets the same fields back to null, so the holder no longer references the views.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.intl_reputation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterIntlReputationItemViewHolder$$ViewBinder<T extends FilterIntlReputationItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is missing, so all
        // six views must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.text_1, "field 'text1'");
        target.text1 = finder.castView(view, R.id.text_1, "field 'text1'");
        view = finder.findRequiredView(source, R.id.text_2, "field 'text2'");
        target.text2 = finder.castView(view, R.id.text_2, "field 'text2'");
        view = finder.findRequiredView(source, R.id.text_3, "field 'text3'");
        target.text3 = finder.castView(view, R.id.text_3, "field 'text3'");
        view = finder.findRequiredView(source, R.id.text_4, "field 'text4'");
        target.text4 = finder.castView(view, R.id.text_4, "field 'text4'");
        view = finder.findRequiredView(source, R.id.text_5, "field 'text5'");
        target.text5 = finder.castView(view, R.id.text_5, "field 'text5'");
        view = finder.findRequiredView(source, R.id.filter_item_expanded, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.filter_item_expanded, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the six fields that bind sets; a field added to one method needs the
        // matching line in the other.
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;
        target.text5 = null;
        target.layoutMain = null;
    }
}
