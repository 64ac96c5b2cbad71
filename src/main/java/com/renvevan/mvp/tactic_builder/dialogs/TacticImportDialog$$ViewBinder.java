/*
 * Wires the import dialog's layout to its fields and click handlers. bind looks up each required
 * view in source by id, casts it to the field's type and stores it on target. It then attaches
 * debounced click listeners that forward to onClear, onImport and onClose. bind must run after the
 * layout is set, because every lookup is required, and unbind afterwards nulls the stored view
 * fields.
 */
package com.renvevan.mvp.tactic_builder.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.textfield.TextInputLayout;

public class TacticImportDialog$$ViewBinder<T extends TacticImportDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised if the id is absent or the view
    // has another type.
    target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.textErrorMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_error_message, "field 'textErrorMessage'"), R.id.text_error_message, "field 'textErrorMessage'");
    target.layoutEditContained = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_edit_container, "field 'layoutEditContained'"), R.id.layout_edit_container, "field 'layoutEditContained'");
    target.edit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'");
    target.viewEditTop = (View) finder.findRequiredView(source, R.id.view_edit_top, "field 'viewEditTop'");
    target.viewEditBottom = (View) finder.findRequiredView(source, R.id.view_edit_bottom, "field 'viewEditBottom'");
    // One lookup serves both the imageClear field and its click listener, so the view is held in
    // the local and cast separately.
    view = (View) finder.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClear'");
    target.imageClear = (ImageView) finder.castView(view, R.id.image_clear, "field 'imageClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    target.inputEdit = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.input_edit, "field 'inputEdit'"), R.id.input_edit, "field 'inputEdit'");
    view = (View) finder.findRequiredView(source, R.id.text_import, "field 'textImport' and method 'onImport'");
    target.textImport = (TextView) finder.castView(view, R.id.text_import, "field 'textImport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImport();
      }
    });
    // text_close is looked up only to attach onClose; the dialog keeps no field for it, which is
    // why unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.text_close, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listeners attached in bind stay on the views.
    target.layoutMain = null;
    target.textErrorMessage = null;
    target.layoutEditContained = null;
    target.edit = null;
    target.viewEditTop = null;
    target.viewEditBottom = null;
    target.imageClear = null;
    target.inputEdit = null;
    target.textImport = null;
  }
}
