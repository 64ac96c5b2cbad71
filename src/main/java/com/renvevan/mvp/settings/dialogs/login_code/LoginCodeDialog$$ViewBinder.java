/*
 * Binds the login code dialog's views and clicks. bind looks up five views by id into the dialog's
 * fields and wires two more views to its click handlers, and unbind clears those five fields.
 * findRequiredView throws when an id is absent, so the layout must contain all seven ids.
 */
package com.renvevan.mvp.settings.dialogs.login_code;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class LoginCodeDialog$$ViewBinder<T extends LoginCodeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    view = finder.findRequiredView(source, R.id.progress_bar_login, "field 'progressLogin'");
    target.progressLogin = finder.castView(view, R.id.progress_bar_login, "field 'progressLogin'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.view_keyboard_space, "field 'viewKeyboardSpace'");
    target.viewKeyboardSpace = view;
    // The login and close views get click handlers only, with no field. DebouncingOnClickListener
    // drops a click that follows another too quickly, so a double tap calls the handler once.
    view = finder.findRequiredView(source, R.id.layout_login, "method 'onLayoutLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.image_close, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  /**
   * Only the five fields are nulled; the two click listeners stay set on their views.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutPopup = null;
    target.progressLogin = null;
    target.editCode = null;
    target.viewKeyboardSpace = null;
  }
}
