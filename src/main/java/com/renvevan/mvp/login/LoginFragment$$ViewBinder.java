/*
 * Binds a LoginFragment's views and click handlers to an inflated view hierarchy, in the way
 * ButterKnife does for @Bind and @OnClick members. bind finds each view by id through the Finder
 * and stores it on the target, casting it first when the field's type is narrower than View. It
 * also attaches debouncing click listeners that forward to the fragment's handler methods. unbind
 * sets the same view fields back to null. bind has to run on a hierarchy that contains every
 * listed id.
 */
package com.renvevan.mvp.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each findRequiredView result is both stored and,
        // for clickable ids, given a listener before the next lookup overwrites it.
        View view;
        // findRequiredView fails with an error that includes the quoted description when the id is
        // absent. A layout missing any of these ids therefore stops binding here rather than
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.edit_name, "field 'editUsername'");
        target.editUsername = finder.castView(view, R.id.edit_name, "field 'editUsername'");
        view = finder.findRequiredView(source, R.id.edit_pass, "field 'editPassword'");
        target.editPassword = finder.castView(view, R.id.edit_pass, "field 'editPassword'");
        view = finder.findRequiredView(source, R.id.view_username_frame, "field 'viewUsernameFrame'");
        // Plain View fields need no castView, so the found view is assigned as is.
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
        // DebouncingOnClickListener collapses rapid repeated clicks into one doClick, so a fast
        // double tap on the eye icon toggles password visibility once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPasswordImage();
            }
        });
        // The login area is both a field and a click target. A debounced tap calls loginPressed
        // once, which keeps a double tap from starting two login requests.
        view = finder.findRequiredView(source, R.id.layout_login, "field 'layoutLogin' and method 'loginPressed'");
        target.layoutLogin = finder.castView(view, R.id.layout_login, "field 'layoutLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.loginPressed();
            }
        });
        // text_forgot and text_register are bound only for clicks and have no field, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.text_forgot, "method 'onForgot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onForgot();
            }
        });
        view = finder.findRequiredView(source, R.id.text_register, "method 'onRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRegister();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Each field bound in bind is cleared here in the same order. Any view field added to bind
        // also needs a matching null assignment here.
        target.layoutMain = null;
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
    }
}
