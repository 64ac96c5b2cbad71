/*
 * Binds the verification dialog's views and click handlers to the dialog's package-private fields
 * and methods. bind looks up each required view by id in source, casts it into the matching field
 * on target, and wires the clickable ones to the target's handler methods. unbind clears those
 * same fields so the dialog stops holding onto the layout's views. bind must run after the
 * dialog's content view is set, because every view it looks up has to exist by then.
 */
package com.renvevan.mvp.verification;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The bound on T lets this binder serve VerificationDialog or any subclass of it, since it only
 * touches members declared on VerificationDialog.
 */
public class VerificationDialog$$ViewBinder<T extends com.renvevan.mvp.verification.VerificationDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception, rather than returning null, when the id is missing
    // from source, and the quoted description names the field in that error, so every field
    // assigned here is non-null after bind.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_setup, "field 'layoutSetup'");
    target.layoutSetup = finder.castView(view, R.id.layout_setup, "field 'layoutSetup'");
    view = finder.findRequiredView(source, R.id.layout_confirm, "field 'layoutConfirm'");
    target.layoutConfirm = finder.castView(view, R.id.layout_confirm, "field 'layoutConfirm'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // A CheckBox toggles its own checked state before this listener runs, so clicking an already
    // checked box first unchecks it and onCodeCheckBox then checks it again.
    view = finder.findRequiredView(source, R.id.checkbox_code, "field 'checkBoxCode' and method 'onCodeCheckBox'");
    target.checkBoxCode = finder.castView(view, R.id.checkbox_code, "field 'checkBoxCode'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers the target
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCodeCheckBox();
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_call, "field 'checkBoxCall' and method 'onCallCheckBox'");
    target.checkBoxCall = finder.castView(view, R.id.checkbox_call, "field 'checkBoxCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallCheckBox();
      }
    });
    // One listener serves both handlers on button_ok, and it always calls onSave before
    // onButtonOk.
    view = finder.findRequiredView(source, R.id.button_ok, "field 'buttonOk', method 'onSave', and method 'onButtonOk'");
    target.buttonOk = finder.castView(view, R.id.button_ok, "field 'buttonOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
        target.onButtonOk();
      }
    });
    view = finder.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'onCancel'");
    target.buttonCancel = finder.castView(view, R.id.button_cancel, "field 'buttonCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    // The picker, input fields and status views get fields but no listeners, so they are only read
    // or changed by the dialog's own code.
    view = finder.findRequiredView(source, R.id.code_picker, "field 'codePicker'");
    target.codePicker = finder.castView(view, R.id.code_picker, "field 'codePicker'");
    view = finder.findRequiredView(source, R.id.edit_number, "field 'editNumber'");
    target.editNumber = finder.castView(view, R.id.edit_number, "field 'editNumber'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.text_success, "field 'textSuccess'");
    target.textSuccess = finder.castView(view, R.id.text_success, "field 'textSuccess'");
    view = finder.findRequiredView(source, R.id.layout_buttons, "field 'layoutButtons'");
    target.layoutButtons = finder.castView(view, R.id.layout_buttons, "field 'layoutButtons'");
    view = finder.findRequiredView(source, R.id.text_sent_to_number, "field 'textSentToNumber'");
    target.textSentToNumber = finder.castView(view, R.id.text_sent_to_number, "field 'textSentToNumber'");
    view = finder.findRequiredView(source, R.id.image_ok, "field 'imageOk'");
    target.imageOk = finder.castView(view, R.id.image_ok, "field 'imageOk'");
    // text_language shares its handler path with layout_language, because onTextLanguage delegates
    // to onLanguage.
    view = finder.findRequiredView(source, R.id.text_language, "field 'textLanguage' and method 'onTextLanguage'");
    target.textLanguage = finder.castView(view, R.id.text_language, "field 'textLanguage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextLanguage();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_options, "field 'layoutOptions'");
    target.layoutOptions = finder.castView(view, R.id.layout_options, "field 'layoutOptions'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    // The last three bindings attach handlers only, with no field to store the view in, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_language, "method 'onLanguage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLanguage();
      }
    });
    view = finder.findRequiredView(source, R.id.text_resend, "method 'onResend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResend();
      }
    });
    view = finder.findRequiredView(source, R.id.text_clear, "method 'onClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClear();
      }
    });
  }

  /**
   * Only the fields set in bind are nulled; the click listeners stay attached to the views, which
   * still reference target through the anonymous listeners.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutSetup = null;
    target.layoutConfirm = null;
    target.textTitle = null;
    target.checkBoxCode = null;
    target.checkBoxCall = null;
    target.buttonOk = null;
    target.buttonCancel = null;
    target.codePicker = null;
    target.editNumber = null;
    target.editCode = null;
    target.textSuccess = null;
    target.layoutButtons = null;
    target.textSentToNumber = null;
    target.imageOk = null;
    target.textLanguage = null;
    target.layoutOptions = null;
    target.progressBar = null;
  }
}
