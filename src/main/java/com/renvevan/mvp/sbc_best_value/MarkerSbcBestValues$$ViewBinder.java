/*
 * Binds the marker's index text and background container from its layout, and clears both on
 * unbind.
 */
package com.renvevan.mvp.sbc_best_value;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MarkerSbcBestValues$$ViewBinder<T extends com.renvevan.mvp.sbc_best_value.MarkerSbcBestValues> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required, so the layout resource given to MarkerSbcBestValues must contain
    // them.
    view = finder.findRequiredView(source, R.id.text_index, "field 'textIndex'");
    target.textIndex = finder.castView(view, R.id.text_index, "field 'textIndex'");
    view = finder.findRequiredView(source, R.id.marker_background_view, "field 'layoutBackground'");
    target.layoutBackground = finder.castView(view, R.id.marker_background_view, "field 'layoutBackground'");
  }

  @Override
  public void unbind(T target) {
    target.textIndex = null;
    target.layoutBackground = null;
  }
}
