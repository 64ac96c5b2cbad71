/*
 * Connects each view field of MyPlayersListViewHolder to its view in the item layout through
 * ButterKnife's Finder, casting each view to the field's declared type, and clears those fields
 * again in unbind.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo.players;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MyPlayersListViewHolder$$ViewBinder<T extends MyPlayersListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field when the id is absent from
    // source, so a layout missing any of these six ids stops binding at that field.
    view = finder.findRequiredView(source, R.id.card_view, "field 'playerCard'");
    // castView converts the found view to the field's type, and the same field description labels
    // the error if the view's class does not fit.
    target.playerCard = finder.castView(view, R.id.card_view, "field 'playerCard'");
    view = finder.findRequiredView(source, R.id.layout_upgrades, "field 'layout_upgrades'");
    target.layout_upgrades = finder.castView(view, R.id.layout_upgrades, "field 'layout_upgrades'");
    view = finder.findRequiredView(source, R.id.text_upgrades, "field 'textUpgrades'");
    target.textUpgrades = finder.castView(view, R.id.text_upgrades, "field 'textUpgrades'");
    view = finder.findRequiredView(source, R.id.image_upgrades, "field 'imageUpgrades'");
    target.imageUpgrades = finder.castView(view, R.id.image_upgrades, "field 'imageUpgrades'");
    view = finder.findRequiredView(source, R.id.image_options, "field 'imageOptions'");
    target.imageOptions = finder.castView(view, R.id.image_options, "field 'imageOptions'");
    view = finder.findRequiredView(source, R.id.layout_card_container, "field 'layoutCardContainer'");
    target.layoutCardContainer = finder.castView(view, R.id.layout_card_container, "field 'layoutCardContainer'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, in the same set, so the holder stops referencing the item's
    // views; any view access on the holder after this would meet null.
    target.playerCard = null;
    target.layout_upgrades = null;
    target.textUpgrades = null;
    target.imageUpgrades = null;
    target.imageOptions = null;
    target.layoutCardContainer = null;
  }
}
