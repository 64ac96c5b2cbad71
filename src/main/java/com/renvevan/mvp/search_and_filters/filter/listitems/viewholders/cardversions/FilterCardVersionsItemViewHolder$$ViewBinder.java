/*
 * Connects the card versions filter row's layout to FilterCardVersionsItemViewHolder. bind looks
 * up each required view in source, casts it and stores it in the matching holder field. For the
 * four option texts it also installs a debounced click listener that calls the holder's handler.
 * unbind nulls the eight fields again, so it must follow bind for the same target.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.cardversions;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class FilterCardVersionsItemViewHolder$$ViewBinder<T extends FilterCardVersionsItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView reads it right after
    // findRequiredView assigns it, so each lookup and its cast must stay together as a pair.
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from source, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.filter_item_card_versions_grid, "field 'cardVersionsRecyclerView'");
    target.cardVersionsRecyclerView = finder.castView(view, R.id.filter_item_card_versions_grid, "field 'cardVersionsRecyclerView'");
    view = finder.findRequiredView(source, R.id.filter_item_card_versions_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.filter_item_card_versions_progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.text_squads, "field 'textSquads' and method 'onSquads'");
    target.textSquads = finder.castView(view, R.id.text_squads, "field 'textSquads'");
    // DebouncingOnClickListener drops further clicks until it re-enables, so a quick double tap on
    // the squads text calls onSquads once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSquads();
      }
    });
    view = finder.findRequiredView(source, R.id.filter_item_expanded, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.filter_item_expanded, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_transfers, "field 'textTransfers' and method 'onTransfers'");
    target.textTransfers = finder.castView(view, R.id.text_transfers, "field 'textTransfers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTransfers();
      }
    });
    view = finder.findRequiredView(source, R.id.text_upgrades, "field 'textUpgrades' and method 'onUpgrades'");
    target.textUpgrades = finder.castView(view, R.id.text_upgrades, "field 'textUpgrades'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpgrades();
      }
    });
    view = finder.findRequiredView(source, R.id.text_revision, "field 'textRevision' and method 'onRevision'");
    target.textRevision = finder.castView(view, R.id.text_revision, "field 'textRevision'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRevision();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_versions, "field 'layoutVersions'");
    target.layoutVersions = finder.castView(view, R.id.layout_versions, "field 'layoutVersions'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views and keep their
   * reference to target.
   */
  @Override
  public void unbind(T target) {
    target.cardVersionsRecyclerView = null;
    target.progressBar = null;
    target.textSquads = null;
    target.layoutMain = null;
    target.textTransfers = null;
    target.textUpgrades = null;
    target.textRevision = null;
    target.layoutVersions = null;
  }
}
