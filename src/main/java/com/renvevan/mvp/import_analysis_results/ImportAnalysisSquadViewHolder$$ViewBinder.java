/*
 * Fills the six view fields of ImportAnalysisSquadViewHolder from one row view: bind finds each id
 * in source, casts it to the field's type and assigns it, and unbind sets the same six fields back
 * to null. No click listeners are attached here; the holder sets its own in its bind method.
 */
package com.renvevan.mvp.import_analysis_results;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ImportAnalysisSquadViewHolder$$ViewBinder<T extends ImportAnalysisSquadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A row layout lacking any of these ids makes findRequiredView throw with the given
    // description, which the holder's constructor surfaces as soon as the row is created.
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.players_in_club, "field 'textPlayersInClub'");
    target.textPlayersInClub = finder.castView(view, R.id.players_in_club, "field 'textPlayersInClub'");
    view = finder.findRequiredView(source, R.id.text_cost_to_complete, "field 'textCostToComplete'");
    target.textCostToComplete = finder.castView(view, R.id.text_cost_to_complete, "field 'textCostToComplete'");
    view = finder.findRequiredView(source, R.id.text_loyalty, "field 'textLoyalty'");
    target.textLoyalty = finder.castView(view, R.id.text_loyalty, "field 'textLoyalty'");
    view = finder.findRequiredView(source, R.id.image_loyalty, "field 'imageLoyalty'");
    target.imageLoyalty = finder.castView(view, R.id.image_loyalty, "field 'imageLoyalty'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.main_layout, "field 'layoutMain'");
  }

  @Override
  public void unbind(T target) {
    target.textName = null;
    target.textPlayersInClub = null;
    target.textCostToComplete = null;
    target.textLoyalty = null;
    target.imageLoyalty = null;
    target.layoutMain = null;
  }
}
