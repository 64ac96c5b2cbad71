/*
 * Binds the marker's index text, date text and background container by id into a
 * MarketGraphMarker. All three ids are required, and unbind clears all three fields.
 */
package com.renvevan.view;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MarketGraphMarker$$ViewBinder<T extends MarketGraphMarker> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_index, "field 'textIndex'");
    // castView fails with the quoted field description if the found view is not of the field's
    // declared type.
    target.textIndex = finder.castView(view, R.id.text_index, "field 'textIndex'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.marker_background_view, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, R.id.marker_background_view, "field 'parentLayout'");
  }

  @Override public void unbind(T target) {
    target.textIndex = null;
    target.textDate = null;
    target.parentLayout = null;
  }
}
