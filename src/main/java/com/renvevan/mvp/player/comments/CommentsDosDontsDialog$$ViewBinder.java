/*
 * Connects a CommentsDosDontsDialog to its layout. bind finds one required view and forwards its
 * clicks to onButtonClose. No fields are assigned, so unbind has nothing to clear.
 */
package com.renvevan.mvp.player.comments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("all")
public class CommentsDosDontsDialog$$ViewBinder<T extends com.renvevan.mvp.player.comments.CommentsDosDontsDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361873, "method 'onButtonClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClose();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
