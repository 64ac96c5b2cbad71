/*
 * Wires the seven view fields of ImportSquadViewHolder to views found by id in the row's source
 * view, and clears them again. These are one GenerationsPitchCardView and six TextViews, for
 * rating, position, goals, assists and the two ratios. Each field first goes through
 * findRequiredView, which fails with the quoted field description when the layout lacks the id. It
 * then goes through castView, which fails in the same way when the view has another type.
 */
package com.renvevan.mvp.import_home.squad;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class ImportSquadViewHolder$$ViewBinder<T extends com.renvevan.mvp.import_home.squad.ImportSquadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_player, "field 'viewPlayer'");
    target.viewPlayer = (GenerationsPitchCardView) finder.castView(view, R.id.view_player, "field 'viewPlayer'");
    view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
    target.textRating = (TextView) finder.castView(view, R.id.text_rating, "field 'textRating'");
    view = finder.findRequiredView(source, R.id.text_position, "field 'textPosition'");
    target.textPosition = (TextView) finder.castView(view, R.id.text_position, "field 'textPosition'");
    view = finder.findRequiredView(source, R.id.text_goals, "field 'textGoals'");
    target.textGoals = (TextView) finder.castView(view, R.id.text_goals, "field 'textGoals'");
    view = finder.findRequiredView(source, R.id.text_g_ratio, "field 'textGRatio'");
    target.textGRatio = (TextView) finder.castView(view, R.id.text_g_ratio, "field 'textGRatio'");
    view = finder.findRequiredView(source, R.id.text_assists, "field 'textAssists'");
    target.textAssists = (TextView) finder.castView(view, R.id.text_assists, "field 'textAssists'");
    view = finder.findRequiredView(source, R.id.text_a_ratio, "field 'textARatio'");
    target.textARatio = (TextView) finder.castView(view, R.id.text_a_ratio, "field 'textARatio'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field makes the holder drop its references to the row's views until bind
    // is called again.
    target.viewPlayer = null;
    target.textRating = null;
    target.textPosition = null;
    target.textGoals = null;
    target.textGRatio = null;
    target.textAssists = null;
    target.textARatio = null;
  }
}
