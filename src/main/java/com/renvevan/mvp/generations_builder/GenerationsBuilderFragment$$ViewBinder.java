/*
 * Connects each view field of GenerationsBuilderFragment to the view with the matching id in the
 * given source, and adds click handlers that route taps on the update-old-squad text and the save
 * image to the fragment's two save methods. bind runs once per created view, when the fragment
 * calls ButterKnife.bind, and fills every field before the fragment's own setup code reads them.
 * unbind undoes the field assignments, so the fragment stops referring to that view tree. The
 * fields are package-private in the fragment, which is why this class sits in the same package and
 * can assign them directly.
 */
package com.renvevan.mvp.generations_builder;

import android.view.View;

import com.renvevan.R;

/**
 * The type parameter allows any subclass of the fragment to be bound with the same lookups, since
 * all fields are reached through target.
 */
public class GenerationsBuilderFragment$$ViewBinder<T extends com.renvevan.mvp.generations_builder.GenerationsBuilderFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, because each view is needed only long enough
        // to cast it and store it on the target.
        View view;
        // findRequiredView fails with an error when the id is not found in the source, so every id
        // listed here must exist in the inflated layout. The quoted description only labels that
        // error message and is not used for the lookup itself.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        // castView converts the found view to the field's declared type, so a layout element of a
        // different class fails here rather than later in the fragment.
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.builder_pitch_connections, "field 'cardConnectionsView'");
        target.cardConnectionsView = finder.castView(view, R.id.builder_pitch_connections, "field 'cardConnectionsView'");
        view = finder.findRequiredView(source, R.id.builder_pitch_view, "field 'pitchView'");
        target.pitchView = finder.castView(view, R.id.builder_pitch_view, "field 'pitchView'");
        view = finder.findRequiredView(source, R.id.squad_header, "field 'squadHeaderView'");
        target.squadHeaderView = finder.castView(view, R.id.squad_header, "field 'squadHeaderView'");
        view = finder.findRequiredView(source, R.id.squad_price_layout, "field 'squadpriceView'");
        target.squadpriceView = finder.castView(view, R.id.squad_price_layout, "field 'squadpriceView'");
        view = finder.findRequiredView(source, R.id.pitch_and_subs_layout, "field 'pitchAndSubsRootView'");
        target.pitchAndSubsRootView = finder.castView(view, R.id.pitch_and_subs_layout, "field 'pitchAndSubsRootView'");
        view = finder.findRequiredView(source, R.id.squad_creation_subs_button, "field 'subsButton'");
        target.subsButton = finder.castView(view, R.id.squad_creation_subs_button, "field 'subsButton'");
        view = finder.findRequiredView(source, R.id.player_options_layout, "field 'playerOptionsView'");
        target.playerOptionsView = finder.castView(view, R.id.player_options_layout, "field 'playerOptionsView'");
        view = finder.findRequiredView(source, R.id.squad_options_menu, "field 'squadOptionsMenuView'");
        target.squadOptionsMenuView = finder.castView(view, R.id.squad_options_menu, "field 'squadOptionsMenuView'");
        view = finder.findRequiredView(source, R.id.layout_formations_list, "field 'layoutFormationsList'");
        target.layoutFormationsList = finder.castView(view, R.id.layout_formations_list, "field 'layoutFormationsList'");
        view = finder.findRequiredView(source, R.id.layout_formations, "field 'layoutFormations'");
        target.layoutFormations = finder.castView(view, R.id.layout_formations, "field 'layoutFormations'");
        view = finder.findRequiredView(source, R.id.image_formation, "field 'imageFormations'");
        target.imageFormations = finder.castView(view, R.id.image_formation, "field 'imageFormations'");
        view = finder.findRequiredView(source, R.id.text_refresh, "field 'textRefresh'");
        target.textRefresh = finder.castView(view, R.id.text_refresh, "field 'textRefresh'");
        view = finder.findRequiredView(source, R.id.image_refresh, "field 'imageRefresh'");
        target.imageRefresh = finder.castView(view, R.id.image_refresh, "field 'imageRefresh'");
        view = finder.findRequiredView(source, R.id.squad_header_chosen_formation, "field 'textFormations'");
        target.textFormations = finder.castView(view, R.id.squad_header_chosen_formation, "field 'textFormations'");
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        // The description names both the field and the handler method because this single lookup
        // serves both the text field and its click listener.
        view = finder.findRequiredView(source, R.id.text_update_old_squad, "field 'textUpdateOldSquad' and method 'onUpdateOldSquad'");
        target.textUpdateOldSquad = finder.castView(view, R.id.text_update_old_squad, "field 'textUpdateOldSquad'");
        // ButterKnife's DebouncingOnClickListener suppresses a second click that comes too quickly
        // after the first, so a double tap does not call the save handler twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                // The target is captured from the final parameter, so the listener keeps a
                // reference to the fragment until it is replaced or cleared.
                target.onUpdateOldSquad();
            }
        });
        // Same pattern as the update-old-squad text: the lookup fills imageSave and also wires the
        // tap to onImageSave.
        view = finder.findRequiredView(source, R.id.image_save, "field 'imageSave' and method 'onImageSave'");
        target.imageSave = finder.castView(view, R.id.image_save, "field 'imageSave'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onImageSave();
            }
        });
        // These edge views are declared as plain View fields, so the found view is stored without
        // a cast.
        view = finder.findRequiredView(source, R.id.view_sub_scroll_left, "field 'viewSubScrollLeft'");
        target.viewSubScrollLeft = view;
        view = finder.findRequiredView(source, R.id.view_sub_scroll_right, "field 'viewSubScrollRight'");
        target.viewSubScrollRight = view;
        view = finder.findRequiredView(source, R.id.squad_creation_subs_scroll_view, "field 'subsScrollView'");
        target.subsScrollView = finder.castView(view, R.id.squad_creation_subs_scroll_view, "field 'subsScrollView'");
        view = finder.findRequiredView(source, R.id.view_res_scroll_left, "field 'viewResScrollLeft'");
        target.viewResScrollLeft = view;
        view = finder.findRequiredView(source, R.id.view_res_scroll_right, "field 'viewResScrollRight'");
        target.viewResScrollRight = view;
        view = finder.findRequiredView(source, R.id.squad_creation_res_scroll_view, "field 'resScrollView'");
        target.resScrollView = finder.castView(view, R.id.squad_creation_res_scroll_view, "field 'resScrollView'");
        view = finder.findRequiredView(source, R.id.player_options_untradable, "field 'layoutUntradable'");
        target.layoutUntradable = finder.castView(view, R.id.player_options_untradable, "field 'layoutUntradable'");
        view = finder.findRequiredView(source, R.id.player_options_champion, "field 'layoutChampion'");
        target.layoutChampion = finder.castView(view, R.id.player_options_champion, "field 'layoutChampion'");
        view = finder.findRequiredView(source, R.id.player_options_chem, "field 'layoutChemistry'");
        target.layoutChemistry = finder.castView(view, R.id.player_options_chem, "field 'layoutChemistry'");
        view = finder.findRequiredView(source, R.id.layout_info_untradable, "field 'layoutInfoUntradable'");
        target.layoutInfoUntradable = finder.castView(view, R.id.layout_info_untradable, "field 'layoutInfoUntradable'");
        view = finder.findRequiredView(source, R.id.layout_info_champion, "field 'layoutInfoChampion'");
        target.layoutInfoChampion = finder.castView(view, R.id.layout_info_champion, "field 'layoutInfoChampion'");
        view = finder.findRequiredView(source, R.id.layout_info_chemistry, "field 'layoutInfoChemistry'");
        target.layoutInfoChemistry = finder.castView(view, R.id.layout_info_chemistry, "field 'layoutInfoChemistry'");
        view = finder.findRequiredView(source, R.id.layout_info_edit, "field 'layoutInfoPlayerEdit'");
        target.layoutInfoPlayerEdit = finder.castView(view, R.id.layout_info_edit, "field 'layoutInfoPlayerEdit'");
        view = finder.findRequiredView(source, R.id.player_options_edit, "field 'layoutPlayerEdit'");
        target.layoutPlayerEdit = finder.castView(view, R.id.player_options_edit, "field 'layoutPlayerEdit'");
    }

    /**
     * Nulls each of the 32 fields that bind assigns, in the same order. Click listeners added in
     * bind stay on their views, and the fragment's releaseListeners is what removes those for the
     * update and save views.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.cardConnectionsView = null;
        target.pitchView = null;
        target.squadHeaderView = null;
        target.squadpriceView = null;
        target.pitchAndSubsRootView = null;
        target.subsButton = null;
        target.playerOptionsView = null;
        target.squadOptionsMenuView = null;
        target.layoutFormationsList = null;
        target.layoutFormations = null;
        target.imageFormations = null;
        target.textRefresh = null;
        target.imageRefresh = null;
        target.textFormations = null;
        target.imageBg = null;
        target.textUpdateOldSquad = null;
        target.imageSave = null;
        target.viewSubScrollLeft = null;
        target.viewSubScrollRight = null;
        target.subsScrollView = null;
        target.viewResScrollLeft = null;
        target.viewResScrollRight = null;
        target.resScrollView = null;
        target.layoutUntradable = null;
        target.layoutChampion = null;
        target.layoutChemistry = null;
        target.layoutInfoUntradable = null;
        target.layoutInfoChampion = null;
        target.layoutInfoChemistry = null;
        target.layoutInfoPlayerEdit = null;
        target.layoutPlayerEdit = null;
    }
}
