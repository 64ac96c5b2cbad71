/*
 * Shows a modal text-entry dialog with a title, a hinted input field and two or three buttons,
 * reporting the entered text to one of two listener types. The first constructor takes an
 * InputListener and leaves neutralText null, so the third button keeps its layout visibility; the
 * second takes an EditListener and an optional neutral label that makes the third button visible.
 * Each button reads the text, copies the listener, dismisses and then calls the listener, since
 * dismissing clears both listener fields. Focus changes restyle the input frame and show the top
 * view while the field is focused or non-empty.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.textfield.TextInputLayout;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogEventHandler.EditListener;
import app.core.DialogEventHandler.InputListener;

public class CommonEditDialog24 extends BaseDialog {

    private final String title;
    private final String hint;
    private final String text;
    private final String positiveText;
    private final String negativeText;
    private final String neutralText;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.layout_edit_container) ViewGroup layoutEditContainer;
    @Bind(R.id.view_edit_top) View viewEditTop;
    @Bind(R.id.input_edit) TextInputLayout inputEdit;
    @Bind(R.id.edit_text) EditText editText;
    @Bind(R.id.text_positive) TextView textPositive;
    @Bind(R.id.text_negative) TextView textNegative;
    @Bind(R.id.text_neutral) TextView textNeutral;
    /**
     * Each constructor sets at most one of editCallback and callback, leaving the other null; both
     * are cleared on dismiss.
     */
    private EditListener editCallback;
    private InputListener callback;

    public CommonEditDialog24(DialogContext dialogContext,
                              final String title,
                              final String hint,
                              final String text,
                              final String positiveText,
                              final String negativeText,
                              InputListener callback) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.title = title;
        this.hint = hint;
        this.text = text;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.neutralText = null;
        this.callback = callback;
    }

    public CommonEditDialog24(DialogContext dialogContext,
                              final String title,
                              final String hint,
                              final String text,
                              final String positiveText,
                              final String negativeText,
                              final String neutralText,
                              EditListener editCallback) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.title = title;
        this.hint = hint;
        this.text = text;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.neutralText = neutralText;
        this.editCallback = editCallback;
    }

    private void updateFocusState(boolean focused) {
        // The top view stays visible while the field holds text even without focus, e.g. unfocused
        // with "abc" entered still shows it; only an empty, unfocused field hides it.
        boolean viewTopVisible = focused || editText.getText().length() > 0;
        viewEditTop.setVisibility(viewTopVisible ? View.VISIBLE : View.GONE);
        layoutEditContainer.setBackground(FbApplication.getDataController().getDrawable(focused ? R.drawable.frame_tactic_import_focused : R.drawable.frame_tactic_import_not_focused));
    }

    private String getInputText() {
        return editText.getText().toString();
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        this.callback = null;
        this.editCallback = null;
    }

    private void onFocusChanged(View view, boolean focused) {
        updateFocusState(focused);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Adjust-resize makes the dialog window shrink when the soft keyboard opens instead of
        // being covered by it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_common_edit_24);
        ButterKnife.bind(this, this);
        setOnDismissListener(this::onDialogDismissed);
        textTitle.setText(title);
        inputEdit.setHint(hint);
        editText.setText(text);
        // A null text leaves the field empty and skips moving the cursor; otherwise the cursor
        // goes to the end of the preset text.
        if (text != null) {
            editText.setSelection(editText.getText().length());
        }
        textPositive.setText(positiveText);
        textNegative.setText(negativeText);
        // Without a neutral label the third button keeps the visibility set in the layout.
        if (neutralText != null) {
            textNeutral.setText(neutralText);
            textNeutral.setVisibility(View.VISIBLE);
        }
        editText.setOnFocusChangeListener(this::onFocusChanged);
        // Applies the unfocused style once at start; later changes arrive through onFocusChanged.
        updateFocusState(false);
    }

    @OnClick(R.id.text_positive) void onPositive() {
        String inputText = getInputText();
        // The listeners and text are copied to locals before dismiss, whose dismiss listener nulls
        // both listener fields.
        final InputListener tempCallback = callback;
        EditListener tempEditCallback = this.editCallback;
        this.dismiss();
        // The InputListener takes precedence; the EditListener is reached only when no
        // InputListener is set.
        if (tempCallback != null) {
            tempCallback.onTextConfirmed(inputText);
        } else if (tempEditCallback != null) {
            tempEditCallback.onNegativeText(inputText);
        }
    }

    @OnClick(R.id.text_negative) void onNegative() {
        String inputText = getInputText();
        final InputListener tempCallback = callback;
        EditListener tempEditCallback = this.editCallback;
        this.dismiss();
        // With an InputListener this button reports onNeutral without the text; with an
        // EditListener it passes the text.
        if (tempCallback != null) {
            tempCallback.onNeutral();
        } else if (tempEditCallback != null) {
            tempEditCallback.onPositiveText(inputText);
        }
    }

    @OnClick(R.id.text_neutral) void onNeutral() {
        String inputText = getInputText();
        // Only an EditListener hears the neutral button; a dialog built with an InputListener gets
        // no call here.
        final EditListener tempEditCallback = this.editCallback;
        this.dismiss();
        if (tempEditCallback != null) {
            tempEditCallback.onNeutralText(inputText);
        }
    }

}
