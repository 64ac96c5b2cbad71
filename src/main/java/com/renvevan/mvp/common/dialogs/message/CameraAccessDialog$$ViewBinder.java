/*
 * Binds CameraAccessDialog's popup layout to its field and routes taps on the settings text and
 * settings image to their handlers; each lookup fails during bind if its view id is missing.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CameraAccessDialog$$ViewBinder<T extends CameraAccessDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    view = finder.findRequiredView(source, R.id.text_settings, "method 'onTextSettings'");
    // Both click targets use debouncing listeners, which suppress rapid repeat taps so one burst
    // does not open settings repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.image_settings, "method 'onImageSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageSettings();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutPopup = null;
  }
}
