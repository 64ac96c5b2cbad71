/*
 * Binds the emoji image and the cell's root layout, and routes clicks on that layout to the
 * holder's onClick.
 */
package com.renvevan.mvp.common.dialogs.emoji.grid_fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class EmojiItemViewHolder$$ViewBinder<T extends EmojiItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_emoji, "field 'imageEmogi'");
    target.imageEmogi = finder.castView(view, R.id.image_emoji, "field 'imageEmogi'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onClick'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // A DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // reset, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listener stays on the view and still holds the
   * target.
   */
  @Override
  public void unbind(T target) {
    target.imageEmogi = null;
    target.layoutMain = null;
  }
}
