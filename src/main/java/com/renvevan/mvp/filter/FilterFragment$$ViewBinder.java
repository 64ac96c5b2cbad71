/*
 * Binds the views of FilterFragment's inflated layout to its fields and wires four buttons to its
 * handler methods. bind looks up each view by id through the Finder, casts it to the field's type
 * and stores it on the fragment. Each button gets a DebouncingOnClickListener that forwards to one
 * fragment method. unbind clears only the three view fields and leaves the click listeners on the
 * views.
 */
package com.renvevan.mvp.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.view.FlowLayout;

public class FilterFragment$$ViewBinder<T extends FilterFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the member that needed it; castView likewise reports a view of the wrong type.
        target.noFiltersTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_view_no_filters, "field 'noFiltersTextView'"), R.id.text_view_no_filters, "field 'noFiltersTextView'");
        target.addedFiltersContainer = (FlowLayout) finder.castView(finder.findRequiredView(source, R.id.layout_added_filters, "field 'addedFiltersContainer'"), R.id.layout_added_filters, "field 'addedFiltersContainer'");
        target.layoutMain = (ViewGroup) finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        // The buttons are not stored in fields, so each view is used only to attach its listener.
        View view1 = (View) finder.findRequiredView(source, R.id.button_reset, "method 'onResetPressed'");
        // DebouncingOnClickListener drops clicks that arrive right after another, so a quick
        // double tap runs onResetPressed once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResetPressed();
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.button_apply, "method 'onApplyPressed'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApplyPressed();
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.button_previous, "method 'onButtonPreviouslyUsed'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonPreviouslyUsed();
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.button_save_favorite, "method 'onButtonSaveToFavorite'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonSaveToFavorite();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        target.noFiltersTextView = null;
        target.addedFiltersContainer = null;
        target.layoutMain = null;
    }
}
