/*
 * Binds the views of FilterPositionDialog with ButterKnife. bind first lets the parent binder fill
 * the fields declared on FilterDialog. It then finds each required view in source by id, casts it
 * to its field type and stores it on the dialog. It also sends clicks on the reset and apply views
 * to onReset and onApply. unbind undoes the field part in the same order.
 */
package com.renvevan.common.filter_drawers.position;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterPositionDialog$$ViewBinder<T extends FilterPositionDialog> extends FilterDialog$$ViewBinder<T>  {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Parent fields are bound first, so a missing view there fails before any field of this
        // dialog is assigned.
        super.bind(finder, target, source);

        // findRequiredView fails with the quoted description when the id is not in the inflated
        // layout, and castView fails when the view has another type. Both layouts the dialog can
        // inflate must therefore contain every id bound here.
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source,
                R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.layoutCategories = (ViewGroup) finder.castView((View) finder.findRequiredView(source,
                R.id.layout_categories, "field 'layoutCategories'"), R.id.layout_categories, "field 'layoutCategories'");
        target.textAllPositions = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.text_all_positions, "field 'textAllPositions'"), R.id.text_all_positions, "field 'textAllPositions'");
        target.textMainPositions = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.text_main_positions, "field 'textMainPositions'"), R.id.text_main_positions, "field 'textMainPositions'");
        target.textAltPositions = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.text_alt_positions, "field 'textAltPositions'"), R.id.text_alt_positions, "field 'textAltPositions'");
        target.switchDefenders = (SwitchCompat) finder.castView((View) finder.findRequiredView(source,
                R.id.switch_defenders, "field 'switchDefenders'"), R.id.switch_defenders, "field 'switchDefenders'");
        target.switchMidfilders = (SwitchCompat) finder.castView((View) finder.findRequiredView(source,
                R.id.switch_midfilders, "field 'switchMidfilders'"), R.id.switch_midfilders, "field 'switchMidfilders'");
        target.switchAttackers = (SwitchCompat) finder.castView((View) finder.findRequiredView(source,
                R.id.switch_attackers, "field 'switchAttackers'"), R.id.switch_attackers, "field 'switchAttackers'");
        target.layoutApplyResetButtons = (ViewGroup) finder.castView((View) finder.findRequiredView(source,
                R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'"), R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        // The spacing view's field is a plain View, so no cast is needed.
        target.viewApplyResetSpacing = (View) finder.findRequiredView(source,
                R.id.view_reset_apply_spacing, "field 'viewApplyResetSpacing'");

        ((View) finder.findRequiredView(source, R.id.text_reset, "method 'onReset'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    // The debouncing listener ignores a second click that arrives before the first
                    // has been handled, so a double tap cannot apply or reset twice.
                    @Override
                    public void doClick(View view) {
                        target.onReset();
                    }
                });

        ((View) finder.findRequiredView(source, R.id.text_apply, "method 'onApply'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onApply();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the bound fields are cleared; the click listeners set in bind stay attached to
        // their views.
        super.unbind(target);

        target.layoutMain = null;
        target.layoutCategories = null;
        target.textAllPositions = null;
        target.textMainPositions = null;
        target.textAltPositions = null;
        target.switchDefenders = null;
        target.switchMidfilders = null;
        target.switchAttackers = null;
        target.layoutApplyResetButtons = null;
        target.viewApplyResetSpacing = null;
    }
}
