/*
 * Binds an evolution row's card, title, upgrade chips, dates and price views to the holder's
 * fields. It also routes clicks on the details text to onShowDetails. Every lookup is required, so
 * a missing id fails at bind time rather than at first use.
 */
package com.renvevan.mvp.player.evolutions;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerEvolutionsViewHolder$$ViewBinder<T extends PlayerEvolutionsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player_card, "field 'playerCard'");
    target.playerCard = finder.castView(view, R.id.player_card, "field 'playerCard'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.layout_upgrades, "field 'layoutUpgrades'");
    target.layoutUpgrades = finder.castView(view, R.id.layout_upgrades, "field 'layoutUpgrades'");
    view = finder.findRequiredView(source, R.id.text_added, "field 'textAdded'");
    target.textAdded = finder.castView(view, R.id.text_added, "field 'textAdded'");
    view = finder.findRequiredView(source, R.id.text_expired, "field 'textExpired'");
    target.textExpired = finder.castView(view, R.id.text_expired, "field 'textExpired'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    // The details view is not stored in a field, so unbind does not clear it and its click
    // listener stays attached.
    view = finder.findRequiredView(source, R.id.text_details, "method 'onShowDetails'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click has been handled, so rapid taps open the details only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowDetails();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six field references are nulled; the holder's listener and player fields are left
    // untouched.
    target.playerCard = null;
    target.textTitle = null;
    target.layoutUpgrades = null;
    target.textAdded = null;
    target.textExpired = null;
    target.textPrice = null;
  }
}
