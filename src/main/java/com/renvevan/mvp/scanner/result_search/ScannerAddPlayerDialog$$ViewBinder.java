/*
 * Sets the dialog's textTitle field and routes clicks on the yes and cancel views to onYes and
 * onCancel. DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a
 * double tap confirms only once.
 */
package com.renvevan.mvp.scanner.result_search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ScannerAddPlayerDialog$$ViewBinder<T extends ScannerAddPlayerDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_yes, "method 'onYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onYes();
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancel();
      }
    });
  }

  /**
   * Only textTitle is cleared; the two click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.textTitle = null;
  }
}
