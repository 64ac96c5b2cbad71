/*
 * Finds the club row's layout, icon, name, divider and checkbox by id and stores them in the
 * holder, then clears all five on unbind. Each lookup is required, so a row missing any id throws
 * with that field's name.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser.club;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterChooserClubItemViewHolder$$ViewBinder<T extends FilterChooserClubItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_filter_club_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.item_filter_club_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.item_filter_club_photo, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, R.id.item_filter_club_photo, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.item_filter_club_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.item_filter_club_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The divider is kept as a bare View, so it needs no cast.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    // castView makes sure the view with the checkbox id fits the CheckBox field.
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  @Override
  public void unbind(T target) {
    target.rootLayout = null;
    target.iconImageView = null;
    target.nameTextView = null;
    target.divider = null;
    target.checkbox = null;
  }
}
