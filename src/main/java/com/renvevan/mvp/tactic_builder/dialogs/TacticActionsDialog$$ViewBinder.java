/*
 * Connects a TacticActionsDialog to its inflated layout. Seven fields are filled from required
 * views, and five views get click listeners that pass taps to onMakeDefault, onDelete, onRename,
 * onClose and onMain. The make-default, delete and divider views are stored as plain View without
 * castView.
 */
package com.renvevan.mvp.tactic_builder.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class TacticActionsDialog$$ViewBinder<T extends TacticActionsDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.layout_bottom, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // A missing id makes findRequiredView throw, and the quoted text names the field and the
    // handler in that error.
    view = finder.findRequiredView(source, R.id.layout_make_default, "field 'layoutMakeDefault' and method 'onMakeDefault'");
    target.layoutMakeDefault = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMakeDefault();
        }
      });
    view = finder.findRequiredView(source, R.id.divider_make_default, "field 'dividerMakeDefault'");
    target.dividerMakeDefault = view;
    view = finder.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onDelete'");
    target.layoutDelete = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDelete();
        }
      });
    view = finder.findRequiredView(source, R.id.divider_delete, "field 'dividerDelete'");
    target.dividerDelete = view;
    // The rename, close and main views are looked up only for their click handlers and have no
    // field on the dialog.
    view = finder.findRequiredView(source, R.id.layout_rename, "method 'onRename'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRename();
        }
      });
    view = finder.findRequiredView(source, R.id.view_close, "method 'onClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClose();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_main, "method 'onMain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMain();
        }
      });
  }

  /**
   * Clears the seven fields. The five click listeners stay set on their views.
   */
  @Override
  public void unbind(T target) {
    target.layoutPopup = null;
    target.frameLayout = null;
    target.textTitle = null;
    target.layoutMakeDefault = null;
    target.dividerMakeDefault = null;
    target.layoutDelete = null;
    target.dividerDelete = null;
  }
}
