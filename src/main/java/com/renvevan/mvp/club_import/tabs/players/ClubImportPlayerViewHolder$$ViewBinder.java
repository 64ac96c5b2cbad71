/*
 * Connects the player view holder's layoutMain and playerCard fields to the views with those ids
 * in the source, casting each view to its field's type. unbind sets both fields back to null.
 */
package com.renvevan.mvp.club_import.tabs.players;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ClubImportPlayerViewHolder$$ViewBinder<T extends com.renvevan.mvp.club_import.tabs.players.ClubImportPlayerViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.player_card, "field 'playerCard'");
    target.playerCard = finder.castView(view, R.id.player_card, "field 'playerCard'");
  }

  /**
   * After this, the holder must be bound again before either field is used.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.playerCard = null;
  }
}
