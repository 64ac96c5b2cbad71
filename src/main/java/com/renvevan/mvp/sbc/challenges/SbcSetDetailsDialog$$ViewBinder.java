/*
 * Connects an SbcSetDetailsDialog to the views of its layout. bind looks up every view the dialog
 * needs in the given source, casts it to the field's type and stores it on the target. It also
 * attaches click handlers that call the dialog's onMain and onLayoutTitle. unbind sets those
 * fields back to null. The dialog's onCreate triggers bind through ButterKnife.bind, so its fields
 * are usable only after that call.
 */
package com.renvevan.mvp.sbc.challenges;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The type parameter lets the same binder serve SbcSetDetailsDialog or any subclass of it, with
 * fields and handlers reached through the target.
 */
public class SbcSetDetailsDialog$$ViewBinder<T extends SbcSetDetailsDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layout_main is fetched once and used twice, as the layoutMain field and as the click target
    // for onMain, which is why its description names both.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // ButterKnife's debouncing listener collapses rapid repeated taps into one doClick, so a
    // double tap does not start the slide-out twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onMain();
      }
    });
    // Fields declared as plain View need no cast and take the found view as is.
    target.viewBottomSpace = finder.findRequiredView(source, R.id.view_bottom_space, "field 'viewBottomSpace'");
    // castView converts the found view to the declared field type (ViewGroup, FrameLayout or
    // TextView) and fails with the quoted description if the layout uses an incompatible widget.
    target.layoutPopup = finder.castView((android.view.View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
    target.frameLayout = finder.castView((android.view.View) finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'"), R.id.layout_bottom, "field 'frameLayout'");
    target.textExpires = finder.castView((android.view.View) finder.findRequiredView(source, R.id.text_expires, "field 'textExpires'"), R.id.text_expires, "field 'textExpires'");
    target.textRepeatable = finder.castView((android.view.View) finder.findRequiredView(source, R.id.text_repeatable, "field 'textRepeatable'"), R.id.text_repeatable, "field 'textRepeatable'");
    target.textTotalSetPrices = finder.castView((android.view.View) finder.findRequiredView(source, R.id.text_total_set_prices, "field 'textTotalSetPrices'"), R.id.text_total_set_prices, "field 'textTotalSetPrices'");
    target.textLeftToComplete = finder.castView((android.view.View) finder.findRequiredView(source, R.id.text_left_to_complete, "field 'textLeftToComplete'"), R.id.text_left_to_complete, "field 'textLeftToComplete'");
    target.textSpentSoFar = finder.castView((android.view.View) finder.findRequiredView(source, R.id.text_spent_so_far, "field 'textSpentSoFar'"), R.id.text_spent_so_far, "field 'textSpentSoFar'");
    target.layoutExpires = finder.castView((android.view.View) finder.findRequiredView(source, R.id.layout_expires, "field 'layoutExpires'"), R.id.layout_expires, "field 'layoutExpires'");
    target.layoutRewardContainer = finder.castView((android.view.View) finder.findRequiredView(source, R.id.layout_rewards_container, "field 'layoutRewardContainer'"), R.id.layout_rewards_container, "field 'layoutRewardContainer'");
    target.dividerRepeats = finder.findRequiredView(source, R.id.divider_repeats, "field 'dividerRepeats'");
    target.layoutRepeats = finder.castView((android.view.View) finder.findRequiredView(source, R.id.layout_repeats, "field 'layoutRepeats'"), R.id.layout_repeats, "field 'layoutRepeats'");
    target.dividerTimeUntilRefresh = finder.findRequiredView(source, R.id.divider_time_until_refresh, "field 'dividerTimeUntilRefresh'");
    target.layoutTimeUntilRefresh = finder.castView((android.view.View) finder.findRequiredView(source, R.id.layout_time_until_refresh, "field 'layoutTimeUntilRefresh'"), R.id.layout_time_until_refresh, "field 'layoutTimeUntilRefresh'");
    target.textRepeats = finder.castView((android.view.View) finder.findRequiredView(source, R.id.text_repeats, "field 'textRepeats'"), R.id.text_repeats, "field 'textRepeats'");
    target.textTimeUntilRefresh = finder.castView((android.view.View) finder.findRequiredView(source, R.id.text_time_until_refresh, "field 'textTimeUntilRefresh'"), R.id.text_time_until_refresh, "field 'textTimeUntilRefresh'");
    target.layoutRequiredSquadScore = finder.castView((android.view.View) finder.findRequiredView(source, R.id.layout_required_squad_score, "field 'layoutRequiredSquadScore'"), R.id.layout_required_squad_score, "field 'layoutRequiredSquadScore'");
    target.textRequiredSquadScore = finder.castView((android.view.View) finder.findRequiredView(source, R.id.text_required_squad_score, "field 'textRequiredSquadScore'"), R.id.text_required_squad_score, "field 'textRequiredSquadScore'");
    target.dividerRequiredSquadScore = finder.findRequiredView(source, R.id.divider_required_squad_score, "field 'dividerRequiredSquadScore'");
    // layout_title has no field, only a click handler, so the view is looked up just to attach the
    // listener that toggles the bottom sheet.
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onLayoutTitle();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.viewBottomSpace = null;
    target.layoutPopup = null;
    target.frameLayout = null;
    target.textExpires = null;
    target.textRepeatable = null;
    target.textTotalSetPrices = null;
    target.textLeftToComplete = null;
    target.textSpentSoFar = null;
    target.layoutExpires = null;
    target.layoutRewardContainer = null;
    target.dividerRepeats = null;
    target.layoutRepeats = null;
    target.dividerTimeUntilRefresh = null;
    target.layoutTimeUntilRefresh = null;
    target.textRepeats = null;
    target.textTimeUntilRefresh = null;
    target.layoutRequiredSquadScore = null;
    target.textRequiredSquadScore = null;
    target.dividerRequiredSquadScore = null;
  }
}
