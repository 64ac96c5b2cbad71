/*
 * Wires the real-face filter row to its layout. The required filter_item_expanded view is cast
 * into layoutMain, and text_yes and text_no get debouncing click listeners that call yesClicked
 * and noClicked on the target. Unbinding clears only layoutMain and does not remove those
 * listeners.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.real_face;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class FilterRealFaceViewHolder$$ViewBinder<T extends FilterRealFaceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.filter_item_expanded, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.filter_item_expanded, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_yes, "method 'yesClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yesClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_no, "method 'noClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
  }
}
