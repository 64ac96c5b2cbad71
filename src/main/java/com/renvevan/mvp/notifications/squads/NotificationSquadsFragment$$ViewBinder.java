/*
 * Binds the squads fragment's list, message area, login-button area, error text and main layout by
 * id; a missing view or wrong type makes the finder throw. The login and register texts only get
 * debounced click listeners that call onLogin and onRegister. unbind clears the five fields.
 */
package com.renvevan.mvp.notifications.squads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class NotificationSquadsFragment$$ViewBinder<T extends NotificationSquadsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_squads, "field 'recyclerSquads'");
        target.recyclerSquads = (RecyclerView) finder.castView(view, R.id.recycler_squads, "field 'recyclerSquads'");
        view = finder.findRequiredView(source, R.id.layout_message, "field 'layoutMessage'");
        target.layoutMessage = (ViewGroup) finder.castView(view, R.id.layout_message, "field 'layoutMessage'");
        view = finder.findRequiredView(source, R.id.layout_login_buttons, "field 'layoutLoginButtons'");
        target.layoutLoginButtons = (ViewGroup) finder.castView(view, R.id.layout_login_buttons, "field 'layoutLoginButtons'");
        view = finder.findRequiredView(source, R.id.text_error_message, "field 'textErrorMessage'");
        target.textErrorMessage = (TextView) finder.castView(view, R.id.text_error_message, "field 'textErrorMessage'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // The login and register texts are bound only for their click handlers and have no fields.
        // That is why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.text_login, "method 'onLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onLogin();
            }
        });
        view = finder.findRequiredView(source, R.id.text_register, "method 'onRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onRegister();
            }
        });
    }

    /**
     * The click listeners on the login and register texts stay attached. Only the field references
     * are set to null.
     */
    @Override
    public void unbind(T target) {
        target.recyclerSquads = null;
        target.layoutMessage = null;
        target.layoutLoginButtons = null;
        target.textErrorMessage = null;
        target.layoutMain = null;
    }
}
