/*
 * Binds the message and OK text views of a CommonMessageDialog24 and sends a debounced click on
 * the OK view to onOk. unbind nulls both fields. Both ids are required, so the inflated layout
 * must contain text_message and text_ok.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommonMessageDialog24$$ViewBinder<T extends CommonMessageDialog24> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
    target.textMessage = (TextView) finder.castView(view, R.id.text_message, "field 'textMessage'");
    view = finder.findRequiredView(source, R.id.text_ok, "field 'textOk' and method 'onOk'");
    target.textOk = (TextView) finder.castView(view, R.id.text_ok, "field 'textOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOk();
      }
    });
  }

  @Override public void unbind(T target) {
    target.textMessage = null;
    target.textOk = null;
  }
}
