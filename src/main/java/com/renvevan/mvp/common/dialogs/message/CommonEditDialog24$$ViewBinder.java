/*
 * Binds the nine views of CommonEditDialog24's editing layout to its fields and attaches debounced
 * click handlers for the positive, negative and neutral buttons. Each lookup uses
 * findRequiredView, so a layout lacking any of these ids fails during bind; unbind then nulls
 * every field.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.textfield.TextInputLayout;

public class CommonEditDialog24$$ViewBinder<T extends CommonEditDialog24> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.layout_edit_container, "field 'layoutEditContainer'");
    target.layoutEditContainer = finder.castView(view, R.id.layout_edit_container, "field 'layoutEditContainer'");
    view = finder.findRequiredView(source, R.id.view_edit_top, "field 'viewEditTop'");
    // viewEditTop is declared as a plain View, so it is assigned without a cast.
    target.viewEditTop = view;
    view = finder.findRequiredView(source, R.id.input_edit, "field 'inputEdit'");
    target.inputEdit = finder.castView(view, R.id.input_edit, "field 'inputEdit'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    // Each button view serves both a field and a click method, so a single lookup fills the field
    // and then receives the listener; the quoted text names both in any error.
    view = finder.findRequiredView(source, R.id.text_positive, "field 'textPositive' and method 'onPositive'");
    target.textPositive = finder.castView(view, R.id.text_positive, "field 'textPositive'");
    // Debouncing suppresses rapid repeat taps, helping keep a burst of taps from calling
    // onPositive again after the dialog is dismissed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositive();
      }
    });
    view = finder.findRequiredView(source, R.id.text_negative, "field 'textNegative' and method 'onNegative'");
    target.textNegative = finder.castView(view, R.id.text_negative, "field 'textNegative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegative();
      }
    });
    view = finder.findRequiredView(source, R.id.text_neutral, "field 'textNeutral' and method 'onNeutral'");
    target.textNeutral = finder.castView(view, R.id.text_neutral, "field 'textNeutral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNeutral();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the dialog's references to its views after unbinding.
    target.layoutMain = null;
    target.textTitle = null;
    target.layoutEditContainer = null;
    target.viewEditTop = null;
    target.inputEdit = null;
    target.editText = null;
    target.textPositive = null;
    target.textNegative = null;
    target.textNeutral = null;
  }
}
