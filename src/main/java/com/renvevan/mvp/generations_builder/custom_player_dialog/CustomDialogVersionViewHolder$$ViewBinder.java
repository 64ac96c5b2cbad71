/*
 * Fills and releases the three view fields of CustomDialogVersionViewHolder. bind looks up each id
 * in the source and casts it; the quoted field name appears in the error ButterKnife reports when
 * a view is missing or of the wrong type. unbind nulls the fields so the holder no longer
 * references the views.
 */
package com.renvevan.mvp.generations_builder.custom_player_dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CustomDialogVersionViewHolder$$ViewBinder<T extends com.renvevan.mvp.generations_builder.custom_player_dialog.CustomDialogVersionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'rootLayout'");
    target.rootLayout = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) finder.castView(view, R.id.text_name, "field 'textName'");
  }

  @Override
  public void unbind(T target) {
    target.rootLayout = null;
    target.image = null;
    target.textName = null;
  }
}
