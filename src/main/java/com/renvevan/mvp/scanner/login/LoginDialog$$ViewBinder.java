/*
 * Connects the login dialog's fields and click handlers to the views in its inflated layout. The
 * bind method looks up each view by id in the given source, casts it to the field's declared type
 * where needed, and stores it on the target. Five views also get click listeners that forward to
 * the dialog's handler methods. The unbind method clears the same fields, so binding has to run
 * after the layout is set and before any field is read.
 */
package com.renvevan.mvp.scanner.login;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class LoginDialog$$ViewBinder<T extends com.renvevan.mvp.scanner.login.LoginDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through the finder, which resolves the id against the source object; the
   * quoted description is only used to name the missing field or method in the failure message if
   * the id is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The required lookup fails at once instead of returning null, so every field set here is
    // non-null once bind returns and the dialog's code can use them without checks.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    // The cast targets the field's declared type; for example, the edit_name view must really be
    // an EditText in the layout, or binding fails here.
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editUsername'");
    target.editUsername = finder.castView(view, R.id.edit_name, "field 'editUsername'");
    view = finder.findRequiredView(source, R.id.edit_pass, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_pass, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.view_username_frame, "field 'viewUsernameFrame'");
    // Fields declared as plain View need no cast, so the looked-up view is stored directly.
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
    view = finder.findRequiredView(source, R.id.image_password, "field 'imagePassword' and method 'onPasswordImage'");
    target.imagePassword = finder.castView(view, R.id.image_password, "field 'imagePassword'");
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // quick double tap calls the handler only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onPasswordImage();
      }
    });
    // The same view serves as a bound field and as the click target that starts login validation
    // in the dialog.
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
    // This view and the close icon are looked up only to attach a click handler and are never
    // stored on the target, which is why unbind has nothing to clear for them.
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
  }

  /**
   * Only the stored fields are nulled; the click listeners attached during bind stay on the views.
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
  }
}
