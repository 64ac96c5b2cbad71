/*
 * Connects a SetFilterViewHolder's root layout, icon, name text and divider to the layout's views.
 * unbind nulls all four fields. Each lookup fails, with the named field in the message, when its
 * id is missing.
 */
package com.renvevan.mvp.sbc_community;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SetFilterViewHolder$$ViewBinder<T extends SetFilterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.layout_main, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, R.id.image_icon, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.text_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is declared as a plain View, so it is assigned without a cast.
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.rootLayout = null;
    target.iconImageView = null;
    target.nameTextView = null;
    target.divider = null;
  }
}
