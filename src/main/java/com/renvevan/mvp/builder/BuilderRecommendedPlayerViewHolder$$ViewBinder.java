/*
 * Resolves the twelve required views of a recommended-player row from the source by id, casts each
 * one to its holder field's type and stores it. Unbind nulls the same twelve fields, so the holder
 * stops referencing the row's views. Each lookup passes a field description, which the Finder uses
 * in its error when a required view is missing.
 */
package com.renvevan.mvp.builder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class BuilderRecommendedPlayerViewHolder$$ViewBinder<T extends BuilderRecommendedPlayerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable holds each looked-up view until it is cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.item_player_layout, "field 'mainLayout'");
    // castView takes its target type from the field it is assigned to, so ViewGroup, TextView and
    // the custom card and diamond views all use the same call.
    target.mainLayout = finder.castView(view, R.id.item_player_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.item_player_stats, "field 'statsTextView'");
    target.statsTextView = finder.castView(view, R.id.item_player_stats, "field 'statsTextView'");
    view = finder.findRequiredView(source, R.id.item_player_rating, "field 'ratingTextView'");
    target.ratingTextView = finder.castView(view, R.id.item_player_rating, "field 'ratingTextView'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.view_chemistry_diamonds, "field 'chemistryDiamondsView'");
    target.chemistryDiamondsView = finder.castView(view, R.id.view_chemistry_diamonds, "field 'chemistryDiamondsView'");
    view = finder.findRequiredView(source, R.id.text_squad_chemistry, "field 'textSquadChemistry'");
    target.textSquadChemistry = finder.castView(view, R.id.text_squad_chemistry, "field 'textSquadChemistry'");
    // The id text_alt_position maps to the field textAltPositions, so a rename must change both
    // the id and the description string.
    view = finder.findRequiredView(source, R.id.text_alt_position, "field 'textAltPositions'");
    target.textAltPositions = finder.castView(view, R.id.text_alt_position, "field 'textAltPositions'");
    view = finder.findRequiredView(source, R.id.text_position_short, "field 'textPositionShort'");
    target.textPositionShort = finder.castView(view, R.id.text_position_short, "field 'textPositionShort'");
    view = finder.findRequiredView(source, R.id.text_position_long, "field 'textPositionLong'");
    target.textPositionLong = finder.castView(view, R.id.text_position_long, "field 'textPositionLong'");
    view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here; a field added to bind needs a matching line in this
    // method.
    target.mainLayout = null;
    target.textName = null;
    target.statsTextView = null;
    target.ratingTextView = null;
    target.textPrice = null;
    target.cardView = null;
    target.chemistryDiamondsView = null;
    target.textSquadChemistry = null;
    target.textAltPositions = null;
    target.textPositionShort = null;
    target.textPositionLong = null;
    target.layoutPrice = null;
  }
}
