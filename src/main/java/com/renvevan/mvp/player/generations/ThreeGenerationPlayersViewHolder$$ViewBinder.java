/*
 * Connects ThreeGenerationPlayersViewHolder to its row layout. bind looks up ten required views
 * and stores them in the holder's fields: the main layout, plus a card view, its container and its
 * alternative-positions view for each of three slots. unbind clears all ten.
 */
package com.renvevan.mvp.player.generations;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.AlternativePositionsView;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class ThreeGenerationPlayersViewHolder$$ViewBinder<T extends ThreeGenerationPlayersViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted description if the id is missing. castView fails if the view
   * is not of the field's type, for example a card id that points at a plain view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'mainLayout'");
    target.mainLayout = finder.<ViewGroup>castView(view, R.id.layout_main, "field 'mainLayout'");
    // The slot fields are numbered 1 to 3 to match the layout ids. The holder uses them in that
    // order for the first, second and third player of a row.
    view = finder.findRequiredView(source, R.id.card_view_1, "field 'cardView1'");
    target.cardView1 = finder.<GenerationsPitchCardView>castView(view, R.id.card_view_1, "field 'cardView1'");
    view = finder.findRequiredView(source, R.id.card_view_2, "field 'cardView2'");
    target.cardView2 = finder.<GenerationsPitchCardView>castView(view, R.id.card_view_2, "field 'cardView2'");
    view = finder.findRequiredView(source, R.id.card_view_3, "field 'cardView3'");
    target.cardView3 = finder.<GenerationsPitchCardView>castView(view, R.id.card_view_3, "field 'cardView3'");
    view = finder.findRequiredView(source, R.id.layout_card_1, "field 'layoutCard1'");
    target.layoutCard1 = finder.<ViewGroup>castView(view, R.id.layout_card_1, "field 'layoutCard1'");
    view = finder.findRequiredView(source, R.id.layout_card_2, "field 'layoutCard2'");
    target.layoutCard2 = finder.<ViewGroup>castView(view, R.id.layout_card_2, "field 'layoutCard2'");
    view = finder.findRequiredView(source, R.id.layout_card_3, "field 'layoutCard3'");
    target.layoutCard3 = finder.<ViewGroup>castView(view, R.id.layout_card_3, "field 'layoutCard3'");
    view = finder.findRequiredView(source, R.id.view_alt_positions_1, "field 'alternativePositionsView1'");
    target.alternativePositionsView1 = finder.<AlternativePositionsView>castView(view, R.id.view_alt_positions_1, "field 'alternativePositionsView1'");
    view = finder.findRequiredView(source, R.id.view_alt_positions_2, "field 'alternativePositionsView2'");
    target.alternativePositionsView2 = finder.<AlternativePositionsView>castView(view, R.id.view_alt_positions_2, "field 'alternativePositionsView2'");
    view = finder.findRequiredView(source, R.id.view_alt_positions_3, "field 'alternativePositionsView3'");
    target.alternativePositionsView3 = finder.<AlternativePositionsView>castView(view, R.id.view_alt_positions_3, "field 'alternativePositionsView3'");
  }

  /**
   * Clearing every field leaves the holder with no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mainLayout = null;
    target.cardView1 = null;
    target.cardView2 = null;
    target.cardView3 = null;
    target.layoutCard1 = null;
    target.layoutCard2 = null;
    target.layoutCard3 = null;
    target.alternativePositionsView1 = null;
    target.alternativePositionsView2 = null;
    target.alternativePositionsView3 = null;
  }
}
