/*
 * Connects a CommonFilterPriceDialog to its inflated layout. bind looks up each view by resource
 * id, casts it to the field's type and stores it on the dialog, then wires the close and add
 * buttons to onCancel and onSave. unbind clears the stored view fields so the dialog stops holding
 * those views.
 */
package com.renvevan.mvp.import_analyser.filter_items.price;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommonFilterPriceDialog$$ViewBinder<T extends com.renvevan.mvp.import_analyser.filter_items.price.CommonFilterPriceDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // used here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.layout_prices, "field 'layoutPrices'");
    target.layoutPrices = (LinearLayout) finder.castView(view, R.id.layout_prices, "field 'layoutPrices'");
    view = finder.findRequiredView(source, R.id.edit_price_min, "field 'editPriceMin'");
    target.editPriceMin = (EditText) finder.castView(view, R.id.edit_price_min, "field 'editPriceMin'");
    view = finder.findRequiredView(source, R.id.edit_price_max, "field 'editPriceMax'");
    target.editPriceMax = (EditText) finder.castView(view, R.id.edit_price_max, "field 'editPriceMax'");
    view = finder.findRequiredView(source, R.id.layout_switch, "field 'layoutSwitch'");
    target.layoutSwitch = (ViewGroup) finder.castView(view, R.id.layout_switch, "field 'layoutSwitch'");
    view = finder.findRequiredView(source, R.id.switch_ranges, "field 'switchRanges'");
    target.switchRanges = (Switch) finder.castView(view, R.id.switch_ranges, "field 'switchRanges'");
    view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not reach
    // onCancel or onSave twice.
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
    // Only the view fields are cleared; the click listeners set in bind stay attached to the
    // button views.
    target.layoutPrices = null;
    target.editPriceMin = null;
    target.editPriceMax = null;
    target.layoutSwitch = null;
    target.switchRanges = null;
  }
}
