/*
 * Connects the stats row's layout to the holder's fields. bind looks up each of the eight views by
 * resource id in the given source and casts it to the field's type. unbind nulls the same fields
 * so the views are no longer held. The text passed with each id names the field, and it appears in
 * the error if a required view is absent or has the wrong type.
 */
package com.renvevan.mvp.comparison_three.pages;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ComparisonThreeStatsViewHolder$$ViewBinder<T extends ComparisonThreeStatsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each view is found and cast before the next, so
    // the first missing id stops the binding.
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_value_1, "field 'textValue1'");
    target.textValue1 = finder.castView(view, R.id.text_value_1, "field 'textValue1'");
    view = finder.findRequiredView(source, R.id.text_value_2, "field 'textValue2'");
    target.textValue2 = finder.castView(view, R.id.text_value_2, "field 'textValue2'");
    view = finder.findRequiredView(source, R.id.text_value_3, "field 'textValue3'");
    target.textValue3 = finder.castView(view, R.id.text_value_3, "field 'textValue3'");
    view = finder.findRequiredView(source, R.id.text_diff_1, "field 'textDiff1'");
    target.textDiff1 = finder.castView(view, R.id.text_diff_1, "field 'textDiff1'");
    view = finder.findRequiredView(source, R.id.text_diff_2, "field 'textDiff2'");
    target.textDiff2 = finder.castView(view, R.id.text_diff_2, "field 'textDiff2'");
    view = finder.findRequiredView(source, R.id.text_diff_3, "field 'textDiff3'");
    target.textDiff3 = finder.castView(view, R.id.text_diff_3, "field 'textDiff3'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.textValue1 = null;
    target.textValue2 = null;
    target.textValue3 = null;
    target.textDiff1 = null;
    target.textDiff2 = null;
    target.textDiff3 = null;
    target.layoutMain = null;
  }
}
