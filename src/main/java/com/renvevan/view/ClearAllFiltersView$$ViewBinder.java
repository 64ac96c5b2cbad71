/*
 * Binds ClearAllFiltersView's layoutMain field by id and sets a click listener on it that calls
 * the view's onClick, filtering out rapid repeat taps. unbind clears the field.
 */
package com.renvevan.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ClearAllFiltersView$$ViewBinder<T extends ClearAllFiltersView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onClick'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Only the field is cleared; the click listener stays on the view.
     */
    @Override public void unbind(T target) {
        target.layoutMain = null;
    }
}
