/*
 * Connects the notifications tabs screen to its layout. bind finds the tab strip, the pager and
 * the title view by id and stores them in the target's fields. It then gives the back image, the
 * add text and the settings image click listeners that call onBack, onAddNotification and
 * onSettings. These are DebouncingOnClickListener instances, which ignore repeat clicks that
 * arrive in quick succession. unbind clears only the three view fields; the click listeners stay
 * attached to their views.
 */
package com.renvevan.mvp.notifications;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

public class NotificationsTabsFragment$$ViewBinder<T extends com.renvevan.mvp.notifications.NotificationsTabsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs_notifications, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs_notifications, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager_notifications, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager_notifications, "field 'pager'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textScreenTitle'");
    target.textScreenTitle = finder.castView(view, R.id.text_title, "field 'textScreenTitle'");
    // Views that only take clicks are also found with findRequiredView, so a missing id fails
    // binding instead of leaving a control without a handler.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.text_add, "method 'onAddNotification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNotification();
      }
    });
    view = finder.findRequiredView(source, R.id.image_notifications_settings, "method 'onSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettings();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tabs = null;
    target.pager = null;
    target.textScreenTitle = null;
  }
}
