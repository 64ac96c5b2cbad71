/*
 * Wires the levels dialog to its layout. bind stores three views from the source in the target's
 * fields and hooks click listeners to onMain and onLayoutTitle. unbind clears those fields.
 */
package com.renvevan.mvp.profile.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ProfileLevelsDialog$$ViewBinder<T extends ProfileLevelsDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single lookup feeds both the layoutMain field and its onMain click listener. A missing id
    // makes findRequiredView fail with the quoted description.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMain();
      }
    });
    target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
    target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutTitle();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind. The views keep their click listeners.
    target.layoutMain = null;
    target.layoutPopup = null;
    target.frameLayout = null;
  }
}
