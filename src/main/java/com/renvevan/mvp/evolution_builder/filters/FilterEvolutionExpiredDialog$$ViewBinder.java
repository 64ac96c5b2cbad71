/*
 * Binds the expired-filter dialog for ButterKnife. It finds the layout root and the yes and no
 * options, stores them on the dialog, and routes taps on the two options to onYes and onNo. unbind
 * clears them after the base binder's own work.
 */
package com.renvevan.mvp.evolution_builder.filters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterEvolutionExpiredDialog$$ViewBinder<T extends FilterEvolutionExpiredDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // The description names both the field and its handler, so a missing id error says what
        // the view was for.
        view = finder.findRequiredView(source, R.id.text_yes, "field 'textYes' and method 'onYes'");
        target.textYes = finder.castView(view, R.id.text_yes, "field 'textYes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYes();
            }
        });
        view = finder.findRequiredView(source, R.id.text_no, "field 'textNo' and method 'onNo'");
        target.textNo = finder.castView(view, R.id.text_no, "field 'textNo'");
        // Debounced like the yes option, so a fast double tap sends a single choice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNo();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Cleared after super.unbind so no view reference stays on the dialog.
        target.layoutMain = null;
        target.textYes = null;
        target.textNo = null;
    }
}
