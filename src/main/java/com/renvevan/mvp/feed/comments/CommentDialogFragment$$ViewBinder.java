/*
 * Connects the comment dialog's layout to CommentDialogFragment. bind looks up four views by id,
 * stores them in the fragment's fields and attaches the click handlers, and unbind clears those
 * fields. findRequiredView fails with the given description when an id is absent from the layout,
 * and castView converts the view to the field's declared type.
 */
package com.renvevan.mvp.feed.comments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommentDialogFragment$$ViewBinder<T extends CommentDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onLayoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // DebouncingOnClickListener drops clicks that arrive before the next frame, so a double tap
    // calls onLayoutMain only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutMain();
      }
    });
    target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
    target.layoutBottomFrame = finder.castView(finder.findRequiredView(source, R.id.layout_bottom_frame, "field 'layoutBottomFrame'"), R.id.layout_bottom_frame, "field 'layoutBottomFrame'");
    target.fragmentContainer = finder.castView(finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'"), R.id.fragment_container, "field 'fragmentContainer'");
    // image_close has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.image_close, "method 'onImageClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClose();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutPopup = null;
    target.layoutBottomFrame = null;
    target.fragmentContainer = null;
  }
}
