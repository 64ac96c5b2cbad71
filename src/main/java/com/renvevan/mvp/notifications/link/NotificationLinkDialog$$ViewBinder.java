/*
 * Looks up the link dialog's two layout groups and its warning text into the target's fields, and
 * attaches debounced click handlers to the close, link and unlink buttons. Each lookup is
 * required, so a layout missing one of these ids fails at bind time.
 */
package com.renvevan.mvp.notifications.link;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class NotificationLinkDialog$$ViewBinder<T extends com.renvevan.mvp.notifications.link.NotificationLinkDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_buttons, "field 'layoutButtons'");
    target.layoutButtons = (ViewGroup) finder.castView(view, R.id.layout_buttons, "field 'layoutButtons'");
    view = finder.findRequiredView(source, R.id.layout_text, "field 'layoutText'");
    target.layoutText = (ViewGroup) finder.castView(view, R.id.layout_text, "field 'layoutText'");
    view = finder.findRequiredView(source, R.id.text_warning, "field 'textWarning'");
    target.textWarning = (TextView) finder.castView(view, R.id.text_warning, "field 'textWarning'");
    // The three buttons get no field; each lookup only attaches a handler that forwards to the
    // matching dialog method, with rapid repeat clicks dropped.
    view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.button_link, "method 'onLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLink();
      }
    });
    view = finder.findRequiredView(source, R.id.button_unlink, "method 'onUnlink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnlink();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The button listeners set in bind are left in place.
    target.layoutButtons = null;
    target.layoutText = null;
    target.textWarning = null;
  }
}
