/*
 * Connects a LoginDialog to the views of its layout. bind looks up each view by id in the given
 * source, stores it in the matching dialog field and attaches click listeners that forward taps to
 * the dialog's handler methods; unbind nulls those same fields. Every lookup is required, so bind
 * must run after the layout has been set, which the dialog does in onCreate through
 * ButterKnife.bind. The fields and handlers it touches are package-visible or public in
 * LoginDialog, so this class in the same package reaches them directly.
 */
package com.renvevan.mvp.settings.dialogs.login;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The type bound T lets a subclass of LoginDialog reuse this binder, because every field and
 * handler is reached through T.
 */
public class LoginDialog$$ViewBinder<T extends com.renvevan.mvp.settings.dialogs.login.LoginDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and reuse the single local view. A missing id makes
   * findRequiredView fail with the quoted description, so the whole bind stops before any later
   * field is set.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    // castView converts to the declared field type, such as ViewGroup or EditText, and fails with
    // the same description when the layout holds a different kind of widget.
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editUsername'");
    target.editUsername = finder.castView(view, R.id.edit_name, "field 'editUsername'");
    view = finder.findRequiredView(source, R.id.edit_pass, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_pass, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.view_username_frame, "field 'viewUsernameFrame'");
    // Fields declared as plain View need no cast, so the found view is assigned as it is.
    target.viewUsernameFrame = view;
    view = finder.findRequiredView(source, R.id.layout_username_input_container, "field 'layoutUsernameInputContainer'");
    target.layoutUsernameInputContainer = finder.castView(view, R.id.layout_username_input_container, "field 'layoutUsernameInputContainer'");
    view = finder.findRequiredView(source, R.id.view_username_top, "field 'viewUsernameTop'");
    target.viewUsernameTop = view;
    view = finder.findRequiredView(source, R.id.view_username_bottom, "field 'viewUsernameBottom'");
    target.viewUsernameBottom = view;
    view = finder.findRequiredView(source, R.id.view_password_frame, "field 'viewPasswordFrame'");
    target.viewPasswordFrame = view;
    view = finder.findRequiredView(source, R.id.layout_password_input_container, "field 'layoutPasswordInputContainer'");
    target.layoutPasswordInputContainer = finder.castView(view, R.id.layout_password_input_container, "field 'layoutPasswordInputContainer'");
    view = finder.findRequiredView(source, R.id.view_password_top, "field 'viewPasswordTop'");
    target.viewPasswordTop = view;
    view = finder.findRequiredView(source, R.id.view_password_bottom, "field 'viewPasswordBottom'");
    target.viewPasswordBottom = view;
    // This id has both a field and a click handler, so the description names both for the error
    // message.
    view = finder.findRequiredView(source, R.id.image_password, "field 'imagePassword' and method 'onPasswordImage'");
    target.imagePassword = finder.castView(view, R.id.image_password, "field 'imagePassword'");
    // The listener is attached while view still refers to image_password, before view is
    // reassigned. Debouncing drops a quick second tap, so one press calls onPasswordImage once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onPasswordImage();
      }
    });
    // Taps here reach loginPressed, which validates the input before calling the presenter.
    view = finder.findRequiredView(source, R.id.layout_login, "field 'layoutLogin' and method 'loginPressed'");
    target.layoutLogin = finder.castView(view, R.id.layout_login, "field 'layoutLogin'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.loginPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_bar_login, "field 'progressLogin'");
    target.progressLogin = finder.castView(view, R.id.progress_bar_login, "field 'progressLogin'");
    view = finder.findRequiredView(source, R.id.view_keyboard_space, "field 'viewKeyboardSpace'");
    target.viewKeyboardSpace = view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_register, "field 'textRegister' and method 'onRegister'");
    target.textRegister = finder.castView(view, R.id.text_register, "field 'textRegister'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.text_login, "field 'textLogin'");
    target.textLogin = finder.castView(view, R.id.text_login, "field 'textLogin'");
    view = finder.findRequiredView(source, R.id.image_ea_logo, "field 'imageEaLogo'");
    target.imageEaLogo = finder.castView(view, R.id.image_ea_logo, "field 'imageEaLogo'");
    view = finder.findRequiredView(source, R.id.layout_login_code, "field 'layoutLoginCode' and method 'onLoginCode'");
    target.layoutLoginCode = finder.castView(view, R.id.layout_login_code, "field 'layoutLoginCode'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onLoginCode();
      }
    });
    // text_forgot, image_close and layout_login_with_ea have handlers but no fields, so they are
    // looked up only to attach listeners and do not appear in unbind.
    view = finder.findRequiredView(source, R.id.text_forgot, "method 'onForgot'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onForgot();
      }
    });
    view = finder.findRequiredView(source, R.id.image_close, "method 'onClose'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClose();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_login_with_ea, "method 'onLoginWithEa'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onLoginWithEa();
      }
    });
  }

  /**
   * Nulls the same fields that bind set, in the same order, so the dialog keeps no view references
   * afterwards; the click listeners stay on the views and still call the target.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.layoutPopup = null;
    target.editUsername = null;
    target.editPassword = null;
    target.viewUsernameFrame = null;
    target.layoutUsernameInputContainer = null;
    target.viewUsernameTop = null;
    target.viewUsernameBottom = null;
    target.viewPasswordFrame = null;
    target.layoutPasswordInputContainer = null;
    target.viewPasswordTop = null;
    target.viewPasswordBottom = null;
    target.imagePassword = null;
    target.layoutLogin = null;
    target.progressLogin = null;
    target.viewKeyboardSpace = null;
    target.textTitle = null;
    target.textRegister = null;
    target.textLogin = null;
    target.imageEaLogo = null;
    target.layoutLoginCode = null;
  }
}
