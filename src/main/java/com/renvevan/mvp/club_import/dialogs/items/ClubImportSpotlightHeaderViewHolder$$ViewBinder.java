/*
 * Connects the header view holder's two fields to views in an inflated layout by id and later
 * clears them; ButterKnife.bind in the holder's constructor reaches this binder through its
 * $$ViewBinder class name.
 */
package com.renvevan.mvp.club_import.dialogs.items;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class ClubImportSpotlightHeaderViewHolder$$ViewBinder<T extends ClubImportSpotlightHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.playerCard = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.player_card, "field 'playerCard'"), R.id.player_card, "field 'playerCard'");
  }

  /**
   * Nulling the fields drops the holder's references to the layout's views after unbind.
   */
  public void unbind(T target) {
    target.layoutMain = null;
    target.playerCard = null;
  }
}
