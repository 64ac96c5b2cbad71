/*
 * Binds FilterPlayStylesDialog's views: first the base FilterDialog fields through the parent
 * binder, then the dialog's own eleven fields, and it routes five clicks to the dialog's handlers.
 * Each click goes through a DebouncingOnClickListener, which drops repeated clicks that arrive in
 * quick succession, so a fast double tap reaches a handler such as onApply once. unbind clears the
 * same eleven fields after the parent has cleared its own.
 */
package com.renvevan.common.filter_drawers.playstyles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterPlayStylesDialog$$ViewBinder<T extends FilterPlayStylesDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base dialog's fields are bound by the parent binder; this class adds only the ones
        // the play style dialog declares.
        super.bind(finder, target, source);
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
        // One lookup serves both the textPlus field and the onPlus click, and the description
        // names both, so a missing text_plus view reports both uses in its error.
        View view = (View) finder.findRequiredView(source, R.id.text_plus, "field 'textPlus' and method 'onPlus'");
        target.textPlus = finder.castView(view, R.id.text_plus, "field 'textPlus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlus();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_regular, "field 'textRegular' and method 'onRegular'");
        target.textRegular = finder.castView(view, R.id.text_regular, "field 'textRegular'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegular();
            }
        });
        target.layoutSwitch = finder.castView((View) finder.findRequiredView(source, R.id.layout_switch, "field 'layoutSwitch'"), R.id.layout_switch, "field 'layoutSwitch'");
        target.layoutApplyResetButtons = finder.castView((View) finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'"), R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        // This field is a plain View, so no castView type check is needed.
        target.viewApplyResetSpacing = (View) finder.findRequiredView(source, R.id.view_reset_apply_spacing, "field 'viewApplyResetSpacing'");
        target.editSearch = finder.castView((View) finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");
        view = (View) finder.findRequiredView(source, R.id.image_search_clear, "field 'imageSearchClear' and method 'onClearPressed'");
        target.imageSearchClear = finder.castView(view, R.id.image_search_clear, "field 'imageSearchClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearPressed();
            }
        });
        target.textMinPlaystylesTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_min_playstyles_title, "field 'textMinPlaystylesTitle'"), R.id.text_min_playstyles_title, "field 'textMinPlaystylesTitle'");
        target.layoutMainContent = finder.castView((View) finder.findRequiredView(source, R.id.layout_main_content, "field 'layoutMainContent'"), R.id.layout_main_content, "field 'layoutMainContent'");
        ((android.view.View)finder.findRequiredView(source, R.id.text_reset, "method 'onReset'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // The reset and apply views are looked up only to attach their clicks; the
                        // dialog keeps no field for them, so unbind has nothing to clear for these
                        // two.
                        target.onReset();
                    }
                });
        ((android.view.View)finder.findRequiredView(source, R.id.text_apply, "method 'onApply'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // onApply is reached only through this debounced listener, so one quick
                        // double tap does not hand the filters over twice.
                        target.onApply();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // The parent clears the base dialog's fields before this class clears its own eleven.
        super.unbind(target);
        target.layoutMain = null;
        target.recyclerView = null;
        target.textPlus = null;
        target.textRegular = null;
        target.layoutSwitch = null;
        target.layoutApplyResetButtons = null;
        target.viewApplyResetSpacing = null;
        target.editSearch = null;
        target.imageSearchClear = null;
        target.textMinPlaystylesTitle = null;
        target.layoutMainContent = null;
    }
}
