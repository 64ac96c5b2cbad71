/*
 * Gives the dialog's OK view a debounced click listener that calls onOk. No view is stored in a
 * field, so unbind has nothing to clear.
 */
package com.renvevan.mvp.players_list;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayersListStartDialog$$ViewBinder<T extends PlayersListStartDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_ok, "method 'onOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOk();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
