/*
 * Wires CommonSaveDialog's views and click handlers for ButterKnife. bind looks up each required
 * id in the source and stores eight views in the target's fields, casting all but the bottom
 * spacer. It attaches debounced listeners for five clickable views that call the dialog's
 * handlers. unbind nulls the same eight fields. The dialog binds in onCreate before any code reads
 * the fields.
 */
package com.renvevan.mvp.common.dialogs.save;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommonSaveDialog$$ViewBinder<T extends CommonSaveDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The outer layout is both stored and clickable; tapping it calls onMain, which closes the
    // popup.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMain();
      }
    });
    // The popup, frame, title and edit views have no listeners of their own here; only
    // layout_title, view_close, text_cancel and text_save inside the sheet are made clickable
    // below.
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    view = finder.findRequiredView(source, R.id.layout_frame, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.layout_frame, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // viewBottomSpace is declared as a plain View, so the found view is assigned directly with no
    // cast.
    view = finder.findRequiredView(source, R.id.view_bottom_space, "field 'viewBottomSpace'");
    target.viewBottomSpace = view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.text_empty_name, "field 'textEmptyName'");
    target.textEmptyName = finder.castView(view, R.id.text_empty_name, "field 'textEmptyName'");
    view = finder.findRequiredView(source, R.id.layout_edit, "field 'layoutEdit'");
    target.layoutEdit = finder.castView(view, R.id.layout_edit, "field 'layoutEdit'");
    // view_close, layout_title, text_cancel and text_save are only given listeners, not stored, so
    // unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutTitle();
      }
    });
    // text_cancel and view_close end up in the same close path, because onTextCancel just calls
    // onCancel.
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onTextCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.text_save, "method 'onTextSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextSave();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners added in bind stay on their views; only the field references are dropped.
    target.layoutMain = null;
    target.layoutPopup = null;
    target.frameLayout = null;
    target.textTitle = null;
    target.viewBottomSpace = null;
    target.editName = null;
    target.textEmptyName = null;
    target.layoutEdit = null;
  }
}
