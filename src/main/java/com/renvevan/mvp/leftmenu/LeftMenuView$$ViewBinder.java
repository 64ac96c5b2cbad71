/*
 * Connects a LeftMenuView to the views of its inflated layout. bind looks up each required view by
 * id in source through the Finder, casts it into the matching field of target, and attaches click
 * listeners that forward to target's handler methods. unbind clears those fields again. bind must
 * run before any LeftMenuView method touches a bound field. Three clickable views are also stored
 * in fields, and three (login, settings, submenu back) only get a listener.
 */
package com.renvevan.mvp.leftmenu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class LeftMenuView$$ViewBinder<T extends LeftMenuView> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes a text naming the field or method it serves, which ButterKnife puts in
     * its error when the id is missing from source or the view has the wrong type for the field;
     * either failure aborts binding.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_logged_title, "field 'userName'");
        target.userName = finder.castView(view, R.id.text_logged_title, "field 'userName'");
        view = finder.findRequiredView(source, R.id.leftmenu_list, "field 'leftMenuRecyclerView'");
        target.leftMenuRecyclerView = finder.castView(view, R.id.leftmenu_list, "field 'leftMenuRecyclerView'");
        // The avatar view is both stored and clickable, so one lookup serves both and its
        // description names the field and the onAvatar handler.
        view = finder.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar' and method 'onAvatar'");
        target.imageAvatar = finder.castView(view, R.id.image_avatar, "field 'imageAvatar'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled on the main thread, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onAvatar();
            }
        });
        view = finder.findRequiredView(source, R.id.image_avatar_bg, "field 'imageAvatarBg'");
        target.imageAvatarBg = finder.castView(view, R.id.image_avatar_bg, "field 'imageAvatarBg'");
        view = finder.findRequiredView(source, R.id.layout_logged_user, "field 'layoutLoggedUser' and method 'onLayoutLoggedUser'");
        target.layoutLoggedUser = finder.castView(view, R.id.layout_logged_user, "field 'layoutLoggedUser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onLayoutLoggedUser();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_login, "field 'layoutLogin'");
        target.layoutLogin = finder.castView(view, R.id.layout_login, "field 'layoutLogin'");
        view = finder.findRequiredView(source, R.id.layout_submenu, "field 'layoutSubmenu'");
        target.layoutSubmenu = finder.castView(view, R.id.layout_submenu, "field 'layoutSubmenu'");
        view = finder.findRequiredView(source, R.id.recycler_submenu, "field 'recyclerSubmenu'");
        target.recyclerSubmenu = finder.castView(view, R.id.recycler_submenu, "field 'recyclerSubmenu'");
        view = finder.findRequiredView(source, R.id.text_submenu_title, "field 'textSubmenuItem' and method 'onSubmenuTitle'");
        target.textSubmenuItem = finder.castView(view, R.id.text_submenu_title, "field 'textSubmenuItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onSubmenuTitle();
            }
        });
        // Initials and badges are only stored here; LeftMenuView fills them later through
        // updateAvatar and showLoggedUser.
        view = finder.findRequiredView(source, R.id.text_initials, "field 'textInitials'");
        target.textInitials = finder.castView(view, R.id.text_initials, "field 'textInitials'");
        view = finder.findRequiredView(source, R.id.layout_user_badges, "field 'layoutUserBadges'");
        target.layoutUserBadges = finder.castView(view, R.id.layout_user_badges, "field 'layoutUserBadges'");
        // No field is declared for the login text, so the found view is used only to attach the
        // listener.
        view = finder.findRequiredView(source, R.id.text_login, "method 'onLoginPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onLoginPressed();
            }
        });
        view = finder.findRequiredView(source, R.id.text_settings, "method 'onSettingsButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onSettingsButton();
            }
        });
        // The back arrow and the submenu title both close the submenu through separate handlers.
        view = finder.findRequiredView(source, R.id.image_submenu_back, "method 'onSubmenuBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onSubmenuBack();
            }
        });
    }

    /**
     * Nulls all eleven fields set in bind so target no longer holds the views. The six click
     * listeners stay on the views, and each still refers to target.
     */
    @Override public void unbind(T target) {
        target.userName = null;
        target.leftMenuRecyclerView = null;
        target.imageAvatar = null;
        target.imageAvatarBg = null;
        target.layoutLoggedUser = null;
        target.layoutLogin = null;
        target.layoutSubmenu = null;
        target.recyclerSubmenu = null;
        target.textSubmenuItem = null;
        target.textInitials = null;
        target.layoutUserBadges = null;
    }
}
