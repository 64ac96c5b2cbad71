/*
 * Wires the players dialog's views into its fragment. bind finds each required view by id, casts
 * it into the matching field, and routes clicks on the clear and close buttons to onClear and
 * onClose. unbind nulls the three fields again.
 */
package com.renvevan.mvp.community_squads.dialogs.players;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class SquadPlayersDialogFragment$$ViewBinder<T extends com.renvevan.mvp.community_squads.dialogs.players.SquadPlayersDialogFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362914, "field 'valueEditText'");
    target.valueEditText = finder.castView(view, 2131362914, "field 'valueEditText'");
    // The view found here is used twice: it fills valueClearButton and gets the onClear listener,
    // so both depend on this one id being present.
    view = finder.findRequiredView(source, 2131362913, "field 'valueClearButton' and method 'onClear'");
    target.valueClearButton = finder.castView(view, 2131362913, "field 'valueClearButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClear();
      }
    });
    view = finder.findRequiredView(source, 2131363286, "field 'textTitle'");
    target.textTitle = finder.castView(view, 2131363286, "field 'textTitle'");
    // The close button gets only a click handler and no field holds it, so unbind has nothing to
    // release for it.
    view = finder.findRequiredView(source, 2131361866, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.valueEditText = null;
    target.valueClearButton = null;
    target.textTitle = null;
  }
}
