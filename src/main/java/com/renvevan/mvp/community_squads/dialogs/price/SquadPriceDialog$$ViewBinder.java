/*
 * Binds SquadPriceDialog's four view fields from the inflated layout and sends taps on the close
 * and add buttons to onCancel and onSave. bind must run once the content view exists, because each
 * lookup is required and fails if the id is missing. unbind later clears the same four fields.
 */
package com.renvevan.mvp.community_squads.dialogs.price;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SquadPriceDialog$$ViewBinder<T extends SquadPriceDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field pairs findRequiredView with castView. The quoted text names the field or method
    // in the error raised when the view is absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.layout_prices, "field 'layoutPrices'");
    target.layoutPrices = finder.castView(view, R.id.layout_prices, "field 'layoutPrices'");
    view = finder.findRequiredView(source, R.id.edit_price_min, "field 'editPriceMin'");
    target.editPriceMin = finder.castView(view, R.id.edit_price_min, "field 'editPriceMin'");
    view = finder.findRequiredView(source, R.id.edit_price_max, "field 'editPriceMax'");
    target.editPriceMax = finder.castView(view, R.id.edit_price_max, "field 'editPriceMax'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    // DebouncingOnClickListener ignores further taps until the next frame is posted, so a quick
    // double tap reaches onCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.button_add, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the four fields set in bind, so the dialog drops its references to the layout's
    // views.
    target.layoutPrices = null;
    target.editPriceMin = null;
    target.editPriceMax = null;
    target.layoutMain = null;
  }
}
