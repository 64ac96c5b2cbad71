/*
 * Binds FilterRolesDialog's layout to its fields and click handlers through ButterKnife. bind
 * looks up each required view in the source, casts it to the field's type and stores it on the
 * target. It also wires six views to the dialog's click methods through debouncing listeners. It
 * builds on the FilterDialog binder, so the base fields are bound first and released first. unbind
 * runs after bind: it drops the view references but leaves the listeners on the views.
 */
package com.renvevan.common.filter_drawers.roles;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterRolesDialog$$ViewBinder<T extends FilterRolesDialog> extends FilterDialog$$ViewBinder<T> {
    /**
     * Every lookup is required, so a layout lacking any of these ids fails here instead of leaving
     * a null field. The description strings only name the field or method for that failure
     * message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The same target and source are passed up, so both binders resolve their views from one
        // layout.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.text_plus_plus, "field 'textPlusPlus' and method 'onPlus'");
        target.textPlusPlus = finder.castView(view, R.id.text_plus_plus, "field 'textPlusPlus'");
        // DebouncingOnClickListener ignores further debounced clicks until the main loop has run
        // after one is handled, so a rapid double tap on the tab calls onPlus only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlus();
            }
        });
        view = finder.findRequiredView(source, R.id.text_plus, "field 'textPlus' and method 'onRegular'");
        target.textPlus = finder.castView(view, R.id.text_plus, "field 'textPlus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegular();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_switch, "field 'layoutSwitch'");
        target.layoutSwitch = finder.castView(view, R.id.layout_switch, "field 'layoutSwitch'");
        view = finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        target.layoutApplyResetButtons = finder.castView(view, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        // The spacing field is a plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.view_reset_apply_spacing, "field 'viewApplyResetSpacing'");
        target.viewApplyResetSpacing = view;
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
        view = finder.findRequiredView(source, R.id.image_search_clear, "field 'imageSearchClear' and method 'onClearPressed'");
        target.imageSearchClear = finder.castView(view, R.id.image_search_clear, "field 'imageSearchClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearPressed();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_main_content, "field 'layoutMainContent'");
        target.layoutMainContent = finder.castView(view, R.id.layout_main_content, "field 'layoutMainContent'");
        view = finder.findRequiredView(source, R.id.layout_min_max_plus_plus, "field 'layoutMinMaxPlusPlus'");
        target.layoutMinMaxPlusPlus = finder.castView(view, R.id.layout_min_max_plus_plus, "field 'layoutMinMaxPlusPlus'");
        view = finder.findRequiredView(source, R.id.layout_min_max_plus, "field 'layoutMinMaxPlus'");
        target.layoutMinMaxPlus = finder.castView(view, R.id.layout_min_max_plus, "field 'layoutMinMaxPlus'");
        view = finder.findRequiredView(source, R.id.edit_min_roles_plus_plus, "field 'editMinRolesPlusPlus'");
        target.editMinRolesPlusPlus = finder.castView(view, R.id.edit_min_roles_plus_plus, "field 'editMinRolesPlusPlus'");
        view = finder.findRequiredView(source, R.id.edit_max_roles_plus_plus, "field 'editMaxRolesPlusPlus'");
        target.editMaxRolesPlusPlus = finder.castView(view, R.id.edit_max_roles_plus_plus, "field 'editMaxRolesPlusPlus'");
        view = finder.findRequiredView(source, R.id.edit_min_roles_plus, "field 'editMinRolesPlus'");
        target.editMinRolesPlus = finder.castView(view, R.id.edit_min_roles_plus, "field 'editMinRolesPlus'");
        view = finder.findRequiredView(source, R.id.edit_max_roles_plus, "field 'editMaxRolesPlus'");
        target.editMaxRolesPlus = finder.castView(view, R.id.edit_max_roles_plus, "field 'editMaxRolesPlus'");
        // Reset and apply are bound only as click targets. The dialog keeps no field for them, so
        // unbind has nothing to clear for these two.
        view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReset();
            }
        });
        view = finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApply();
            }
        });
    }

    /**
     * Clears each view field bound above, after the base fields are cleared, so the dialog holds
     * no view references. The click listeners set in bind stay on the views and still point at the
     * target.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.layoutMain = null;
        target.recyclerView = null;
        target.textPlusPlus = null;
        target.textPlus = null;
        target.layoutSwitch = null;
        target.layoutApplyResetButtons = null;
        target.viewApplyResetSpacing = null;
        target.editSearch = null;
        target.imageSearchClear = null;
        target.layoutMainContent = null;
        target.layoutMinMaxPlusPlus = null;
        target.layoutMinMaxPlus = null;
        target.editMinRolesPlusPlus = null;
        target.editMaxRolesPlusPlus = null;
        target.editMinRolesPlus = null;
        target.editMaxRolesPlus = null;
    }
}
