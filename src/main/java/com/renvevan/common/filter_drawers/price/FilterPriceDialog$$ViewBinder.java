/*
 * Wires a FilterPriceDialog to its layout through ButterKnife. bind first lets the FilterDialog
 * binder fill the inherited fields. It then looks up each required view by id, casts it to the
 * field's type and stores it on the dialog. It also hooks the reset and apply texts to the
 * dialog's onReset and onApply. unbind clears the same fields after the parent's own unbind runs.
 */
package com.renvevan.common.filter_drawers.price;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterPriceDialog$$ViewBinder<T extends FilterPriceDialog> extends FilterDialog$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so every
    // view looked up below must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.edit_min_price, "field 'editMinPrice'");
    target.editMinPrice = finder.castView(view, R.id.edit_min_price, "field 'editMinPrice'");
    view = finder.findRequiredView(source, R.id.edit_min_trend, "field 'editMinTrend'");
    target.editMinTrend = finder.castView(view, R.id.edit_min_trend, "field 'editMinTrend'");
    view = finder.findRequiredView(source, R.id.edit_max_trend, "field 'editMaxTrend'");
    target.editMaxTrend = finder.castView(view, R.id.edit_max_trend, "field 'editMaxTrend'");
    view = finder.findRequiredView(source, R.id.edit_max_price, "field 'editMaxPrice'");
    target.editMaxPrice = finder.castView(view, R.id.edit_max_price, "field 'editMaxPrice'");
    view = finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    target.layoutApplyResetButtons = finder.castView(view, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    view = finder.findRequiredView(source, R.id.view_reset_apply_spacing, "field 'viewApplyResetSpacing'");
    // No castView is needed here because the field is declared as a plain View.
    target.viewApplyResetSpacing = view;
    view = finder.findRequiredView(source, R.id.layout_trend_and_prp, "field 'layoutTrendAndPrp'");
    target.layoutTrendAndPrp = finder.castView(view, R.id.layout_trend_and_prp, "field 'layoutTrendAndPrp'");
    view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onReset twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onReset();
        }
      });
    view = finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onApply();
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared here; the click listeners set in bind stay on their views.
    target.layoutMain = null;
    target.editMinPrice = null;
    target.editMinTrend = null;
    target.editMaxTrend = null;
    target.editMaxPrice = null;
    target.layoutApplyResetButtons = null;
    target.viewApplyResetSpacing = null;
    target.layoutTrendAndPrp = null;
  }
}
