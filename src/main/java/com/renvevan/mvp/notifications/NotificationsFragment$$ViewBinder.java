/*
 * Connects NotificationsFragment's views and click handlers to the inflated screen. bind assigns
 * eight view fields by resource id and sets debouncing click listeners that call onPlay,
 * onSettings and onLink on the fragment. image_play serves both as a field and as a click target,
 * while image_settings and image_link get listeners only. unbind clears the eight fields and
 * leaves the listeners on the views.
 */
package com.renvevan.mvp.notifications;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class NotificationsFragment$$ViewBinder<T extends NotificationsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabs_notifications, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs_notifications, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.pager_notifications, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager_notifications, "field 'pager'");
        view = finder.findRequiredView(source, R.id.notifications_container, "field 'container'");
    target.container = finder.castView(view, R.id.notifications_container, "field 'container'");
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        // One lookup serves both the imagePlay field and its click handler, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.image_play, "field 'imagePlay' and method 'onPlay'");
    target.imagePlay = finder.castView(view, R.id.image_play, "field 'imagePlay'");
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double
        // tap calls onPlay once.
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onPlay();
      }
    });
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'");
    target.textScreenTitle = finder.castView(view, R.id.text_screen_title, "field 'textScreenTitle'");
        view = finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    target.viewToolbarSpace = view;
        // Only a listener is needed for the settings and link images, so the view is used uncast
        // and never stored.
        view = finder.findRequiredView(source, R.id.image_settings, "method 'onSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onSettings();
      }
    });
        view = finder.findRequiredView(source, R.id.image_link, "method 'onLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onLink();
      }
    });
      }

  @Override public void unbind(T target) {
    target.tabs = null;
    target.pager = null;
    target.container = null;
    target.imageBg = null;
    target.imagePlay = null;
    target.appBarLayout = null;
    target.textScreenTitle = null;
    target.viewToolbarSpace = null;
      }
}
