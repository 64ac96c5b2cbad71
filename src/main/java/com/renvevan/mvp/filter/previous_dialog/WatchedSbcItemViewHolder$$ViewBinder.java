/*
 * Connects a WatchedSbcItemViewHolder to its row. bind finds the required textSbc and layoutMain
 * views, assigns them to the holder, and routes clicks on the layoutMain view to onMainLayout.
 * unbind drops both references.
 */
package com.renvevan.mvp.filter.previous_dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("all")
public class WatchedSbcItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.filter.previous_dialog.WatchedSbcItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363509, "field 'textSbc'");
    target.textSbc = finder.castView(view, 2131363509, "field 'textSbc'");
    view = finder.findRequiredView(source, 2131362571, "field 'layoutMain' and method 'onMainLayout'");
    target.layoutMain = finder.castView(view, 2131362571, "field 'layoutMain'");
    // The listener is attached to the same view stored in layoutMain, so the whole container
    // reacts to taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainLayout();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled. The click listener stays on the view.
    target.textSbc = null;
    target.layoutMain = null;
  }
}
