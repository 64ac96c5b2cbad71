/*
 * Wires a ComparisonThreePriceViewHolder to its item view. bind finds each view by resource id in
 * source, casts it to the field's declared type and stores it on the target. It then attaches
 * click listeners that forward taps on the three range labels to onRange1, onRange2 and onRange3.
 * unbind nulls every field that bind set, so the holder drops its view references, while the click
 * listeners stay on the views. bind must run before any field is read, which the holder's
 * constructor does through ButterKnife.bind.
 */
package com.renvevan.mvp.comparison_three.pages;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ComparisonThreePriceViewHolder$$ViewBinder<T extends ComparisonThreePriceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted string names the
    // field (and the method, for the range labels) in that error. A view missing from the layout
    // therefore surfaces at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_value_1, "field 'textValue1'");
    target.textValue1 = finder.castView(view, R.id.text_value_1, "field 'textValue1'");
    view = finder.findRequiredView(source, R.id.text_value_2, "field 'textValue2'");
    target.textValue2 = finder.castView(view, R.id.text_value_2, "field 'textValue2'");
    view = finder.findRequiredView(source, R.id.text_value_3, "field 'textValue3'");
    target.textValue3 = finder.castView(view, R.id.text_value_3, "field 'textValue3'");
    view = finder.findRequiredView(source, R.id.image_right_1, "field 'imageRight1'");
    target.imageRight1 = finder.castView(view, R.id.image_right_1, "field 'imageRight1'");
    view = finder.findRequiredView(source, R.id.image_right_2, "field 'imageRight2'");
    target.imageRight2 = finder.castView(view, R.id.image_right_2, "field 'imageRight2'");
    view = finder.findRequiredView(source, R.id.image_right_3, "field 'imageRight3'");
    target.imageRight3 = finder.castView(view, R.id.image_right_3, "field 'imageRight3'");
    view = finder.findRequiredView(source, R.id.layout_common, "field 'layoutCommon'");
    target.layoutCommon = finder.castView(view, R.id.layout_common, "field 'layoutCommon'");
    view = finder.findRequiredView(source, R.id.layout_graphs, "field 'layoutGraphs'");
    target.layoutGraphs = finder.castView(view, R.id.layout_graphs, "field 'layoutGraphs'");
    view = finder.findRequiredView(source, R.id.chart1, "field 'lineChart1'");
    target.lineChart1 = finder.castView(view, R.id.chart1, "field 'lineChart1'");
    view = finder.findRequiredView(source, R.id.chart2, "field 'lineChart2'");
    target.lineChart2 = finder.castView(view, R.id.chart2, "field 'lineChart2'");
    view = finder.findRequiredView(source, R.id.chart3, "field 'lineChart3'");
    target.lineChart3 = finder.castView(view, R.id.chart3, "field 'lineChart3'");
    // The one view found here both fills textRange1 and receives the listener, so the field and
    // the click handler refer to the same label.
    view = finder.findRequiredView(source, R.id.text_range_1, "field 'textRange1' and method 'onRange1'");
    target.textRange1 = finder.castView(view, R.id.text_range_1, "field 'textRange1'");
    // ButterKnife's debouncing listener drops repeat taps that arrive before it re-enables itself,
    // and only then calls doClick, which forwards to the holder's range method.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRange1();
        }
      });
    view = finder.findRequiredView(source, R.id.text_range_2, "field 'textRange2' and method 'onRange2'");
    target.textRange2 = finder.castView(view, R.id.text_range_2, "field 'textRange2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRange2();
        }
      });
    view = finder.findRequiredView(source, R.id.text_range_3, "field 'textRange3' and method 'onRange3'");
    target.textRange3 = finder.castView(view, R.id.text_range_3, "field 'textRange3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRange3();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners installed by bind remain attached to the
    // range views.
    target.textTitle = null;
    target.textValue1 = null;
    target.textValue2 = null;
    target.textValue3 = null;
    target.imageRight1 = null;
    target.imageRight2 = null;
    target.imageRight3 = null;
    target.layoutCommon = null;
    target.layoutGraphs = null;
    target.lineChart1 = null;
    target.lineChart2 = null;
    target.lineChart3 = null;
    target.textRange1 = null;
    target.textRange2 = null;
    target.textRange3 = null;
    target.layoutMain = null;
  }
}
