/*
 * Connects the beta notice layout to FeedBetaDialog. bind finds four views by id, assigns them to
 * the dialog's fields and wires the backdrop and title clicks, and unbind sets the fields back to
 * null. The bottom sheet container has the id layout_bottom_filters and is stored in frameLayout.
 */
package com.renvevan.mvp.feed.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class FeedBetaDialog$$ViewBinder<T extends FeedBetaDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // A tap on the backdrop calls onMain, which slides the popup out and then dismisses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMain();
      }
    });
    target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
    target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
    target.textContent = finder.castView(finder.findRequiredView(source, R.id.text_content, "field 'textContent'"), R.id.text_content, "field 'textContent'");
    // layout_title is only a click target with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutTitle();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutPopup = null;
    target.frameLayout = null;
    target.textContent = null;
  }
}
