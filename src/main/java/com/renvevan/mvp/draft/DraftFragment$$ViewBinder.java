/*
 * Generated ButterKnife binder for DraftFragment: bind resolves each view in the fragment's layout
 * by resource id, casts it to the type of the matching target field and stores it there, and
 * attaches debounced click listeners that call the fragment's handlers. unbind then clears every
 * field that bind filled. Call bind first, once the fragment's view exists, and unbind after the
 * view is no longer used.
 */
package com.renvevan.mvp.draft;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.card_connections.CardConnectionsView;
import com.renvevan.mvp.cardview.manager.ManagerPitchCardLayout;
import com.renvevan.mvp.player_options.PlayerOptionsView;
import com.renvevan.mvp.squad_header.BaseSquadHeaderView;
import com.renvevan.mvp.squad_menu.SquadOptionsMenuView;
import com.renvevan.mvp.squad_price.SquadPriceView;

    /**
     * The type parameter lets one binder serve DraftFragment and any subclass, because it only
     * touches fields and methods declared on DraftFragment.
     */
    public class DraftFragment$$ViewBinder<T extends DraftFragment> implements ButterKnife.ViewBinder<T> {
        /**
         * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails fast
         * with an exception naming the field or method instead of leaving a null field. target is
         * final because the anonymous click listeners below capture it.
         */
        @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The same pattern repeats for each field: find by id, then castView checks the type, and
        // the quoted description appears in the error message if either step fails.
        target.cardConnectionsView = (CardConnectionsView) finder.castView((View) finder.findRequiredView(source, R.id.builder_pitch_connections, "field 'cardConnectionsView'"), R.id.builder_pitch_connections, "field 'cardConnectionsView'");
        target.pitchView = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.builder_pitch_view, "field 'pitchView'"), R.id.builder_pitch_view, "field 'pitchView'");
        target.squadHeaderView = (BaseSquadHeaderView) finder.castView((View) finder.findRequiredView(source, R.id.squad_header, "field 'squadHeaderView'"), R.id.squad_header, "field 'squadHeaderView'");
        target.squadpriceView = (SquadPriceView) finder.castView((View) finder.findRequiredView(source, R.id.squad_price_layout, "field 'squadpriceView'"), R.id.squad_price_layout, "field 'squadpriceView'");
        target.subsButton = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.squad_creation_subs_button, "field 'subsButton'"), R.id.squad_creation_subs_button, "field 'subsButton'");
        target.pitchAndSubsRootView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.pitch_and_subs_layout, "field 'pitchAndSubsRootView'"), R.id.pitch_and_subs_layout, "field 'pitchAndSubsRootView'");
        target.playerOptionsView = (PlayerOptionsView) finder.castView((View) finder.findRequiredView(source, R.id.player_options_layout, "field 'playerOptionsView'"), R.id.player_options_layout, "field 'playerOptionsView'");
        target.squadOptionsMenuView = (SquadOptionsMenuView) finder.castView((View) finder.findRequiredView(source, R.id.squad_options_menu, "field 'squadOptionsMenuView'"), R.id.squad_options_menu, "field 'squadOptionsMenuView'");
        target.managerPitchCardLayout = (ManagerPitchCardLayout) finder.castView((View) finder.findRequiredView(source, R.id.manager_pitch_card_layout, "field 'managerPitchCardLayout'"), R.id.manager_pitch_card_layout, "field 'managerPitchCardLayout'");
        // Views that need both a field and a click handler are found once into the shared view
        // variable, so the field and the listener always refer to the same view; the description
        // names both so a failure points at each.
        View view = (View) finder.findRequiredView(source, R.id.text_refresh, "field 'textRefresh' and method 'onTextRefresh'");
        target.textRefresh = (TextView) finder.castView(view, R.id.text_refresh, "field 'textRefresh'");
        // DebouncingOnClickListener drops taps that arrive right after another handled tap, so a
        // quick double tap triggers one refresh rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextRefresh();
            }
        });
        // The view variable is reused here, so the previous view is no longer reachable through
        // it; its listener was already attached.
        view = (View) finder.findRequiredView(source, R.id.image_refresh, "field 'imageRefresh' and method 'onImageRefresh'");
        target.imageRefresh = (ImageView) finder.castView(view, R.id.image_refresh, "field 'imageRefresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageRefresh();
            }
        });
        target.textFormations = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.squad_header_chosen_formation, "field 'textFormations'"), R.id.squad_header_chosen_formation, "field 'textFormations'");
        target.imageBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        target.layoutBuilderHeader = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_builder_header, "field 'layoutBuilderHeader'"), R.id.layout_builder_header, "field 'layoutBuilderHeader'");
        target.resScrollView = (HorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.squad_creation_res_scroll_view, "field 'resScrollView'"), R.id.squad_creation_res_scroll_view, "field 'resScrollView'");
        // Tapping the info toggle calls onLayoutInfoToggle, which advances the fragment's panel
        // state and passes it to the presenter.
        view = (View) finder.findRequiredView(source, R.id.layout_info_toggle, "field 'layoutInfoToggle' and method 'onLayoutInfoToggle'");
        target.layoutInfoToggle = (ViewGroup) finder.castView(view, R.id.layout_info_toggle, "field 'layoutInfoToggle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutInfoToggle();
            }
        });
        // Although the field is named for a count, it is bound as an AppCompatImageView; the
        // fragment sets a drawable on it for each panel state.
        target.imageInfoToggleCount = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_info_toggle_current, "field 'imageInfoToggleCount'"), R.id.image_info_toggle_current, "field 'imageInfoToggleCount'");
        target.layoutChemistryPanel = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_chemistry_panel, "field 'layoutChemistryPanel'"), R.id.layout_chemistry_panel, "field 'layoutChemistryPanel'");
        target.recyclerChemistryPanel = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_chemistry_panel, "field 'recyclerChemistryPanel'"), R.id.recycler_chemistry_panel, "field 'recyclerChemistryPanel'");
        target.layoutChemistry = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.player_options_chem, "field 'layoutChemistry'"), R.id.player_options_chem, "field 'layoutChemistry'");
        // The save image has no field, only a click handler, so unbind has nothing to clear for
        // it.
        view = (View) finder.findRequiredView(source, R.id.image_save, "method 'onImageSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageSave();
            }
        });
    }

        /**
         * Sets to null each of the twenty fields that bind assigned, in the same order. Click
         * listeners attached in bind stay on their views; only the fragment's references are
         * dropped.
         */
        @Override
    public void unbind(T target) {
        target.cardConnectionsView = null;
        target.pitchView = null;
        target.squadHeaderView = null;
        target.squadpriceView = null;
        target.subsButton = null;
        target.pitchAndSubsRootView = null;
        target.playerOptionsView = null;
        target.squadOptionsMenuView = null;
        target.managerPitchCardLayout = null;
        target.textRefresh = null;
        target.imageRefresh = null;
        target.textFormations = null;
        target.imageBg = null;
        target.layoutBuilderHeader = null;
        target.resScrollView = null;
        target.layoutInfoToggle = null;
        target.imageInfoToggleCount = null;
        target.layoutChemistryPanel = null;
        target.recyclerChemistryPanel = null;
        // After this the fragment's view fields are null, so code that reads them later must check
        // for null first.
        target.layoutChemistry = null;
    }
    }
