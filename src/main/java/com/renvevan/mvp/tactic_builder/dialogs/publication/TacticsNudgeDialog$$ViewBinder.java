/*
 * Binds a TacticsNudgeDialog to its layout. It stores the required image view in the image field
 * and routes taps on the yes and no views to onYes and onNo through debouncing listeners. unbind
 * clears only image, the one view kept in a field.
 */
package com.renvevan.mvp.tactic_builder.dialogs.publication;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class TacticsNudgeDialog$$ViewBinder<T extends TacticsNudgeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.text_yes, "method 'onYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYes();
      }
    });
    view = finder.findRequiredView(source, R.id.text_no, "method 'onNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNo();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.image = null;
  }
}
