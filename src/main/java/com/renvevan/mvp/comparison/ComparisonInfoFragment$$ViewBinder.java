/*
 * Binds the twelve comparison rows of the player information layout to the fields of its fragment
 * and clears them again. bind finds each row by its resource id, casts it to the field's type and
 * stores it, passing the quoted field name for error messages. unbind sets the same twelve fields
 * to null.
 */
package com.renvevan.mvp.comparison;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvevan.R;
import com.renvevan.view.ComparePlayerInfoRowLayout;

public class ComparisonInfoFragment$$ViewBinder<T extends ComparisonInfoFragment> implements ViewBinder<T> {
  /**
   * Rows are bound in layout order from title to league; the order has no effect on the result,
   * since each lookup is independent.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the required lookup fail, so a layout must contain all twelve rows.
    view = finder.findRequiredView(source, R.id.compare_info_row_title, "field 'rowInformationTitle'");
    target.rowInformationTitle = finder.castView(view, R.id.compare_info_row_title, "field 'rowInformationTitle'");
    view = finder.findRequiredView(source, R.id.compare_info_row_name, "field 'rowName'");
    target.rowName = finder.castView(view, R.id.compare_info_row_name, "field 'rowName'");
    view = finder.findRequiredView(source, R.id.compare_info_row_position, "field 'rowPosition'");
    target.rowPosition = finder.castView(view, R.id.compare_info_row_position, "field 'rowPosition'");
    view = finder.findRequiredView(source, R.id.compare_info_row_rating, "field 'rowRating'");
    target.rowRating = finder.castView(view, R.id.compare_info_row_rating, "field 'rowRating'");
    view = finder.findRequiredView(source, R.id.compare_info_row_specialities, "field 'rowSpecialities'");
    target.rowSpecialities = finder.castView(view, R.id.compare_info_row_specialities, "field 'rowSpecialities'");
    view = finder.findRequiredView(source, R.id.compare_info_row_traits, "field 'rowTraits'");
    target.rowTraits = finder.castView(view, R.id.compare_info_row_traits, "field 'rowTraits'");
    view = finder.findRequiredView(source, R.id.compare_info_row_origin, "field 'rowOrigin'");
    target.rowOrigin = finder.castView(view, R.id.compare_info_row_origin, "field 'rowOrigin'");
    view = finder.findRequiredView(source, R.id.compare_info_row_added_on, "field 'rowAddedOn'");
    target.rowAddedOn = finder.castView(view, R.id.compare_info_row_added_on, "field 'rowAddedOn'");
    view = finder.findRequiredView(source, R.id.compare_info_row_version, "field 'rowVersion'");
    target.rowVersion = finder.castView(view, R.id.compare_info_row_version, "field 'rowVersion'");
    view = finder.findRequiredView(source, R.id.compare_info_row_club, "field 'rowClub'");
    target.rowClub = finder.castView(view, R.id.compare_info_row_club, "field 'rowClub'");
    view = finder.findRequiredView(source, R.id.compare_info_row_country, "field 'rowCountry'");
    target.rowCountry = finder.castView(view, R.id.compare_info_row_country, "field 'rowCountry'");
    view = finder.findRequiredView(source, R.id.compare_info_row_league, "field 'rowLeague'");
    target.rowLeague = finder.castView(view, R.id.compare_info_row_league, "field 'rowLeague'");
  }

  /**
   * After this runs the fragment holds no rows, so updateRows must not run until the next bind.
   */
  @Override public void unbind(T target) {
    target.rowInformationTitle = null;
    target.rowName = null;
    target.rowPosition = null;
    target.rowRating = null;
    target.rowSpecialities = null;
    target.rowTraits = null;
    target.rowOrigin = null;
    target.rowAddedOn = null;
    target.rowVersion = null;
    target.rowClub = null;
    target.rowCountry = null;
    target.rowLeague = null;
  }
}
