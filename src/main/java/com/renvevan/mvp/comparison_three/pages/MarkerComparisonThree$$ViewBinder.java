/*
 * Binds the marker's index label, date label and background group by resource id from the given
 * source, casting each into its field; unbind sets all three to null. A missing id or a view of
 * the wrong type fails with the field's name.
 */
package com.renvevan.mvp.comparison_three.pages;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MarkerComparisonThree$$ViewBinder<T extends MarkerComparisonThree> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_index, "field 'textIndex'");
    target.textIndex = finder.castView(view, R.id.text_index, "field 'textIndex'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.marker_background_view, "field 'layoutBackground'");
    target.layoutBackground = finder.castView(view, R.id.marker_background_view, "field 'layoutBackground'");
  }

  @Override
  public void unbind(T target) {
    target.textIndex = null;
    target.textDate = null;
    target.layoutBackground = null;
  }
}
