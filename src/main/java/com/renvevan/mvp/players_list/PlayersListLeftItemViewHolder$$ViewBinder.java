/*
 * Binds a player list row's root layout and its pitch card into the view holder by id, with
 * explicit casts to ViewGroup and GenerationsPitchCardView. unbind nulls both fields so the holder
 * no longer refers to the row's views.
 */
package com.renvevan.mvp.players_list;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class PlayersListLeftItemViewHolder$$ViewBinder<T extends PlayersListLeftItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.<ViewGroup>castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.card, "field 'playerCard'");
    target.playerCard = finder.<GenerationsPitchCardView>castView(view, R.id.card, "field 'playerCard'");
  }

  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.playerCard = null;
  }
}
