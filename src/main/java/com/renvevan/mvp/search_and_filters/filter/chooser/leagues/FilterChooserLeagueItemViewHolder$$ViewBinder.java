/*
 * Looks up the league row's layout, icon, name, divider and checkbox by id and assigns them to the
 * holder; unbind sets the same five fields to null. Every lookup is required, so a layout lacking
 * one of these ids throws with the field's name instead of leaving a null field.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser.leagues;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterChooserLeagueItemViewHolder$$ViewBinder<T extends FilterChooserLeagueItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_filter_league_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.item_filter_league_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.item_filter_league_photo, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, R.id.item_filter_league_photo, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.item_filter_league_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.item_filter_league_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The divider field is a plain View, so the found view is stored as is.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    // castView checks that this view fits the CheckBox field's type.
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
