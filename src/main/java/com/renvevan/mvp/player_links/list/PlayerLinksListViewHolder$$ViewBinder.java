/*
 * Attaches the grid cell holder's three views from its item layout by id and nulls them on unbind.
 * The quoted field names appear in the failure raised when a required id is missing from the
 * layout.
 */
package com.renvevan.mvp.player_links.list;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerLinksListViewHolder$$ViewBinder<T extends PlayerLinksListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This layout uses main_layout, while the fragment's layout uses layout_main.
    view = finder.findRequiredView(source, R.id.main_layout, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.main_layout, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.view_player, "field 'playerCard'");
    target.playerCard = finder.castView(view, R.id.view_player, "field 'playerCard'");
    view = finder.findRequiredView(source, R.id.view_chemistry_diamonds, "field 'chemistryDiamondsView'");
    target.chemistryDiamondsView = finder.castView(view, R.id.view_chemistry_diamonds, "field 'chemistryDiamondsView'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.playerCard = null;
    target.chemistryDiamondsView = null;
  }
}
