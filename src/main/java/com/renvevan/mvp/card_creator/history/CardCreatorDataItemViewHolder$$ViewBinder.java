/*
 * Links a CardCreatorDataItemViewHolder's two view fields to its layout through ButterKnife. bind
 * finds each required view by id and casts it into playerCard or imageDelete. unbind sets both
 * fields back to null so the holder no longer refers to those views.
 */
package com.renvevan.mvp.card_creator.history;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class CardCreatorDataItemViewHolder$$ViewBinder<T extends CardCreatorDataItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player_card, "field 'playerCard'");
    target.playerCard = finder.castView(view, R.id.player_card, "field 'playerCard'");
    view = finder.findRequiredView(source, R.id.image_delete, "field 'imageDelete'");
    target.imageDelete = finder.castView(view, R.id.image_delete, "field 'imageDelete'");
  }

  @Override
  public void unbind(T target) {
    target.playerCard = null;
    target.imageDelete = null;
  }
}
