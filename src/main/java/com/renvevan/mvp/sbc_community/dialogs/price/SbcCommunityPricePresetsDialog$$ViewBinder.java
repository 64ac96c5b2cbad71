/*
 * Wires the price presets dialog's views for ButterKnife. bind looks up each required view in
 * source, stores it in the dialog's fields and attaches click handlers for reset and apply. unbind
 * clears those fields. Both methods call the FilterDialog binder first, so the parent's views are
 * handled before these.
 */
package com.renvevan.mvp.sbc_community.dialogs.price;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SbcCommunityPricePresetsDialog$$ViewBinder<T extends com.renvevan.mvp.sbc_community.dialogs.price.SbcCommunityPricePresetsDialog> extends com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field or method if the layout lacks the id. A
   * renamed id therefore breaks bind at runtime instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.layoutMain = finder.castView(view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.editMinPrice = finder.castView(view = finder.findRequiredView(source, R.id.edit_min_price, "field 'editMinPrice'"), R.id.edit_min_price, "field 'editMinPrice'");
    target.editMaxPrice = finder.castView(view = finder.findRequiredView(source, R.id.edit_max_price, "field 'editMaxPrice'"), R.id.edit_max_price, "field 'editMaxPrice'");
    target.layoutApplyResetButtons = finder.castView(view = finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'"), R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    target.viewApplyResetSpacing = view = finder.findRequiredView(source, R.id.view_reset_apply_spacing, "field 'viewApplyResetSpacing'");
    target.viewKeyboardSpace = view = finder.findRequiredView(source, R.id.view_keyboard_space, "field 'viewKeyboardSpace'");
    view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs onReset or onApply once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onReset();
      }
    });
    view = finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onApply();
      }
    });
  }

  /**
   * Only the six fields are nulled. The click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.layoutMain = null;
    target.editMinPrice = null;
    target.editMaxPrice = null;
    target.layoutApplyResetButtons = null;
    target.viewApplyResetSpacing = null;
    target.viewKeyboardSpace = null;
  }
}
