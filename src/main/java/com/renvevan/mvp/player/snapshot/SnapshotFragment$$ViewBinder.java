/*
 * Wires a SnapshotFragment to its inflated layout with ButterKnife. bind looks up fourteen views
 * by resource id and stores them in the fragment's package-visible fields, then attaches click
 * listeners to eight buttons that forward to the fragment's save and share handlers. unbind clears
 * the same fourteen fields so the fragment no longer holds the view tree. bind must run on an
 * inflated view before any handler or field is used, and unbind undoes only the field assignments.
 */
package com.renvevan.mvp.player.snapshot;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The type parameter lets the same binder serve SnapshotFragment and any subclass, since every
 * field and handler it touches is declared on SnapshotFragment.
 */
public class SnapshotFragment$$ViewBinder<T extends SnapshotFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which fails with an exception naming the quoted
   * field or method if the id is absent from the layout, so a renamed id surfaces here at bind
   * time rather than as a later null. castView then converts the View to the field's declared
   * type, and a type mismatch in the layout also fails here with the same description.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.snapshot_stats, "field 'snapshotCard'");
    target.snapshotCard = finder.castView(view, R.id.snapshot_stats, "field 'snapshotCard'");
    view = finder.findRequiredView(source, R.id.snapshot_price, "field 'snapshotPrice'");
    target.snapshotPrice = finder.castView(view, R.id.snapshot_price, "field 'snapshotPrice'");
    view = finder.findRequiredView(source, R.id.card_player_small, "field 'cardPlayerSmall'");
    target.cardPlayerSmall = finder.castView(view, R.id.card_player_small, "field 'cardPlayerSmall'");
    view = finder.findRequiredView(source, R.id.card_player_full, "field 'cardPlayerFull'");
    target.cardPlayerFull = finder.castView(view, R.id.card_player_full, "field 'cardPlayerFull'");
    view = finder.findRequiredView(source, R.id.snapshot_card_for_share, "field 'snapshotCardForShare'");
    target.snapshotCardForShare = finder.castView(view, R.id.snapshot_card_for_share, "field 'snapshotCardForShare'");
    view = finder.findRequiredView(source, R.id.snapshot_price_for_share, "field 'snapshotPriceForShare'");
    target.snapshotPriceForShare = finder.castView(view, R.id.snapshot_price_for_share, "field 'snapshotPriceForShare'");
    view = finder.findRequiredView(source, R.id.layout_card_for_share, "field 'layoutCardForShare'");
    target.layoutCardForShare = finder.castView(view, R.id.layout_card_for_share, "field 'layoutCardForShare'");
    view = finder.findRequiredView(source, R.id.container_player_card_for_share_small, "field 'containerPlayerCardForShareSmall'");
    target.containerPlayerCardForShareSmall = finder.castView(view, R.id.container_player_card_for_share_small, "field 'containerPlayerCardForShareSmall'");
    view = finder.findRequiredView(source, R.id.container_player_card_for_share_full, "field 'containerPlayerCardForShareFull'");
    target.containerPlayerCardForShareFull = finder.castView(view, R.id.container_player_card_for_share_full, "field 'containerPlayerCardForShareFull'");
    view = finder.findRequiredView(source, R.id.card_player_for_share_small, "field 'cardPlayerForShareSmall'");
    target.cardPlayerForShareSmall = finder.castView(view, R.id.card_player_for_share_small, "field 'cardPlayerForShareSmall'");
    view = finder.findRequiredView(source, R.id.card_player_for_share_full, "field 'cardPlayerForShareFull'");
    target.cardPlayerForShareFull = finder.castView(view, R.id.card_player_for_share_full, "field 'cardPlayerForShareFull'");
    view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
    view = finder.findRequiredView(source, R.id.layout_stats, "field 'layoutStats'");
    target.layoutStats = finder.castView(view, R.id.layout_stats, "field 'layoutStats'");
    // Button lookups use the "method" description because no field keeps them; the listener is the
    // only reference the fragment gets. DebouncingOnClickListener drops a second click that
    // arrives before the current one has been handled, so a double tap does not start two
    // captures.
    view = finder.findRequiredView(source, R.id.button_share_price, "method 'onSharePrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharePrice();
      }
    });
    view = finder.findRequiredView(source, R.id.button_save_price, "method 'onSavePrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePrice();
      }
    });
    view = finder.findRequiredView(source, R.id.button_share_stats, "method 'onShareStats'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareStats();
      }
    });
    view = finder.findRequiredView(source, R.id.button_save_stats, "method 'onSaveStats'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveStats();
      }
    });
    // The small-card buttons map to onShare1 and onSave1, and the full-card buttons below map to
    // onShare2 and onSave2.
    view = finder.findRequiredView(source, R.id.button_share_small_card, "method 'onShare1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare1();
      }
    });
    view = finder.findRequiredView(source, R.id.button_save_small_card, "method 'onSave1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave1();
      }
    });
    view = finder.findRequiredView(source, R.id.button_share_full_card, "method 'onShare2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare2();
      }
    });
    view = finder.findRequiredView(source, R.id.button_save_full_card, "method 'onSave2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave2();
      }
    });
  }

  /**
   * Only the fourteen view fields are nulled. The click listeners set in bind stay on their views
   * and keep a reference to the target until those views are discarded.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.snapshotCard = null;
    target.snapshotPrice = null;
    target.cardPlayerSmall = null;
    target.cardPlayerFull = null;
    target.snapshotCardForShare = null;
    target.snapshotPriceForShare = null;
    target.layoutCardForShare = null;
    target.containerPlayerCardForShareSmall = null;
    target.containerPlayerCardForShareFull = null;
    target.cardPlayerForShareSmall = null;
    target.cardPlayerForShareFull = null;
    target.layoutPrice = null;
    target.layoutStats = null;
  }
}
