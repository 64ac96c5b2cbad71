/*
 * Fills a DraftPlayerViewHolder's card, foreground, background and chemistry diamonds fields from
 * its row layout, and nulls all four on unbind. Every lookup is required, so each id must be in
 * the layout. Each view is cast to the field's type, such as GenerationsPitchCardView for the
 * card.
 */
package com.renvevan.mvp.draft_chooser.player;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class DraftPlayerViewHolder$$ViewBinder<T extends DraftPlayerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player_card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.player_card_view, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.player_card_foreground_view, "field 'foregroundView'");
    target.foregroundView = finder.castView(view, R.id.player_card_foreground_view, "field 'foregroundView'");
    view = finder.findRequiredView(source, R.id.empty_background, "field 'backgroundView'");
    target.backgroundView = finder.castView(view, R.id.empty_background, "field 'backgroundView'");
    // The diamonds view is the one DraftPlayerViewHolder later sizes and places from the card's
    // width.
    view = finder.findRequiredView(source, R.id.view_chemistry_diamonds, "field 'chemistryDiamondsView'");
    target.chemistryDiamondsView = finder.castView(view, R.id.view_chemistry_diamonds, "field 'chemistryDiamondsView'");
  }

  @Override public void unbind(T target) {
    target.cardView = null;
    target.foregroundView = null;
    target.backgroundView = null;
    target.chemistryDiamondsView = null;
  }
}
