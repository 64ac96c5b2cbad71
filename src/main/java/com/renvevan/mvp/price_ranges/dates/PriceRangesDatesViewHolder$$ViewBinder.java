/*
 * Binds the three views of a date row (name text, checkbox and row container) to the matching
 * PriceRangesDatesViewHolder fields, and unbind clears them. No click listeners are attached here;
 * the holder sets its own row click.
 */
package com.renvevan.mvp.price_ranges.dates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PriceRangesDatesViewHolder$$ViewBinder<T extends com.renvevan.mvp.price_ranges.dates.PriceRangesDatesViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field description if the row layout lacks the id or
        // the view has the wrong type.
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        target.textName = null;
        target.checkbox = null;
        target.layoutMain = null;
    }
}
