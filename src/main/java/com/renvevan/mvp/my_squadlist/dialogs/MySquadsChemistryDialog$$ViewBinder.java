/*
 * Binds the chemistry range dialog's four view fields and its add button, after the parent
 * FilterDialog binder has bound the fields the dialog inherits. unbind clears the same four
 * fields.
 */
package com.renvevan.mvp.my_squadlist.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;
import com.google.android.material.slider.RangeSlider;

public class MySquadsChemistryDialog$$ViewBinder<T extends MySquadsChemistryDialog> extends FilterDialog$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first, so inherited fields are ready before the subclass fields are set.
    // unbind follows the same order.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.range_slider, "field 'rangeSlider'");
    target.rangeSlider = (RangeSlider) finder.castView(view, R.id.range_slider, "field 'rangeSlider'");
    view = finder.findRequiredView(source, R.id.text_min_value, "field 'textMinValue'");
    target.textMinValue = (TextView) finder.castView(view, R.id.text_min_value, "field 'textMinValue'");
    view = finder.findRequiredView(source, R.id.text_max_value, "field 'textMaxValue'");
    target.textMaxValue = (TextView) finder.castView(view, R.id.text_max_value, "field 'textMaxValue'");
    // text_add is looked up but not stored. Its debouncing listener drops taps that come in quick
    // succession and calls onAdd on the dialog.
    view = finder.findRequiredView(source, R.id.text_add, "method 'onAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAdd();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.layoutMain = null;
    target.rangeSlider = null;
    target.textMinValue = null;
    target.textMaxValue = null;
  }
}
