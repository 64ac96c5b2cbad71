/*
 * Looks up the row layout, the icon image and the name text by id, casts them into the holder's
 * fields, and clears all three on unbind. A missing id makes findRequiredView throw with the
 * field's name.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser.cardversions;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class GenericFilterChooserCardVersionsItemViewHolder$$ViewBinder<T extends GenericFilterChooserCardVersionsItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_filter_card_versions_layout, "field 'rootLayout'");
    // castView checks that the view found fits the field's declared type, here a RelativeLayout.
    target.rootLayout = finder.castView(view, R.id.item_filter_card_versions_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.item_filter_card_version_photo, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, R.id.item_filter_card_version_photo, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.item_filter_card_version_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.item_filter_card_version_name, "field 'nameTextView'");
  }

  @Override
  public void unbind(T target) {
    // Releases the references so the holder stops pointing at the row's views after unbind.
    target.rootLayout = null;
    target.iconImageView = null;
    target.nameTextView = null;
  }
}
