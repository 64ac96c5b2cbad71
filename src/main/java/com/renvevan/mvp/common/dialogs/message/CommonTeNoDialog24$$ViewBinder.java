/*
 * Connects a yes/no message dialog to its inflated layout. bind looks up the title, message, yes
 * and no views by id, stores them in the dialog's fields, and routes clicks on yes and no to onYes
 * and onNo; unbind clears those four fields again.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommonTeNoDialog24$$ViewBinder<T extends CommonTeNoDialog24> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is absent from the layout,
    // so all four views are required.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
    target.textMessage = finder.castView(view, R.id.text_message, "field 'textMessage'");
    view = finder.findRequiredView(source, R.id.text_yes, "field 'textYes' and method 'onYes'");
    target.textYes = finder.castView(view, R.id.text_yes, "field 'textYes'");
    // The debouncing listener ignores a repeat tap that comes in quick succession, so one burst of
    // taps does not run onYes twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYes();
      }
    });
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo' and method 'onNo'");
    target.textNo = finder.castView(view, R.id.text_no, "field 'textNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNo();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay set on the views.
    target.textTitle = null;
    target.textMessage = null;
    target.textYes = null;
    target.textNo = null;
  }
}
