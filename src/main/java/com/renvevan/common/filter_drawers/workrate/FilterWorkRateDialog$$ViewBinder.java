/*
 * Looks up each of the work-rate dialog's views by resource id inside the given source and stores
 * them in the target's package-private fields. It also attaches debounced click handlers that call
 * the target's onReset and onApply. bind must run after the layout is set, since every lookup is
 * required. unbind lets the parent binder clear its own fields, then nulls the same fields so the
 * dialog stops holding its views.
 */
package com.renvevan.common.filter_drawers.workrate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

/**
 * Extends the parent dialog binder, so fields declared in FilterDialog are handled by super and
 * only this subclass's fields appear here.
 */
public class FilterWorkRateDialog$$ViewBinder<T extends FilterWorkRateDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the inherited fields are bound before the subclass fields are filled in.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an exception naming the field when the id is absent from the
        // layout, so a renamed or removed id breaks at bind time rather than later with a null.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        target.layoutApplyResetButtons = finder.castView(view, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        view = finder.findRequiredView(source, R.id.view_reset_apply_spacing, "field 'viewApplyResetSpacing'");
        // No castView here because the field is declared as a plain View.
        target.viewApplyResetSpacing = view;
        view = finder.findRequiredView(source, R.id.text_attacking_low, "field 'textAttackingLow'");
        target.textAttackingLow = finder.castView(view, R.id.text_attacking_low, "field 'textAttackingLow'");
        view = finder.findRequiredView(source, R.id.text_attacking_medium, "field 'textAttackingMedium'");
        target.textAttackingMedium = finder.castView(view, R.id.text_attacking_medium, "field 'textAttackingMedium'");
        view = finder.findRequiredView(source, R.id.text_attacking_high, "field 'textAttackingHigh'");
        target.textAttackingHigh = finder.castView(view, R.id.text_attacking_high, "field 'textAttackingHigh'");
        view = finder.findRequiredView(source, R.id.text_defensive_low, "field 'textDefensiveLow'");
        target.textDefensiveLow = finder.castView(view, R.id.text_defensive_low, "field 'textDefensiveLow'");
        view = finder.findRequiredView(source, R.id.text_defensive_medium, "field 'textDefensiveMedium'");
        target.textDefensiveMedium = finder.castView(view, R.id.text_defensive_medium, "field 'textDefensiveMedium'");
        view = finder.findRequiredView(source, R.id.text_defensive_high, "field 'textDefensiveHigh'");
        target.textDefensiveHigh = finder.castView(view, R.id.text_defensive_high, "field 'textDefensiveHigh'");
        view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
        // The debouncing listener ignores a click that follows another too quickly, so a fast
        // double tap calls onReset once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0) {
                        target.onReset();
                    }
                });
        // The apply view is looked up only to attach the handler; no field keeps it.
        view = finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0) {
                        target.onApply();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Parent fields are cleared first, then this subclass's fields; the click listeners set in
        // bind stay on the views.
        super.unbind(target);
        target.layoutMain = null;
        target.layoutApplyResetButtons = null;
        target.viewApplyResetSpacing = null;
        target.textAttackingLow = null;
        target.textAttackingMedium = null;
        target.textAttackingHigh = null;
        target.textDefensiveLow = null;
        target.textDefensiveMedium = null;
        target.textDefensiveHigh = null;
    }
}
