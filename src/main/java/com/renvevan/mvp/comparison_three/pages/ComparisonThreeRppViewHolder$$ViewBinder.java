/*
 * Wires a ComparisonThreeRppViewHolder to its item view. bind looks up the title, the three value
 * views and the main layout by resource id, casts each to its field's type and stores it on the
 * target, failing if any id is missing. unbind nulls those same five fields, and no click handlers
 * are attached.
 */
package com.renvevan.mvp.comparison_three.pages;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ComparisonThreeRppViewHolder$$ViewBinder<T extends ComparisonThreeRppViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is what appears in the error raised when this view is missing from
    // source.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_value_1, "field 'textValue1'");
    target.textValue1 = finder.castView(view, R.id.text_value_1, "field 'textValue1'");
    view = finder.findRequiredView(source, R.id.text_value_2, "field 'textValue2'");
    target.textValue2 = finder.castView(view, R.id.text_value_2, "field 'textValue2'");
    view = finder.findRequiredView(source, R.id.text_value_3, "field 'textValue3'");
    target.textValue3 = finder.castView(view, R.id.text_value_3, "field 'textValue3'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.textValue1 = null;
    target.textValue2 = null;
    target.textValue3 = null;
    target.layoutMain = null;
  }
}
