/*
 * Connects a MyEvolutionActionDialog to the views of its inflated layout. bind looks up each
 * required view by resource id on the source. Where the field needs a more specific type, it casts
 * the view to that type. It then stores the view in the matching package-private field of the
 * dialog. Three views also get click listeners that forward to the dialog's onMain, onCancel and
 * onLayoutTitle. unbind nulls the same 22 fields again, and bind has to run after the content view
 * is set, since every lookup is a required one.
 */
package com.renvevan.mvp.evolution_hub.dialogs.action;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * Typed on T so the same binder serves MyEvolutionActionDialog and any subclass; it can assign the
 * target's package-private fields because it sits in the dialog's package.
 */
public class MyEvolutionActionDialog$$ViewBinder<T extends MyEvolutionActionDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for the three views that take a click listener, so each lookup replaces
        // the previous one once its listener is set.
        View view;
        // layout_main is the one view that is both stored in a field and wired to a method, so its
        // description names both; findRequiredView uses that description in its failure message
        // when the id is not found in source.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // DebouncingOnClickListener ignores further clicks on debounced views until the current
        // click has been handled and re-enabled on the main thread, so clicks landing in the same
        // frame reach the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMain();
            }
        });
        // The remaining views are only stored; castView checks the found view against the field's
        // type, for example layout_bottom must be a FrameLayout to fill frameLayout.
        target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'"), R.id.layout_bottom, "field 'frameLayout'");
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.layoutAddToMyEvolution = finder.castView(finder.findRequiredView(source, R.id.layout_add_to_my_evolution, "field 'layoutAddToMyEvolution'"), R.id.layout_add_to_my_evolution, "field 'layoutAddToMyEvolution'");
        // Dividers are plain View fields, so they skip castView and take the found view as is.
        target.dividerAddToMyEvolution = finder.findRequiredView(source, R.id.divider_add_to_my_evolution, "field 'dividerAddToMyEvolution'");
        target.layoutSaveEvolution = finder.castView(finder.findRequiredView(source, R.id.layout_save_evolution, "field 'layoutSaveEvolution'"), R.id.layout_save_evolution, "field 'layoutSaveEvolution'");
        target.dividerSaveEvolution = finder.findRequiredView(source, R.id.divider_save_evolution, "field 'dividerSaveEvolution'");
        target.layoutComparePlayer = finder.castView(finder.findRequiredView(source, R.id.layout_compare_player, "field 'layoutComparePlayer'"), R.id.layout_compare_player, "field 'layoutComparePlayer'");
        target.dividerComparePlayer = finder.findRequiredView(source, R.id.divider_compare_player, "field 'dividerComparePlayer'");
        target.layoutRemoveMyPlayer = finder.castView(finder.findRequiredView(source, R.id.layout_remove_my_evolution_player, "field 'layoutRemoveMyPlayer'"), R.id.layout_remove_my_evolution_player, "field 'layoutRemoveMyPlayer'");
        target.dividerRemovemyEvolutionPlayer = finder.findRequiredView(source, R.id.divider_remove_my_evolution_player, "field 'dividerRemovemyEvolutionPlayer'");
        target.layoutSeeUpgrades = finder.castView(finder.findRequiredView(source, R.id.layout_see_upgrades, "field 'layoutSeeUpgrades'"), R.id.layout_see_upgrades, "field 'layoutSeeUpgrades'");
        target.dividerSeeUpgrades = finder.findRequiredView(source, R.id.divider_see_upgrades, "field 'dividerSeeUpgrades'");
        target.layoutEvolve = finder.castView(finder.findRequiredView(source, R.id.layout_evolve, "field 'layoutEvolve'"), R.id.layout_evolve, "field 'layoutEvolve'");
        target.dividerEvolve = finder.findRequiredView(source, R.id.divider_evolve, "field 'dividerEvolve'");
        target.layoutReplaceInMyEvolution = finder.castView(finder.findRequiredView(source, R.id.layout_replace_in_my_evolution, "field 'layoutReplaceInMyEvolution'"), R.id.layout_replace_in_my_evolution, "field 'layoutReplaceInMyEvolution'");
        target.dividerReplaceInMyEvolution = finder.findRequiredView(source, R.id.divider_replace_in_my_evolution, "field 'dividerReplaceInMyEvolution'");
        target.layoutAddToWatchlist = finder.castView(finder.findRequiredView(source, R.id.layout_add_to_watchlist, "field 'layoutAddToWatchlist'"), R.id.layout_add_to_watchlist, "field 'layoutAddToWatchlist'");
        target.dividerAddToWatchlist = finder.findRequiredView(source, R.id.divider_add_to_watchlist, "field 'dividerAddToWatchlist'");
        target.layoutRemoveWatchlistPlayer = finder.castView(finder.findRequiredView(source, R.id.layout_remove_watchlist_player, "field 'layoutRemoveWatchlistPlayer'"), R.id.layout_remove_watchlist_player, "field 'layoutRemoveWatchlistPlayer'");
        target.dividerRemoveWatchlistPlayer = finder.findRequiredView(source, R.id.divider_remove_watchlist_player, "field 'dividerRemoveWatchlistPlayer'");
        // view_close and layout_title are never stored in fields; only their click listeners are
        // set, forwarding to onCancel and onLayoutTitle.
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

    /**
     * Nulls all 22 fields that bind assigned; the three click listeners stay on their views.
     */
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
    }
}
