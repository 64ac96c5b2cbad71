/*
 * Binds the title, message and popup container of a CommonMessageDialogNew. It attaches debounced
 * click listeners to the close icon and the outer layout_main view, which call onClose and
 * onLayoutMain. Those two views are looked up only to receive listeners and are not stored, so
 * unbind clears just the three fields. All five ids are required in the layout.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommonMessageDialogNew$$ViewBinder<T extends CommonMessageDialogNew> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
    target.textMessage = (TextView) finder.castView(view, R.id.text_message, "field 'textMessage'");
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = (ViewGroup) finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    view = finder.findRequiredView(source, R.id.image_close, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClose();
      }
    });
    // A click on the outer container closes the dialog through the same animated path as the close
    // icon.
    view = finder.findRequiredView(source, R.id.layout_main, "method 'onLayoutMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLayoutMain();
      }
    });
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textMessage = null;
    target.layoutPopup = null;
  }
}
