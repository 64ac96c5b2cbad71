/*
 * Connects an EvolutionPlayersDialog to its layout through ButterKnife's Finder. bind looks up
 * each required view in the source, casts it into the matching target field, and puts click
 * listeners on the revert text and the close button that call onRevertToBase and onCancel. unbind
 * nulls the four view fields but leaves the listeners on the views.
 */
package com.renvevan.mvp.builder.evolution_players;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class EvolutionPlayersDialog$$ViewBinder<T extends com.renvevan.mvp.builder.evolution_players.EvolutionPlayersDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.text_revert_to_base, "field 'textRevertToBase' and method 'onRevertToBase'");
    target.textRevertToBase = finder.castView(view, R.id.text_revert_to_base, "field 'textRevertToBase'");
    // The view found for the revert field also gets the click handler, and the debouncing listener
    // filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRevertToBase();
      }
    });
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
    target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
    // The close button has a handler but no field in the dialog, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.recyclerView = null;
    target.textRevertToBase = null;
    target.textNoData = null;
  }
}
