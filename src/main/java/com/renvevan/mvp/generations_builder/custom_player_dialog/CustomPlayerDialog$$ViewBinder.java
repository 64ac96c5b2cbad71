/*
 * Connects every view and click handler CustomPlayerDialog needs to the inflated dialog layout,
 * and disconnects the views again. bind looks up each id through the Finder, casts the view to the
 * field's type and stores it on the target. For the year, version, position, nation, club, cancel
 * and OK views it also attaches a click listener that calls the matching method on the target.
 * unbind later clears the stored view fields so the target no longer holds them.
 */
package com.renvevan.mvp.generations_builder.custom_player_dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * T is any CustomPlayerDialog, so the same binder also serves subclasses that keep these
 * package-visible fields.
 */
public class CustomPlayerDialog$$ViewBinder<T extends CustomPlayerDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener must run before the
        // next findRequiredView replaces the view it refers to.
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so the layout
        // the dialog inflates must contain every id listed here.
        view = finder.findRequiredView(source, R.id.player_card, "field 'playerCard'");
        target.playerCard = finder.castView(view, R.id.player_card, "field 'playerCard'");
        view = finder.findRequiredView(source, R.id.layout_card_container_container, "field 'layoutCardContainerContainer'");
        target.layoutCardContainerContainer = finder.castView(view, R.id.layout_card_container_container, "field 'layoutCardContainerContainer'");
        // The year field is both stored and made clickable: tapping it opens a picker through the
        // target's onYear instead of typing.
        view = finder.findRequiredView(source, R.id.edit_year, "field 'editYear' and method 'onYear'");
        target.editYear = finder.castView(view, R.id.edit_year, "field 'editYear'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens one picker
        // rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYear();
            }
        });
        view = finder.findRequiredView(source, R.id.edit_version, "field 'editVersion' and method 'onVersion'");
        target.editVersion = finder.castView(view, R.id.edit_version, "field 'editVersion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVersion();
            }
        });
        // The rating field gets no click handler; its text is typed directly and read by the
        // dialog's editor listener.
        view = finder.findRequiredView(source, R.id.edit_rating, "field 'editRating'");
        target.editRating = finder.castView(view, R.id.edit_rating, "field 'editRating'");
        view = finder.findRequiredView(source, R.id.edit_position, "field 'editPosition' and method 'onPosition'");
        target.editPosition = finder.castView(view, R.id.edit_position, "field 'editPosition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPosition();
            }
        });
        view = finder.findRequiredView(source, R.id.edit_nation, "field 'editNation' and method 'onNation'");
        target.editNation = finder.castView(view, R.id.edit_nation, "field 'editNation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNation();
            }
        });
        view = finder.findRequiredView(source, R.id.edit_club, "field 'editClub' and method 'onClub'");
        target.editClub = finder.castView(view, R.id.edit_club, "field 'editClub'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClub();
            }
        });
        // The six stat fields are plain text inputs with no click handlers here; the dialog adds
        // its own editor listeners to them.
        view = finder.findRequiredView(source, R.id.edit_pac, "field 'editPac'");
        target.editPac = finder.castView(view, R.id.edit_pac, "field 'editPac'");
        view = finder.findRequiredView(source, R.id.edit_dri, "field 'editDri'");
        target.editDri = finder.castView(view, R.id.edit_dri, "field 'editDri'");
        view = finder.findRequiredView(source, R.id.edit_sho, "field 'editSho'");
        target.editSho = finder.castView(view, R.id.edit_sho, "field 'editSho'");
        view = finder.findRequiredView(source, R.id.edit_def, "field 'editDef'");
        target.editDef = finder.castView(view, R.id.edit_def, "field 'editDef'");
        view = finder.findRequiredView(source, R.id.edit_pas, "field 'editPas'");
        target.editPas = finder.castView(view, R.id.edit_pas, "field 'editPas'");
        view = finder.findRequiredView(source, R.id.edit_phy, "field 'editPhy'");
        target.editPhy = finder.castView(view, R.id.edit_phy, "field 'editPhy'");
        // The full-card switch is only stored; its change listener is attached by the dialog after
        // binding.
        view = finder.findRequiredView(source, R.id.switch_full_card, "field 'switchFullCard'");
        target.switchFullCard = finder.castView(view, R.id.switch_full_card, "field 'switchFullCard'");
        view = finder.findRequiredView(source, R.id.layout_card_container, "field 'layoutCardContainer'");
        target.layoutCardContainer = finder.castView(view, R.id.layout_card_container, "field 'layoutCardContainer'");
        view = finder.findRequiredView(source, R.id.layout_year, "field 'layoutYear'");
        target.layoutYear = finder.castView(view, R.id.layout_year, "field 'layoutYear'");
        view = finder.findRequiredView(source, R.id.layout_rating_position, "field 'layoutRatingPosition'");
        target.layoutRatingPosition = finder.castView(view, R.id.layout_rating_position, "field 'layoutRatingPosition'");
        view = finder.findRequiredView(source, R.id.layout_nation, "field 'layoutNation'");
        target.layoutNation = finder.castView(view, R.id.layout_nation, "field 'layoutNation'");
        view = finder.findRequiredView(source, R.id.layout_club, "field 'layoutClub'");
        target.layoutClub = finder.castView(view, R.id.layout_club, "field 'layoutClub'");
        view = finder.findRequiredView(source, R.id.layout_evolution_switch, "field 'layoutEvolutionSwitch'");
        target.layoutEvolutionSwitch = finder.castView(view, R.id.layout_evolution_switch, "field 'layoutEvolutionSwitch'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.switch_evolution, "field 'switchEvolution'");
        target.switchEvolution = finder.castView(view, R.id.switch_evolution, "field 'switchEvolution'");
        // The cancel and OK buttons get listeners but no fields, so unbind has nothing of theirs
        // to clear.
        view = finder.findRequiredView(source, R.id.button_cancel, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        view = finder.findRequiredView(source, R.id.button_ok, "method 'onOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOk();
            }
        });
    }

    /**
     * Only fields are cleared; click listeners stay on the views, so after this call the target
     * must not touch its bound fields.
     */
    @Override
    public void unbind(final T target) {
        target.playerCard = null;
        target.layoutCardContainerContainer = null;
        target.editYear = null;
        target.editVersion = null;
        target.editRating = null;
        target.editPosition = null;
        target.editNation = null;
        target.editClub = null;
        target.editPac = null;
        target.editDri = null;
        target.editSho = null;
        target.editDef = null;
        target.editPas = null;
        target.editPhy = null;
        target.switchFullCard = null;
        target.layoutCardContainer = null;
        target.layoutYear = null;
        target.layoutRatingPosition = null;
        target.layoutNation = null;
        target.layoutClub = null;
        target.layoutEvolutionSwitch = null;
        target.textTitle = null;
        target.switchEvolution = null;
    }
}
