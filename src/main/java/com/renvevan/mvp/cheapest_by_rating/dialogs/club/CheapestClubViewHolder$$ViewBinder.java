/*
 * Wires the club list row's three views from an inflated layout into a CheapestClubViewHolder and
 * clears them again. Each view is looked up as required and cast to the field's type.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.club;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CheapestClubViewHolder$$ViewBinder<T extends com.renvevan.mvp.cheapest_by_rating.dialogs.club.CheapestClubViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_filter_club_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.item_filter_club_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.item_filter_club_photo, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, R.id.item_filter_club_photo, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.item_filter_club_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.item_filter_club_name, "field 'nameTextView'");
  }

  /**
   * Only the three view fields are nulled here; the click listener that the holder sets on
   * rootLayout stays on the view.
   */
  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.iconImageView = null;
    target.nameTextView = null;
  }
}
