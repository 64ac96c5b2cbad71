/*
 * Binds six fields of the price presets dialog by resource id after the parent binder has bound
 * its own. It also attaches debouncing click listeners that call onReset and onApply. The reset
 * and apply buttons are found only to receive those listeners and are not stored on the target.
 * unbind nulls the six fields after the parent's unbind.
 */
package com.renvevan.mvp.my_squadlist.dialogs.price_presets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class MySquadsPricePresetsDialog$$ViewBinder<T extends MySquadsPricePresetsDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.editMinPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_min_price, "field 'editMinPrice'"), R.id.edit_min_price, "field 'editMinPrice'");
        target.editMaxPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_max_price, "field 'editMaxPrice'"), R.id.edit_max_price, "field 'editMaxPrice'");
        target.layoutApplyResetButtons = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'"), R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        target.viewApplyResetSpacing = (View) finder.findRequiredView(source, R.id.view_reset_apply_spacing, "field 'viewApplyResetSpacing'");
        target.viewKeyboardSpace = (View) finder.findRequiredView(source, R.id.view_keyboard_space, "field 'viewKeyboardSpace'");
        // Unlike the other lookups, this view's description names only a method, because the
        // target has no field for the reset button.
        View view = (View) finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReset();
            }
        });
        // The local variable is reused for the apply button, which also has a method binding but
        // no field.
        view = (View) finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApply();
            }
        });
    }

    /**
     * Only the six bound fields are cleared. The reset and apply buttons have no fields, so there
     * is nothing to null for them here.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.layoutMain = null;
        target.editMinPrice = null;
        target.editMaxPrice = null;
        target.layoutApplyResetButtons = null;
        target.viewApplyResetSpacing = null;
        target.viewKeyboardSpace = null;
    }
}
