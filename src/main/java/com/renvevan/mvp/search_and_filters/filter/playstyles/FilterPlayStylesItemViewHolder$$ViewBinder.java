/*
 * Binds the five row views of FilterPlayStylesItemViewHolder by resource id, casting each to its
 * field type. unbind nulls the same five fields. No click handlers are attached here; the holder
 * sets its own in bind.
 */
package com.renvevan.mvp.search_and_filters.filter.playstyles;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterPlayStylesItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.search_and_filters.filter.playstyles.FilterPlayStylesItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_filter_play_style_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.item_filter_play_style_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.image_play_style, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, R.id.image_play_style, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.text_play_style, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.text_play_style, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The divider field is a plain View, so no cast is needed.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields so the holder keeps no view references.
    target.rootLayout = null;
    target.iconImageView = null;
    target.nameTextView = null;
    target.divider = null;
    target.checkbox = null;
  }
}
