/*
 * Connects the solver fragment's view fields and its two click handlers to views found by id in
 * the inflated layout, and clears those fields again on unbind. bind looks up each required view,
 * casts it to the field's type and stores it on the target. The back and solve views are not
 * stored; they only get debounced listeners that call onBack and onSolve. bind has to run on a
 * source that already holds the layout, and unbind resets only the ten field references.
 */
package com.renvevan.mvp.sbc.streamlined_solver;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SbcStreamlinedSolverFragment$$ViewBinder<T extends com.renvevan.mvp.sbc.streamlined_solver.SbcStreamlinedSolverFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description string when the id is absent,
    // and castView fails when the view is not of the field's type, so a layout change surfaces
    // here at bind time.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.image_item_score, "field 'imageItemScore'");
    target.imageItemScore = finder.castView(view, R.id.image_item_score, "field 'imageItemScore'");
    view = finder.findRequiredView(source, R.id.text_completed, "field 'textCompleted'");
    target.textCompleted = finder.castView(view, R.id.text_completed, "field 'textCompleted'");
    view = finder.findRequiredView(source, R.id.text_points_achieved, "field 'textPointsAchieved'");
    target.textPointsAchieved = finder.castView(view, R.id.text_points_achieved, "field 'textPointsAchieved'");
    view = finder.findRequiredView(source, R.id.text_players_used, "field 'textPlayersUsed'");
    target.textPlayersUsed = finder.castView(view, R.id.text_players_used, "field 'textPlayersUsed'");
    view = finder.findRequiredView(source, R.id.text_total_cost, "field 'textTotalCost'");
    target.textTotalCost = finder.castView(view, R.id.text_total_cost, "field 'textTotalCost'");
    view = finder.findRequiredView(source, R.id.edit_item_score, "field 'editItemScore'");
    target.editItemScore = finder.castView(view, R.id.edit_item_score, "field 'editItemScore'");
    view = finder.findRequiredView(source, R.id.edit_max_players, "field 'editMaxPlayers'");
    target.editMaxPlayers = finder.castView(view, R.id.edit_max_players, "field 'editMaxPlayers'");
    view = finder.findRequiredView(source, R.id.text_higher_than_required, "field 'textHigherThanRequired'");
    target.textHigherThanRequired = finder.castView(view, R.id.text_higher_than_required, "field 'textHigherThanRequired'");
    // The local view variable is reused: the back and solve views are fetched only to attach
    // listeners, and no field keeps them.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so rapid taps produce one onBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.text_solve, "method 'onSolve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSolve();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the ten view fields are nulled; the click listeners set in bind stay on their views and
    // still reference the target.
    target.textTitle = null;
    target.recyclerView = null;
    target.imageItemScore = null;
    target.textCompleted = null;
    target.textPointsAchieved = null;
    target.textPlayersUsed = null;
    target.textTotalCost = null;
    target.editItemScore = null;
    target.editMaxPlayers = null;
    target.textHigherThanRequired = null;
  }
}
