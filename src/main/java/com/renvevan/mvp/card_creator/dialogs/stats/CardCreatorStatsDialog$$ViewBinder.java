/*
 * Attaches the stats dialog's layout views to its fields and wires its click handlers, then
 * detaches them again. bind first lets the parent binder fill the inherited fields. It then looks
 * up each view in source by id, casts it to the field's type and stores it on target. Five views
 * also get debounced click listeners that call the dialog's three role-toggle methods, reset and
 * apply. unbind undoes the field assignments. bind must run after the dialog's content view is
 * set, because every lookup is required.
 */
package com.renvevan.mvp.card_creator.dialogs.stats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

/**
 * The type parameter lets one binder serve this dialog or a subclass, with target typed so the
 * fields and handler methods can be reached directly.
 */
public class CardCreatorStatsDialog$$ViewBinder<T extends CardCreatorStatsDialog> extends FilterDialog$$ViewBinder<T> {
    /**
     * The dialog passes itself as both target and source. findRequiredView fails with the given
     * description when an id is absent from the layout, so a layout that drops one of these ids
     * breaks binding here rather than at first use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent's fields are bound before this dialog's own fields are assigned.
        super.bind(finder, target, source);
        // castView converts the found view to the declared field type; a view of an incompatible
        // class fails here, with the field description in the error.
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.editPosition = finder.castView((View) finder.findRequiredView(source, R.id.edit_position, "field 'editPosition'"), R.id.edit_position, "field 'editPosition'");
        target.editRating = finder.castView((View) finder.findRequiredView(source, R.id.edit_rating, "field 'editRating'"), R.id.edit_rating, "field 'editRating'");
        // One variable is reused for each view that needs both a field and a listener, so each of
        // those views is looked up only once.
        View view;
        // The description names both the field and the handler method because this single lookup
        // serves both.
        view = (View) finder.findRequiredView(source, R.id.text_role_none, "field 'textRoleNone' and method 'onMainRoleNone'");
        target.textRoleNone = finder.castView(view, R.id.text_role_none, "field 'textRoleNone'");
        // The debounced listener drops taps that repeat in quick succession, so a double tap does
        // not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onMainRoleNone();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_role_plus, "field 'textRolePlus' and method 'onMainRolePlus'");
        target.textRolePlus = finder.castView(view, R.id.text_role_plus, "field 'textRolePlus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onMainRolePlus();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_role_plus_plus, "field 'textRolePlusPlus' and method 'onMainRolePlusPlus'");
        target.textRolePlusPlus = finder.castView(view, R.id.text_role_plus_plus, "field 'textRolePlusPlus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onMainRolePlusPlus();
            }
        });
        // Each stat has a title edit and a value edit. On apply the value edits are written onto
        // the player; for example, editPac goes to its pace and editPhy goes to its heading.
        target.editPacTitle = finder.castView((View) finder.findRequiredView(source, R.id.edit_pac_title, "field 'editPacTitle'"), R.id.edit_pac_title, "field 'editPacTitle'");
        target.editPac = finder.castView((View) finder.findRequiredView(source, R.id.edit_pac, "field 'editPac'"), R.id.edit_pac, "field 'editPac'");
        target.editShoTitle = finder.castView((View) finder.findRequiredView(source, R.id.edit_sho_title, "field 'editShoTitle'"), R.id.edit_sho_title, "field 'editShoTitle'");
        target.editSho = finder.castView((View) finder.findRequiredView(source, R.id.edit_sho, "field 'editSho'"), R.id.edit_sho, "field 'editSho'");
        target.editPasTitle = finder.castView((View) finder.findRequiredView(source, R.id.edit_pas_title, "field 'editPasTitle'"), R.id.edit_pas_title, "field 'editPasTitle'");
        target.editPas = finder.castView((View) finder.findRequiredView(source, R.id.edit_pas, "field 'editPas'"), R.id.edit_pas, "field 'editPas'");
        target.editDriTitle = finder.castView((View) finder.findRequiredView(source, R.id.edit_dri_title, "field 'editDriTitle'"), R.id.edit_dri_title, "field 'editDriTitle'");
        target.editDri = finder.castView((View) finder.findRequiredView(source, R.id.edit_dri, "field 'editDri'"), R.id.edit_dri, "field 'editDri'");
        target.editDefTitle = finder.castView((View) finder.findRequiredView(source, R.id.edit_def_title, "field 'editDefTitle'"), R.id.edit_def_title, "field 'editDefTitle'");
        target.editDef = finder.castView((View) finder.findRequiredView(source, R.id.edit_def, "field 'editDef'"), R.id.edit_def, "field 'editDef'");
        target.editPhyTitle = finder.castView((View) finder.findRequiredView(source, R.id.edit_phy_title, "field 'editPhyTitle'"), R.id.edit_phy_title, "field 'editPhyTitle'");
        target.editPhy = finder.castView((View) finder.findRequiredView(source, R.id.edit_phy, "field 'editPhy'"), R.id.edit_phy, "field 'editPhy'");
        target.recyclerRoles = finder.castView((View) finder.findRequiredView(source, R.id.recycler_roles, "field 'recyclerRoles'"), R.id.recycler_roles, "field 'recyclerRoles'");
        // No cast is needed because the field is declared as plain View.
        target.dividerApplyReset = (View) finder.findRequiredView(source, R.id.divider_apply_reset, "field 'dividerApplyReset'");
        target.layoutApplyResetButtons = finder.castView((View) finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'"), R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        target.textPacTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_pac_title, "field 'textPacTitle'"), R.id.text_pac_title, "field 'textPacTitle'");
        target.textShoTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_sho_title, "field 'textShoTitle'"), R.id.text_sho_title, "field 'textShoTitle'");
        target.textPasTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_pas_title, "field 'textPasTitle'"), R.id.text_pas_title, "field 'textPasTitle'");
        target.textDriTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_dri_title, "field 'textDriTitle'"), R.id.text_dri_title, "field 'textDriTitle'");
        target.textDefTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_def_title, "field 'textDefTitle'"), R.id.text_def_title, "field 'textDefTitle'");
        target.textPhyTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_phy_title, "field 'textPhyTitle'"), R.id.text_phy_title, "field 'textPhyTitle'");
        target.textRoles = finder.castView((View) finder.findRequiredView(source, R.id.text_roles, "field 'textRoles'"), R.id.text_roles, "field 'textRoles'");
        target.dividerRoles = (View) finder.findRequiredView(source, R.id.divider_roles, "field 'dividerRoles'");
        // Reset and apply are only clicked, never read, so no field is stored and only the
        // listener is attached.
        view = (View) finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onReset();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onApply();
            }
        });
    }

    /**
     * Runs the parent unbind, then nulls every field assigned in bind so the dialog no longer
     * holds the views. The click listeners attached in bind are left on the views.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.layoutMain = null;
        target.editPosition = null;
        target.editRating = null;
        target.textRoleNone = null;
        target.textRolePlus = null;
        target.textRolePlusPlus = null;
        target.editPacTitle = null;
        target.editPac = null;
        target.editShoTitle = null;
        target.editSho = null;
        target.editPasTitle = null;
        target.editPas = null;
        target.editDriTitle = null;
        target.editDri = null;
        target.editDefTitle = null;
        target.editDef = null;
        target.editPhyTitle = null;
        target.editPhy = null;
        target.recyclerRoles = null;
        target.dividerApplyReset = null;
        target.layoutApplyResetButtons = null;
        target.textPacTitle = null;
        target.textShoTitle = null;
        target.textPasTitle = null;
        target.textDriTitle = null;
        target.textDefTitle = null;
        target.textPhyTitle = null;
        target.textRoles = null;
        target.dividerRoles = null;
    }
}
