/*
 * Connects the cost dialog's layout to its fields and click handlers for ButterKnife. bind first
 * lets the base binder handle the fields inherited from FilterDialog. It then looks up each view
 * in the inflated source, stores it on the target, and routes taps on the three cost options to
 * onFreePaid, onFree and onPaid. unbind reverses this after the base class has done its part.
 */
package com.renvevan.mvp.evolution_builder.filters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterEvolutionCostDialog$$ViewBinder<T extends FilterEvolutionCostDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the id is not in the layout, and the description names the
        // field, so a layout edit that drops an id fails at bind time instead of later with a null
        // field.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_free_paid, "field 'textFreePaid' and method 'onFreePaid'");
        target.textFreePaid = finder.castView(view, R.id.text_free_paid, "field 'textFreePaid'");
        // The debouncing listener ignores a tap that arrives before the previous debounced click
        // has been released, so a fast double tap sends the cost choice once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFreePaid();
            }
        });
        view = finder.findRequiredView(source, R.id.text_free, "field 'textFree' and method 'onFree'");
        target.textFree = finder.castView(view, R.id.text_free, "field 'textFree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFree();
            }
        });
        view = finder.findRequiredView(source, R.id.text_paid, "field 'textPaid' and method 'onPaid'");
        target.textPaid = finder.castView(view, R.id.text_paid, "field 'textPaid'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPaid();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields after the base unbind means the dialog holds no views once it is
        // unbound.
        target.layoutMain = null;
        target.textFreePaid = null;
        target.textFree = null;
        target.textPaid = null;
    }
}
