/*
 * Connects SbcSquadFragment's annotated fields and click handlers to the views of an inflated
 * layout. bind looks up each required view by id in source through the finder, casts it to the
 * field's type and assigns it to the target. Four of those views and one unstored close icon also
 * get a DebouncingOnClickListener that calls the matching method on the target. unbind later sets
 * every assigned field back to null. Fields are therefore usable only between bind and unbind.
 */
package com.renvevan.mvp.sbc.top_squad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * ButterKnife finds this binder for SbcSquadFragment and its subclasses. The type parameter lets
 * the same binding code write into the fields of any subclass instance.
 */
public class SbcSquadFragment$$ViewBinder<T extends SbcSquadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a click listener, so the view is looked up
    // only once.
    View view;
    // Each lookup carries a description naming the field. ButterKnife uses it in the error it
    // raises when the id is not found in source or the view cannot be cast.
    target.cardConnectionsView = finder.castView(finder.findRequiredView(source, R.id.builder_pitch_connections, "field 'cardConnectionsView'"), R.id.builder_pitch_connections, "field 'cardConnectionsView'");
    target.pitchView = finder.castView(finder.findRequiredView(source, R.id.builder_pitch_view, "field 'pitchView'"), R.id.builder_pitch_view, "field 'pitchView'");
    target.squadHeaderView = finder.castView(finder.findRequiredView(source, R.id.squad_header, "field 'squadHeaderView'"), R.id.squad_header, "field 'squadHeaderView'");
    target.squadpriceView = finder.castView(finder.findRequiredView(source, R.id.squad_price_layout, "field 'squadpriceView'"), R.id.squad_price_layout, "field 'squadpriceView'");
    target.subsButton = finder.castView(finder.findRequiredView(source, R.id.squad_creation_subs_button, "field 'subsButton'"), R.id.squad_creation_subs_button, "field 'subsButton'");
    target.pitchAndSubsRootView = finder.castView(finder.findRequiredView(source, R.id.pitch_and_subs_layout, "field 'pitchAndSubsRootView'"), R.id.pitch_and_subs_layout, "field 'pitchAndSubsRootView'");
    target.playerOptionsView = finder.castView(finder.findRequiredView(source, R.id.player_options_layout, "field 'playerOptionsView'"), R.id.player_options_layout, "field 'playerOptionsView'");
    target.squadOptionsMenuView = finder.castView(finder.findRequiredView(source, R.id.squad_options_menu, "field 'squadOptionsMenuView'"), R.id.squad_options_menu, "field 'squadOptionsMenuView'");
    target.managerPitchCardLayout = finder.castView(finder.findRequiredView(source, R.id.manager_pitch_card_layout, "field 'managerPitchCardLayout'"), R.id.manager_pitch_card_layout, "field 'managerPitchCardLayout'");
    // A single lookup serves both the field and the listener, so the description names both of
    // them.
    view = finder.findRequiredView(source, R.id.text_refresh, "field 'textRefresh' and method 'onTextRefresh'");
    target.textRefresh = finder.castView(view, R.id.text_refresh, "field 'textRefresh'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled. A quick double tap on refresh then triggers onTextRefresh only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so that the anonymous listener can capture it. The listener keeps
        // calling into this fragment for as long as the view holds the listener.
        target.onTextRefresh();
      }
    });
    view = finder.findRequiredView(source, R.id.image_refresh, "field 'imageRefresh' and method 'onImageRefresh'");
    target.imageRefresh = finder.castView(view, R.id.image_refresh, "field 'imageRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageRefresh();
      }
    });
    target.textFormations = finder.castView(finder.findRequiredView(source, R.id.squad_header_chosen_formation, "field 'textFormations'"), R.id.squad_header_chosen_formation, "field 'textFormations'");
    target.imageBg = finder.castView(finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
    target.layoutBuilderHeader = finder.castView(finder.findRequiredView(source, R.id.layout_builder_header, "field 'layoutBuilderHeader'"), R.id.layout_builder_header, "field 'layoutBuilderHeader'");
    target.imageSave = finder.castView(finder.findRequiredView(source, R.id.image_save, "field 'imageSave'"), R.id.image_save, "field 'imageSave'");
    // The chemistry button is stored in a field because animateChemistryPanel fades it and toggles
    // its visibility. It is also wired to open the panel.
    view = finder.findRequiredView(source, R.id.button_chemistry_panel, "field 'buttonChemistryPanel' and method 'onChemPanelOpen'");
    target.buttonChemistryPanel = finder.castView(view, R.id.button_chemistry_panel, "field 'buttonChemistryPanel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChemPanelOpen();
      }
    });
    target.layoutChemistryPanel = finder.castView(finder.findRequiredView(source, R.id.layout_chemistry_panel, "field 'layoutChemistryPanel'"), R.id.layout_chemistry_panel, "field 'layoutChemistryPanel'");
    target.recyclerChemistryPanel = finder.castView(finder.findRequiredView(source, R.id.recycler_chemistry_panel, "field 'recyclerChemistryPanel'"), R.id.recycler_chemistry_panel, "field 'recyclerChemistryPanel'");
    target.layoutChemistry = finder.castView(finder.findRequiredView(source, R.id.player_options_chem, "field 'layoutChemistry'"), R.id.player_options_chem, "field 'layoutChemistry'");
    target.layoutInfoChemistry = finder.castView(finder.findRequiredView(source, R.id.layout_info_chemistry, "field 'layoutInfoChemistry'"), R.id.layout_info_chemistry, "field 'layoutInfoChemistry'");
    // The info toggle cycles the info mode when clicked. The fragment keeps the current mode in
    // infoToggleType.
    view = finder.findRequiredView(source, R.id.layout_info_toggle, "field 'layoutInfoToggle' and method 'onLayoutInfoToggle'");
    target.layoutInfoToggle = finder.castView(view, R.id.layout_info_toggle, "field 'layoutInfoToggle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutInfoToggle();
      }
    });
    target.imageInfoToggleCount = finder.castView(finder.findRequiredView(source, R.id.image_info_toggle_current, "field 'imageInfoToggleCount'"), R.id.image_info_toggle_current, "field 'imageInfoToggleCount'");
    target.imageInfoToggleBg = finder.castView(finder.findRequiredView(source, R.id.image_info_toggle_bg, "field 'imageInfoToggleBg'"), R.id.image_info_toggle_bg, "field 'imageInfoToggleBg'");
    // Only a listener is attached to the close icon, and no field receives it. unbind therefore
    // has nothing to clear for this view.
    view = finder.findRequiredView(source, R.id.image_chemistry_panel_close, "method 'onChemPanelClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChemPanelClose();
      }
    });
  }

  /**
   * Nulls the same 23 fields that bind assigns, including the one for the close icon's neighbour
   * views. Listeners set in bind stay attached to the views themselves.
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
    target.imageSave = null;
    target.buttonChemistryPanel = null;
    target.layoutChemistryPanel = null;
    target.recyclerChemistryPanel = null;
    target.layoutChemistry = null;
    target.layoutInfoChemistry = null;
    target.layoutInfoToggle = null;
    target.imageInfoToggleCount = null;
    target.imageInfoToggleBg = null;
  }
}
