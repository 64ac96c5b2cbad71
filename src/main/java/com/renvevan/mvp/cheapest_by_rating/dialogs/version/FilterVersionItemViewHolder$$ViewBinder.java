/*
 * Binds the four views of a version row into a FilterVersionItemViewHolder and clears them on
 * unbind. Each lookup fails with the quoted field name if its id is absent from the row layout.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.version;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterVersionItemViewHolder$$ViewBinder<T extends FilterVersionItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_filter_card_version_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.item_filter_card_version_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.item_filter_card_version_photo, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, R.id.item_filter_card_version_photo, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.item_filter_card_version_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.item_filter_card_version_name, "field 'nameTextView'");
    // divider is typed as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  /**
   * Nulls all four fields. The row's click listener is set by the holder itself, not here.
   */
  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.iconImageView = null;
    target.nameTextView = null;
    target.divider = null;
  }
}
