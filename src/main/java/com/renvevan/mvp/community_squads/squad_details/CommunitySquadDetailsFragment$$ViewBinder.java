/*
 * Binds the views of the squad details layout into the fields of a CommunitySquadDetailsFragment
 * by resource id, and wires the clickable ones to the fragment's handler methods. bind must run
 * against an inflated hierarchy that contains every listed id, because ButterKnife's
 * findRequiredView throws when one is missing and uses the description string to name the field or
 * method in the error. unbind nulls only the fields; the click listeners stay attached to the
 * views.
 */
package com.renvevan.mvp.community_squads.squad_details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommunitySquadDetailsFragment$$ViewBinder<T extends CommunitySquadDetailsFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Fields are assigned one after another in this order, so an exception partway through leaves
     * the earlier fields set and the later ones untouched. The source is whatever root the caller
     * handed to ButterKnife.bind, which for the fragment is its created view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView converts the found View to the declared field type. The id and description are
        // passed again so that a type mismatch error also names the offending field.
        target.cardConnectionsView = finder.castView(finder.findRequiredView(source, R.id.builder_pitch_connections, "field 'cardConnectionsView'"), R.id.builder_pitch_connections, "field 'cardConnectionsView'");
        target.pitchView = finder.castView(finder.findRequiredView(source, R.id.builder_pitch_view, "field 'pitchView'"), R.id.builder_pitch_view, "field 'pitchView'");
        target.squadHeaderView = finder.castView(finder.findRequiredView(source, R.id.squad_header, "field 'squadHeaderView'"), R.id.squad_header, "field 'squadHeaderView'");
        target.squadpriceView = finder.castView(finder.findRequiredView(source, R.id.squad_price_layout, "field 'squadpriceView'"), R.id.squad_price_layout, "field 'squadpriceView'");
        target.pitchAndSubsRootView = finder.castView(finder.findRequiredView(source, R.id.pitch_and_subs_layout, "field 'pitchAndSubsRootView'"), R.id.pitch_and_subs_layout, "field 'pitchAndSubsRootView'");
        target.subsButton = finder.castView(finder.findRequiredView(source, R.id.squad_creation_subs_button, "field 'subsButton'"), R.id.squad_creation_subs_button, "field 'subsButton'");
        target.playerOptionsView = finder.castView(finder.findRequiredView(source, R.id.player_options_layout, "field 'playerOptionsView'"), R.id.player_options_layout, "field 'playerOptionsView'");
        target.squadOptionsMenuView = finder.castView(finder.findRequiredView(source, R.id.squad_options_menu, "field 'squadOptionsMenuView'"), R.id.squad_options_menu, "field 'squadOptionsMenuView'");
        target.managerPitchCardLayout = finder.castView(finder.findRequiredView(source, R.id.manager_pitch_card_layout, "field 'managerPitchCardLayout'"), R.id.manager_pitch_card_layout, "field 'managerPitchCardLayout'");
        target.layoutFormations = finder.castView(finder.findRequiredView(source, R.id.layout_formations, "field 'layoutFormations'"), R.id.layout_formations, "field 'layoutFormations'");
        // Views that have both a field and a click method are looked up once into the shared
        // local, so the same instance gets the field assignment and the listener.
        View view = (View) finder.findRequiredView(source, R.id.image_formation, "field 'imageFormations' and method 'onImageFormation'");
        target.imageFormations = finder.castView(view, R.id.image_formation, "field 'imageFormations'");
        // ButterKnife's DebouncingOnClickListener suppresses repeated clicks that arrive in quick
        // succession, so a fast double tap reaches the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target is captured as a final parameter, so the click always calls back into
                // the fragment instance that was bound here.
                target.onImageFormation();
            }
        });
        target.layoutFormationsList = finder.castView(finder.findRequiredView(source, R.id.layout_formations_list, "field 'layoutFormationsList'"), R.id.layout_formations_list, "field 'layoutFormationsList'");
        view = (View) finder.findRequiredView(source, R.id.text_refresh, "field 'textRefresh' and method 'onTextRefresh'");
        target.textRefresh = finder.castView(view, R.id.text_refresh, "field 'textRefresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextRefresh();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_refresh, "field 'imageRefresh' and method 'onImageRefresh'");
        target.imageRefresh = finder.castView(view, R.id.image_refresh, "field 'imageRefresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageRefresh();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.squad_header_chosen_formation, "field 'textFormations' and method 'onTextFormation'");
        target.textFormations = finder.castView(view, R.id.squad_header_chosen_formation, "field 'textFormations'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextFormation();
            }
        });
        // Here and below, fields without click methods go back to the single-call findRequiredView
        // plus castView form.
        target.imageBg = finder.castView(finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        target.layoutBuilderHeader = finder.castView(finder.findRequiredView(source, R.id.layout_builder_header, "field 'layoutBuilderHeader'"), R.id.layout_builder_header, "field 'layoutBuilderHeader'");
        view = (View) finder.findRequiredView(source, R.id.text_update_old_squad, "field 'textUpdateOldSquad' and method 'onUpdateOldSquad'");
        target.textUpdateOldSquad = finder.castView(view, R.id.text_update_old_squad, "field 'textUpdateOldSquad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpdateOldSquad();
            }
        });
        // The scroll edge views are declared as plain View, so they are assigned without a
        // castView step.
        target.viewSubScrollLeft = finder.findRequiredView(source, R.id.view_sub_scroll_left, "field 'viewSubScrollLeft'");
        target.viewSubScrollRight = finder.findRequiredView(source, R.id.view_sub_scroll_right, "field 'viewSubScrollRight'");
        target.subsScrollView = finder.castView(finder.findRequiredView(source, R.id.squad_creation_subs_scroll_view, "field 'subsScrollView'"), R.id.squad_creation_subs_scroll_view, "field 'subsScrollView'");
        target.viewResScrollLeft = finder.findRequiredView(source, R.id.view_res_scroll_left, "field 'viewResScrollLeft'");
        target.viewResScrollRight = finder.findRequiredView(source, R.id.view_res_scroll_right, "field 'viewResScrollRight'");
        target.resScrollView = finder.castView(finder.findRequiredView(source, R.id.squad_creation_res_scroll_view, "field 'resScrollView'"), R.id.squad_creation_res_scroll_view, "field 'resScrollView'");
        // image_save has a click method but no field, so its view is not cast and unbind has
        // nothing to clear for it. The local is reused after its previous value was already stored
        // in textUpdateOldSquad.
        view = finder.findRequiredView(source, R.id.image_save, "method 'onImageSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageSave();
            }
        });
    }

    /**
     * Sets each field that bind assigned back to null, in the same order, so the fragment drops
     * its references to the view hierarchy. Any view that is still referenced elsewhere keeps its
     * click listener, which still points at the target.
     */
    @Override
    public void unbind(T target) {
        target.cardConnectionsView = null;
        target.pitchView = null;
        target.squadHeaderView = null;
        target.squadpriceView = null;
        target.pitchAndSubsRootView = null;
        target.subsButton = null;
        target.playerOptionsView = null;
        target.squadOptionsMenuView = null;
        target.managerPitchCardLayout = null;
        target.layoutFormations = null;
        target.imageFormations = null;
        target.layoutFormationsList = null;
        target.textRefresh = null;
        target.imageRefresh = null;
        target.textFormations = null;
        target.imageBg = null;
        target.layoutBuilderHeader = null;
        target.textUpdateOldSquad = null;
        target.viewSubScrollLeft = null;
        target.viewSubScrollRight = null;
        target.subsScrollView = null;
        target.viewResScrollLeft = null;
        target.viewResScrollRight = null;
        target.resScrollView = null;
    }
}
