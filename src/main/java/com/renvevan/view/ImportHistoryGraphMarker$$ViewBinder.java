/*
 * Binds the marker's content text, date text and background container by id into an
 * ImportHistoryGraphMarker. All three ids are required, and unbind clears all three fields.
 */
package com.renvevan.view;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ImportHistoryGraphMarker$$ViewBinder<T extends ImportHistoryGraphMarker> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_content, "field 'tvContent'");
    // castView fails with the quoted field description if the found view is not of the field's
    // declared type.
    target.tvContent = finder.castView(view, R.id.text_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.text_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.marker_background_view, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, R.id.marker_background_view, "field 'parentLayout'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.tvDate = null;
    target.parentLayout = null;
  }
}
