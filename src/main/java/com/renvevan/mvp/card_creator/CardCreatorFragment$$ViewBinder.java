/*
 * Connects the card-creator screen's layout to its fragment by looking up each view by resource id
 * within the given source. Lookups either store the view in a fragment field, wire a click to a
 * fragment handler, or both. bind must run before any bound field is used. unbind clears the
 * stored fields again; the listeners stay attached to their views.
 */
package com.renvevan.mvp.card_creator;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The type parameter lets the same binder serve CardCreatorFragment or any subclass, writing
 * straight into its package-visible fields.
 */
public class CardCreatorFragment$$ViewBinder<T extends CardCreatorFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder resolves ids against source. The quoted description in each call is the text used
     * in the error raised when a required view is missing, so one absent id stops the whole bind
     * at that point.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView converts the found View to the type of the field it is assigned to, reporting a
        // mismatch under the same description.
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        // The description names both the field and the handler because this one view is stored and
        // also made clickable.
        view = finder.findRequiredView(source, R.id.image_empty_card, "field 'imageEmptyCard' and method 'onEmptyCard'");
        target.imageEmptyCard = finder.castView(view, R.id.image_empty_card, "field 'imageEmptyCard'");
        // The local view is reused for every lookup, so a listener must be attached right after
        // its own findRequiredView and before the next reassignment, or it would land on the wrong
        // view. DebouncingOnClickListener drops rapid repeat clicks and calls doClick only for the
        // accepted one.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onEmptyCard();
          }
        });
        // The plus image and the empty-card image are separate views. Both handlers in the
        // fragment end up opening the same search.
        view = finder.findRequiredView(source, R.id.image_empty_card_plus, "field 'imageEmptyCardPlus' and method 'onEmptyCardPlus'");
        target.imageEmptyCardPlus = finder.castView(view, R.id.image_empty_card_plus, "field 'imageEmptyCardPlus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onEmptyCardPlus();
          }
        });
        // viewExamples is declared as a plain View, so the found view is assigned directly without
        // castView.
        view = finder.findRequiredView(source, R.id.view_examples, "field 'viewExamples'");
        target.viewExamples = view;
        view = finder.findRequiredView(source, R.id.image_example_1, "field 'imageExample1'");
        target.imageExample1 = finder.castView(view, R.id.image_example_1, "field 'imageExample1'");
        view = finder.findRequiredView(source, R.id.image_example_2, "field 'imageExample2'");
        target.imageExample2 = finder.castView(view, R.id.image_example_2, "field 'imageExample2'");
        view = finder.findRequiredView(source, R.id.image_example_3, "field 'imageExample3'");
        target.imageExample3 = finder.castView(view, R.id.image_example_3, "field 'imageExample3'");
        view = finder.findRequiredView(source, R.id.text_examples_title, "field 'textExampleTitle'");
        target.textExampleTitle = finder.castView(view, R.id.text_examples_title, "field 'textExampleTitle'");
        // The card itself is both a stored field, needed for rendering and gestures, and a click
        // target that reopens the player search.
        view = finder.findRequiredView(source, R.id.player_card, "field 'playerCard' and method 'onPlayerCard'");
        target.playerCard = finder.castView(view, R.id.player_card, "field 'playerCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onPlayerCard();
          }
        });
        view = finder.findRequiredView(source, R.id.text_reset, "field 'textReset' and method 'onReset'");
        target.textReset = finder.castView(view, R.id.text_reset, "field 'textReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onReset();
          }
        });
        view = finder.findRequiredView(source, R.id.text_download, "field 'textDownload' and method 'onDownload'");
        target.textDownload = finder.castView(view, R.id.text_download, "field 'textDownload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onDownload();
          }
        });
        // The two Group fields toggle visibility of sets of views together. The fragment shows
        // groupEmpty and hides groupEdit when there is no card, and the reverse once a player is
        // selected.
        view = finder.findRequiredView(source, R.id.group_empty, "field 'groupEmpty'");
        target.groupEmpty = finder.castView(view, R.id.group_empty, "field 'groupEmpty'");
        view = finder.findRequiredView(source, R.id.group_edit, "field 'groupEdit'");
        target.groupEdit = finder.castView(view, R.id.group_edit, "field 'groupEdit'");
        view = finder.findRequiredView(source, R.id.gesture_listener_view, "field 'gestureListenerView'");
        target.gestureListenerView = finder.castView(view, R.id.gesture_listener_view, "field 'gestureListenerView'");
        // Tapping the lock icon and tapping the adjustment text both flip the same adjustment
        // flag, so the two views behave as one control.
        view = finder.findRequiredView(source, R.id.image_adjustment_lock, "field 'imageAdjustmentLock' and method 'onAdjustmentImage'");
        target.imageAdjustmentLock = finder.castView(view, R.id.image_adjustment_lock, "field 'imageAdjustmentLock'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onAdjustmentImage();
          }
        });
        view = finder.findRequiredView(source, R.id.text_adjustment, "field 'textAdjustment' and method 'onAdjustmentText'");
        target.textAdjustment = finder.castView(view, R.id.text_adjustment, "field 'textAdjustment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onAdjustmentText();
          }
        });
        // From here on, views are looked up only to attach a click handler and are not kept in any
        // field. Each id is still required, so a layout lacking it fails at bind time.
        view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onBack();
          }
        });
        view = finder.findRequiredView(source, R.id.image_version, "method 'onVersion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onVersion();
          }
        });
        view = finder.findRequiredView(source, R.id.image_player, "method 'onPlayer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onPlayer();
          }
        });
        view = finder.findRequiredView(source, R.id.image_stats, "method 'onStats'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onStats();
          }
        });
        view = finder.findRequiredView(source, R.id.image_cosmetics, "method 'onCosmetics'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onCosmetics();
          }
        });
        view = finder.findRequiredView(source, R.id.image_style, "method 'onStyle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onStyle();
          }
        });
        view = finder.findRequiredView(source, R.id.image_history, "method 'onHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onHistory();
          }
        });
        // Starting a new card goes through a confirmation dialog in the fragment before any state
        // is cleared.
        view = finder.findRequiredView(source, R.id.text_new, "method 'onNew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onNew();
          }
        });
      }

  /**
   * Only the sixteen stored fields are nulled, so the fragment drops its references to the old
   * view hierarchy. Views bound only for clicks have no field to clear. Using a field after unbind
   * and before the next bind would hit null.
   */
  @Override public void unbind(T target) {
    target.imageBg = null;
    target.imageEmptyCard = null;
    target.imageEmptyCardPlus = null;
    target.viewExamples = null;
    target.imageExample1 = null;
    target.imageExample2 = null;
    target.imageExample3 = null;
    target.textExampleTitle = null;
    target.playerCard = null;
    target.textReset = null;
    target.textDownload = null;
    target.groupEmpty = null;
    target.groupEdit = null;
    target.gestureListenerView = null;
    target.imageAdjustmentLock = null;
    target.textAdjustment = null;
  }
}
