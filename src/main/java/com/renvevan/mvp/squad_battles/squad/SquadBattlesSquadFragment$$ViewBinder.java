/*
 * Wires the squad battles fragment to its inflated layout. bind looks up each required view by
 * resource id, casts it to the field's declared type and stores it on the target. It also attaches
 * debounced click listeners that forward to the fragment's handler methods. unbind later nulls the
 * same twenty fields. The target's fields and handlers are assigned and called directly, so they
 * must be reachable from this package.
 */
package com.renvevan.mvp.squad_battles.squad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * Generic over SquadBattlesSquadFragment and its subclasses, so every field and handler named here
 * must exist on that fragment type.
 */
public class SquadBattlesSquadFragment$$ViewBinder<T extends SquadBattlesSquadFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for each lookup. findRequiredView fails with the quoted description
   * when the id is absent from source, so a layout missing any of these ids fails during binding
   * rather than leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.builder_pitch_connections, "field 'cardConnectionsView'");
    // castView converts the found View to the field's type, here CardConnectionsView; a layout
    // element of another type fails with the same description in its message.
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
    view = finder.findRequiredView(source, R.id.manager_pitch_card_layout, "field 'managerPitchCardLayout'");
    target.managerPitchCardLayout = finder.castView(view, R.id.manager_pitch_card_layout, "field 'managerPitchCardLayout'");
    view = finder.findRequiredView(source, R.id.layout_formations, "field 'layoutFormations'");
    target.layoutFormations = finder.castView(view, R.id.layout_formations, "field 'layoutFormations'");
    // The description names both the field and the click method, so a missing view reports that
    // both bindings failed.
    view = finder.findRequiredView(source, R.id.image_formation, "field 'imageFormations' and method 'onImageFormation'");
    target.imageFormations = finder.castView(view, R.id.image_formation, "field 'imageFormations'");
    // The listener goes on the found view itself; DebouncingOnClickListener collapses rapid repeat
    // taps before doClick forwards to the fragment handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageFormation();
      }
    });
    view = finder.findRequiredView(source, R.id.image_save, "field 'imageSave'");
    target.imageSave = finder.castView(view, R.id.image_save, "field 'imageSave'");
    view = finder.findRequiredView(source, R.id.layout_formations_list, "field 'layoutFormationsList'");
    target.layoutFormationsList = finder.castView(view, R.id.layout_formations_list, "field 'layoutFormationsList'");
    // This and the next click-bound view forward to two handlers that the fragment routes to the
    // same presenter call.
    view = finder.findRequiredView(source, R.id.text_refresh, "field 'textRefresh' and method 'onTextRefresh'");
    target.textRefresh = finder.castView(view, R.id.text_refresh, "field 'textRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // The chosen-formation header text gets its own listener, and its handler toggles the same
    // formations list as the arrow image.
    view = finder.findRequiredView(source, R.id.squad_header_chosen_formation, "field 'textFormations' and method 'onTextFormation'");
    target.textFormations = finder.castView(view, R.id.squad_header_chosen_formation, "field 'textFormations'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextFormation();
      }
    });
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.layout_builder_header, "field 'layoutBuilderHeader'");
    target.layoutBuilderHeader = finder.castView(view, R.id.layout_builder_header, "field 'layoutBuilderHeader'");
    view = finder.findRequiredView(source, R.id.squad_creation_res_scroll_view, "field 'resScrollView'");
    target.resScrollView = finder.castView(view, R.id.squad_creation_res_scroll_view, "field 'resScrollView'");
    view = finder.findRequiredView(source, R.id.fab_featured_squads, "field 'buttonFeaturedSquads' and method 'onFeaturedSquads'");
    // No castView here, because the field is declared as plain View, so the found view is stored
    // as is.
    target.buttonFeaturedSquads = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeaturedSquads();
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order, so the fragment no longer references
   * the view hierarchy; the click listeners set in bind stay on the views themselves.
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
    target.imageSave = null;
    target.layoutFormationsList = null;
    target.textRefresh = null;
    target.imageRefresh = null;
    target.textFormations = null;
    target.imageBg = null;
    target.layoutBuilderHeader = null;
    target.resScrollView = null;
    target.buttonFeaturedSquads = null;
  }
}
