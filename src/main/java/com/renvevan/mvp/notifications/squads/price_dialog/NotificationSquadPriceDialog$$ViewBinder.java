/*
 * Binds the price dialog's text field and two check boxes from the inflated layout, and wires the
 * close and save buttons to the dialog's onCancel and onSave. bind must run after the content view
 * is set, because each lookup is required and fails, naming the field or method, when the id is
 * absent. unbind clears only the three fields and leaves the click listeners on the views.
 */
package com.renvevan.mvp.notifications.squads.price_dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class NotificationSquadPriceDialog$$ViewBinder<T extends NotificationSquadPriceDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
    target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
    view = finder.findRequiredView(source, R.id.checkbox_lower, "field 'checkBoxLower'");
    target.checkBoxLower = finder.castView(view, R.id.checkbox_lower, "field 'checkBoxLower'");
    view = finder.findRequiredView(source, R.id.checkbox_higher, "field 'checkBoxHigher'");
    target.checkBoxHigher = finder.castView(view, R.id.checkbox_higher, "field 'checkBoxHigher'");
    view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so a
    // quick double tap on save is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.button_save, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onSave();
      }
    });
  }

  @Override public void unbind(T target) {
    target.editPrice = null;
    target.checkBoxLower = null;
    target.checkBoxHigher = null;
  }
}
