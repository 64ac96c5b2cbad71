/*
 * Binds the image and text fields of a HorizontalPlayStyleView to its inflated play style views,
 * failing if either id is missing, and clears both fields on unbind.
 */
package com.renvevan.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class HorizontalPlayStyleView$$ViewBinder<T extends HorizontalPlayStyleView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the view cannot be found.
    view = finder.findRequiredView(source, R.id.image_play_style, "field 'imagePlayStyle'");
    target.imagePlayStyle = finder.castView(view, R.id.image_play_style, "field 'imagePlayStyle'");
    view = finder.findRequiredView(source, R.id.text_play_style, "field 'textPlayStyle'");
    target.textPlayStyle = finder.castView(view, R.id.text_play_style, "field 'textPlayStyle'");
  }

  @Override public void unbind(T target) {
    target.imagePlayStyle = null;
    target.textPlayStyle = null;
  }
}
