/*
 * Wires a PlayerActionDialog to its inflated layout through ButterKnife. bind looks up each
 * required view by id in the source and stores it in the dialog's package-visible field. It also
 * attaches debounced click listeners that forward to onMain, onCancel and onLayoutTitle, and
 * unbind nulls the same fields. The dialog calls ButterKnife.bind after setContentView, so every
 * id below must exist in that layout or binding fails at once. Row layouts are cast to their
 * declared field types, while dividers are stored as plain View.
 */
package com.renvevan.mvp.evolution_hub.dialogs.action;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The bound on T lets this binder, which sits in the dialog's package, write the dialog's
 * package-private fields and call the package-private onMain directly.
 */
public class PlayerActionDialog$$ViewBinder<T extends com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layout_main is both a field and a click target, so one lookup serves both uses, and the
    // description names both.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // ButterKnife's debouncing listener drops further clicks until the main thread has come round
    // again after the last handled one, and that gate is shared by all such listeners, so a fast
    // double tap on the backdrop calls onMain once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMain();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    // layout_bottom lands in the field named frameLayout. The dialog passes that field to
    // BottomSheetBehavior.from, so in the layout this view must carry a bottom-sheet behavior
    // inside a CoordinatorLayout.
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.layout_bottom, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.layout_add_to_my_evolution, "field 'layoutAddToMyEvolution'");
    target.layoutAddToMyEvolution = finder.castView(view, R.id.layout_add_to_my_evolution, "field 'layoutAddToMyEvolution'");
    view = finder.findRequiredView(source, R.id.divider_add_to_my_evolution, "field 'dividerAddToMyEvolution'");
    // Divider fields are declared as View, so the found view is assigned with no cast; the same
    // holds for every divider below.
    target.dividerAddToMyEvolution = view;
    view = finder.findRequiredView(source, R.id.layout_save_evolution, "field 'layoutSaveEvolution'");
    target.layoutSaveEvolution = finder.castView(view, R.id.layout_save_evolution, "field 'layoutSaveEvolution'");
    view = finder.findRequiredView(source, R.id.divider_save_evolution, "field 'dividerSaveEvolution'");
    target.dividerSaveEvolution = view;
    view = finder.findRequiredView(source, R.id.layout_compare_player, "field 'layoutComparePlayer'");
    target.layoutComparePlayer = finder.castView(view, R.id.layout_compare_player, "field 'layoutComparePlayer'");
    view = finder.findRequiredView(source, R.id.divider_compare_player, "field 'dividerComparePlayer'");
    target.dividerComparePlayer = view;
    view = finder.findRequiredView(source, R.id.layout_remove_my_evolution_player, "field 'layoutRemoveMyPlayer'");
    target.layoutRemoveMyPlayer = finder.castView(view, R.id.layout_remove_my_evolution_player, "field 'layoutRemoveMyPlayer'");
    view = finder.findRequiredView(source, R.id.divider_remove_my_evolution_player, "field 'dividerRemovemyEvolutionPlayer'");
    target.dividerRemovemyEvolutionPlayer = view;
    view = finder.findRequiredView(source, R.id.layout_see_upgrades, "field 'layoutSeeUpgrades'");
    target.layoutSeeUpgrades = finder.castView(view, R.id.layout_see_upgrades, "field 'layoutSeeUpgrades'");
    view = finder.findRequiredView(source, R.id.divider_see_upgrades, "field 'dividerSeeUpgrades'");
    target.dividerSeeUpgrades = view;
    view = finder.findRequiredView(source, R.id.layout_evolve, "field 'layoutEvolve'");
    target.layoutEvolve = finder.castView(view, R.id.layout_evolve, "field 'layoutEvolve'");
    view = finder.findRequiredView(source, R.id.divider_evolve, "field 'dividerEvolve'");
    target.dividerEvolve = view;
    view = finder.findRequiredView(source, R.id.layout_replace_in_my_evolution, "field 'layoutReplaceInMyEvolution'");
    target.layoutReplaceInMyEvolution = finder.castView(view, R.id.layout_replace_in_my_evolution, "field 'layoutReplaceInMyEvolution'");
    view = finder.findRequiredView(source, R.id.divider_replace_in_my_evolution, "field 'dividerReplaceInMyEvolution'");
    target.dividerReplaceInMyEvolution = view;
    view = finder.findRequiredView(source, R.id.layout_add_to_watchlist, "field 'layoutAddToWatchlist'");
    target.layoutAddToWatchlist = finder.castView(view, R.id.layout_add_to_watchlist, "field 'layoutAddToWatchlist'");
    view = finder.findRequiredView(source, R.id.divider_add_to_watchlist, "field 'dividerAddToWatchlist'");
    target.dividerAddToWatchlist = view;
    view = finder.findRequiredView(source, R.id.layout_remove_watchlist_player, "field 'layoutRemoveWatchlistPlayer'");
    target.layoutRemoveWatchlistPlayer = finder.castView(view, R.id.layout_remove_watchlist_player, "field 'layoutRemoveWatchlistPlayer'");
    view = finder.findRequiredView(source, R.id.divider_remove_watchlist_player, "field 'dividerRemoveWatchlistPlayer'");
    target.dividerRemoveWatchlistPlayer = view;
    view = finder.findRequiredView(source, R.id.layout_remove_from_evo_builder, "field 'layoutRemoveFromEvoBuilder'");
    target.layoutRemoveFromEvoBuilder = finder.castView(view, R.id.layout_remove_from_evo_builder, "field 'layoutRemoveFromEvoBuilder'");
    view = finder.findRequiredView(source, R.id.divider_remove_from_evo_builder, "field 'dividerRemoveFromEvoBuilder'");
    target.dividerRemoveFromEvoBuilder = view;
    view = finder.findRequiredView(source, R.id.layout_remove_from_saved_evolution, "field 'layoutRemoveFromSavedEvolutions'");
    target.layoutRemoveFromSavedEvolutions = finder.castView(view, R.id.layout_remove_from_saved_evolution, "field 'layoutRemoveFromSavedEvolutions'");
    view = finder.findRequiredView(source, R.id.divider_remove_from_saved_evolutions, "field 'dividerRemoveFromSavedEvolutions'");
    target.dividerRemoveFromSavedEvolutions = view;
    view = finder.findRequiredView(source, R.id.layout_change_player, "field 'layoutChangePlayer'");
    target.layoutChangePlayer = finder.castView(view, R.id.layout_change_player, "field 'layoutChangePlayer'");
    view = finder.findRequiredView(source, R.id.divider_change_player, "field 'dividerChangePlayer'");
    target.dividerChangePlayer = view;
    // view_close and layout_title are click targets only, with no field behind them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutTitle();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutPopup = null;
    target.frameLayout = null;
    target.textTitle = null;
    target.layoutAddToMyEvolution = null;
    target.dividerAddToMyEvolution = null;
    target.layoutSaveEvolution = null;
    target.dividerSaveEvolution = null;
    target.layoutComparePlayer = null;
    target.dividerComparePlayer = null;
    target.layoutRemoveMyPlayer = null;
    target.dividerRemovemyEvolutionPlayer = null;
    target.layoutSeeUpgrades = null;
    target.dividerSeeUpgrades = null;
    target.layoutEvolve = null;
    target.dividerEvolve = null;
    target.layoutReplaceInMyEvolution = null;
    target.dividerReplaceInMyEvolution = null;
    target.layoutAddToWatchlist = null;
    target.dividerAddToWatchlist = null;
    target.layoutRemoveWatchlistPlayer = null;
    target.dividerRemoveWatchlistPlayer = null;
    target.layoutRemoveFromEvoBuilder = null;
    target.dividerRemoveFromEvoBuilder = null;
    target.layoutRemoveFromSavedEvolutions = null;
    target.dividerRemoveFromSavedEvolutions = null;
    target.layoutChangePlayer = null;
    target.dividerChangePlayer = null;
  }
}
