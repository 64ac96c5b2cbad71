/*
 * Binds the views of one player row into EvolutionsPlayerListItemViewHolder and clears them on
 * unbind.
 */
package com.renvevan.mvp.evolution_details.players;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EvolutionsPlayerListItemViewHolder$$ViewBinder<T extends EvolutionsPlayerListItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layout_main is required, so binding fails if the row layout does not have it.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // The two cards and the two images are optional. A row layout without them leaves the field
    // null, which is why the holder checks each one before using it.
    view = finder.findOptionalView(source, R.id.player_card_left, null);
    target.playerCardLeft = finder.castView(view, R.id.player_card_left, "field 'playerCardLeft'");
    view = finder.findOptionalView(source, R.id.player_card_right, null);
    target.playerCardRight = finder.castView(view, R.id.player_card_right, "field 'playerCardRight'");
    view = finder.findOptionalView(source, R.id.image_dna_left, null);
    target.imageDnaLeft = finder.castView(view, R.id.image_dna_left, "field 'imageDnaLeft'");
    view = finder.findOptionalView(source, R.id.image_dna_right, null);
    target.imageDnaRight = finder.castView(view, R.id.image_dna_right, "field 'imageDnaRight'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls all five fields, including any that were never found.
    target.layoutMain = null;
    target.playerCardLeft = null;
    target.playerCardRight = null;
    target.imageDnaLeft = null;
    target.imageDnaRight = null;
  }
}
