/*
 * Wires an ImageViewActivity to its layout. bind looks up each required view by resource id, casts
 * it into the matching field, and hooks clicks on the two arrow views to the activity's navigation
 * handlers. unbind clears the same four fields so the activity no longer holds the views.
 */
package com.renvevan.common.image_view_activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ImageViewActivity$$ViewBinder<T extends ImageViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_left, "field 'imageLeft' and method 'onImageLeft'");
    target.imageLeft = finder.castView(view, R.id.image_left, "field 'imageLeft'");
    // ButterKnife's debouncing listener handles one click and ignores the rest until the main
    // thread moves on, so a quick double tap steps one image, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onImageRight'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageRight();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // These must be the same fields bind set, or stale views stay referenced.
    target.imageView = null;
    target.layoutMain = null;
    target.imageLeft = null;
    target.imageRight = null;
  }
}
