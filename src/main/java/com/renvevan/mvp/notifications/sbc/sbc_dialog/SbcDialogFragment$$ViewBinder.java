/*
 * Connects the dialog's close button to onClose through a debouncing click listener and fails with
 * the onClose description if button_close is missing. unbind is empty because no view fields are
 * bound.
 */
package com.renvevan.mvp.notifications.sbc.sbc_dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SbcDialogFragment$$ViewBinder<T extends SbcDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_close, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
