/*
 * Connects SbcDetailsGraphMarker's two text fields to views found by id in the given source, and
 * nulls both on unbind. Each lookup throws, naming the quoted field, if the view is missing or has
 * the wrong type.
 */
package com.renvevan.mvp.sbc_best_value.dialogs.set_details;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SbcDetailsGraphMarker$$ViewBinder<T extends SbcDetailsGraphMarker> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_date_time, "field 'textDateTime'");
    target.textDateTime = finder.castView(view, R.id.text_date_time, "field 'textDateTime'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
  }

  @Override
  public void unbind(T target) {
    target.textDateTime = null;
    target.textPrice = null;
  }
}
