/*
 * Binds the three views of an evolution player grid cell into an EvolutionPlayersItemViewHolder
 * through ButterKnife's Finder. Each view is required, so bind fails if the layout lacks one, and
 * unbind nulls the same three fields.
 */
package com.renvevan.mvp.builder.evolution_players;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class EvolutionPlayersItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.builder.evolution_players.EvolutionPlayersItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The card view is cast to the field's GenerationsPitchCardView type, so the pitch_card_view
    // element in the layout must be of that type.
    view = finder.findRequiredView(source, R.id.pitch_card_view, "field 'playerCard'");
    target.playerCard = finder.castView(view, R.id.pitch_card_view, "field 'playerCard'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_evolution_name, "field 'textEvolutionName'");
    target.textEvolutionName = finder.castView(view, R.id.text_evolution_name, "field 'textEvolutionName'");
  }

  @Override
  public void unbind(T target) {
    target.playerCard = null;
    target.layoutMain = null;
    target.textEvolutionName = null;
  }
}
