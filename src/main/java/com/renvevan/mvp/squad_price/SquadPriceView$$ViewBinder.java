/*
 * Binds the price TextView of a SquadPriceView and wires the show-players button to
 * showPlayersPricesClicked. The button listener is a DebouncingOnClickListener, so rapid repeat
 * taps are ignored. unbind clears only the text field.
 */
package com.renvevan.mvp.squad_price;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SquadPriceView$$ViewBinder<T extends com.renvevan.mvp.squad_price.SquadPriceView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.squad_price_value, "field 'teamPriceTextView'");
    target.teamPriceTextView = finder.castView(view, R.id.squad_price_value, "field 'teamPriceTextView'");
    view = finder.findRequiredView(source, R.id.squad_price_show_players, "method 'showPlayersPricesClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.showPlayersPricesClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.teamPriceTextView = null;
  }
}
