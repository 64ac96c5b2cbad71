/*
 * Connects each annotated field of a BaseSquadHeaderView to its view in the inflated layout, and
 * clears those fields on unbind. bind looks up every view by resource ID through the Finder, casts
 * it to the field's declared type, and stores it on the target. unbind sets the same nine fields
 * back to null.
 */
package com.renvevan.mvp.squad_header;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class BaseSquadHeaderView$$ViewBinder<T extends com.renvevan.mvp.squad_header.BaseSquadHeaderView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an ID is absent from the source, so every one of these nine views
   * must exist in the layout before bind is called. BaseSquadHeaderView calls bind from
   * onFinishInflate, after its children exist.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text passed with each lookup names the target field. It appears only in the failure
    // message.
    view = finder.findRequiredView(source, R.id.squad_header_rating_chemistry_layout, "field 'squadHeaderTotalsLayout'");
    target.squadHeaderTotalsLayout = finder.castView(view, R.id.squad_header_rating_chemistry_layout, "field 'squadHeaderTotalsLayout'");
    view = finder.findRequiredView(source, R.id.squad_rating_bar, "field 'squadRatingBar'");
    target.squadRatingBar = finder.castView(view, R.id.squad_rating_bar, "field 'squadRatingBar'");
    view = finder.findRequiredView(source, R.id.squad_rating_value, "field 'squadRatingValue'");
    target.squadRatingValue = finder.castView(view, R.id.squad_rating_value, "field 'squadRatingValue'");
    view = finder.findRequiredView(source, R.id.squad_chemistry_progress, "field 'squadChemistryProgressBar'");
    target.squadChemistryProgressBar = finder.castView(view, R.id.squad_chemistry_progress, "field 'squadChemistryProgressBar'");
    view = finder.findRequiredView(source, R.id.squad_chemistry_value, "field 'squadChemistryValue'");
    target.squadChemistryValue = finder.castView(view, R.id.squad_chemistry_value, "field 'squadChemistryValue'");
    view = finder.findRequiredView(source, R.id.squad_header_summary_button, "field 'summaryButton'");
    target.summaryButton = finder.castView(view, R.id.squad_header_summary_button, "field 'summaryButton'");
    view = finder.findRequiredView(source, R.id.squad_header_chosen_formation, "field 'chosenFormationTextView'");
    target.chosenFormationTextView = finder.castView(view, R.id.squad_header_chosen_formation, "field 'chosenFormationTextView'");
    view = finder.findRequiredView(source, R.id.image_formation, "field 'imageFormation'");
    target.imageFormation = finder.castView(view, R.id.image_formation, "field 'imageFormation'");
    // layoutMain is declared as a plain View, so it is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.squad_header, "field 'layoutMain'");
    target.layoutMain = view;
  }

  /**
   * Clears only the fields. Any listeners the view set on these widgets stay attached to them.
   */
  @Override public void unbind(T target) {
    target.squadHeaderTotalsLayout = null;
    target.squadRatingBar = null;
    target.squadRatingValue = null;
    target.squadChemistryProgressBar = null;
    target.squadChemistryValue = null;
    target.summaryButton = null;
    target.chosenFormationTextView = null;
    target.imageFormation = null;
    target.layoutMain = null;
  }
}
