/*
 * Connects the prices dialog to its layout. bind finds each required view by id and casts it into
 * the dialog's field, then gives the close button a debounced click listener that calls
 * closeDialogClicked. unbind clears the two fields.
 */
package com.renvevan.mvp.player_prices;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayersPricesDialog$$ViewBinder<T extends PlayersPricesDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.players_prices_list, "field 'playerListView'");
    target.playerListView = finder.castView(view, R.id.players_prices_list, "field 'playerListView'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // The close button is looked up only to attach the listener. No field keeps it, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.button_close, "method 'closeDialogClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeDialogClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.playerListView = null;
    target.layoutMain = null;
  }
}
