/*
 * Connects a RecentFilterItemViewHolder to its row. bind looks up two required views under source,
 * stores them in textFilters and layoutMain, and sends clicks on the layoutMain view to
 * onLayoutContainer. unbind clears both fields.
 */
package com.renvevan.mvp.filter.previous_dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("all")
public class RecentFilterItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.filter.previous_dialog.RecentFilterItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363347, "field 'textFilters'");
    target.textFilters = finder.castView(view, 2131363347, "field 'textFilters'");
    // The view found here is both stored in layoutMain and given the click listener, so taps on
    // the whole container trigger onLayoutContainer.
    view = finder.findRequiredView(source, 2131362690, "field 'layoutMain' and method 'onLayoutContainer'");
    target.layoutMain = finder.castView(view, 2131362690, "field 'layoutMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutContainer();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The listener set in bind stays on the view.
    target.textFilters = null;
    target.layoutMain = null;
  }
}
