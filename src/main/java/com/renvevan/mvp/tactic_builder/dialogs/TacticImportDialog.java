/*
 * Shows a popup where the user types a tactic code and either imports it or closes. Text changes
 * drive the state: each edit clears any error, shows the clear icon for non-empty text, and
 * enables the import button only for lengths 11 or 12. onImport re-checks the length, reports the
 * code to the ImportListener and dismisses. Focus changes swap the top and bottom edit views and
 * the frame drawable chosen by setFrameBackground. Every exit path goes through
 * clearListenerAndDismiss, so the listener can receive at most one code.
 */
package com.renvevan.mvp.tactic_builder.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.textfield.TextInputLayout;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ViewUtils3;

public class TacticImportDialog extends BaseDialog {
    public interface ImportListener {
        void onTacticImported(String code);
    }

    private ImportListener listener;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_error_message)
    TextView textErrorMessage;
    @Bind(R.id.layout_edit_container)
    ViewGroup layoutEditContained;
    @Bind(R.id.edit)
    EditText edit;
    @Bind(R.id.view_edit_top)
    View viewEditTop;
    @Bind(R.id.view_edit_bottom)
    View viewEditBottom;
    @Bind(R.id.image_clear)
    ImageView imageClear;
    @Bind(R.id.input_edit)
    TextInputLayout inputEdit;
    @Bind(R.id.text_import)
    TextView textImport;

    /**
     * Returning false lets the dialog still handle the back key itself, so with
     * setCancelable(true) it is cancelled as usual; the listener is only dropped first so no code
     * is reported.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                clearListenerAndDismiss();
            }
            return false;
        }
    };

    public TacticImportDialog(DialogContext context, ImportListener listener) {
        super(context, R.style.CommonPopupDialog);
        this.listener = listener;
    }

    @OnClick(R.id.text_close)
    void onClose(){
        clearListenerAndDismiss();
    }
    @OnClick(R.id.image_clear)
    void onClear(){
        // resetInputState already sets the focused frame, and the setText that follows fires
        // onTextChanged, which hides the clear icon and disables import; the later frame call
        // reapplies the same drawable.
        resetInputState();
        edit.setText("");
        setFrameBackground(layoutEditContained, 70);
    }

    @OnClick(R.id.text_import)
    void onImport(){
        // Before any text has changed, the import button was never made unclickable, so this check
        // is what rejects an empty or wrong-length code; for example, 10 characters shows the
        // error instead of importing.
        if (!isValidLength(edit.getText().toString())){
            showErrorState();
            return;
        }
        if (listener != null){
            listener.onTacticImported(edit.getText().toString());
        }
        clearListenerAndDismiss();
    }

    private void showErrorState() {
        // Marks the field as wrong with a red stroke, a visible message and the error frame (case
        // 84); the next text change undoes it through resetInputState.
        ViewUtils3.setStrokeColor(inputEdit, FbApplication.getInstance().getColorById(R.color.negative));
        textErrorMessage.setVisibility(View.VISIBLE);
        setFrameBackground(layoutEditContained, 84);
    }

    private void resetInputState() {
        ViewUtils3.setStrokeColor(inputEdit, FbApplication.getInstance().getColorById(R.color.light3));
        textErrorMessage.setVisibility(View.GONE);
        setFrameBackground(layoutEditContained, 70);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tactic_import);
        ButterKnife.bind(this, this);

        setCancelable(true);
        setOnKeyListener(keyListener);
        setupEditListeners();
    }

    private void setupEditListeners() {
        // Starts in the unfocused look, matching the state onEditFocusChanged sets when focus is
        // lost.
        setFrameBackground(layoutEditContained, 622);
        viewEditTop.setVisibility(View.GONE);
        viewEditBottom.setVisibility(View.VISIBLE);
        edit.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChanged(v, hasFocus));
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit clears a shown error before the length is re-evaluated.
                resetInputState();
                String text = charSequence == null ? "" : charSequence.toString();
                imageClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                // Import is enabled with the green drawable only for 11 or 12 characters; for
                // example, typing the 13th character disables it again.
                if (isValidLength(text)) {
                    textImport.setClickable(true);
                    textImport.setBackgroundDrawable(FbApplication.getInstance().getDrawableById(R.drawable.button_green));
                    textImport.setTextColor(FbApplication.getInstance().getColorById(R.color.black));
                } else {
                    textImport.setClickable(false);
                    textImport.setBackgroundDrawable(FbApplication.getInstance().getDrawableById(R.drawable.button_disabled));
                    textImport.setTextColor(FbApplication.getInstance().getColorById(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private boolean isValidLength(String text) {
        // Accepts exactly 11 or 12 characters; null counts as invalid.
        return text != null && (text.length() == 11 || text.length() == 12);
    }

    private void onEditFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            viewEditTop.setVisibility(View.VISIBLE);
            viewEditBottom.setVisibility(View.GONE);
            setFrameBackground(layoutEditContained, 70);
        } else {
            viewEditTop.setVisibility(View.GONE);
            viewEditBottom.setVisibility(View.VISIBLE);
            setFrameBackground(layoutEditContained, 622);
        }
    }

    /**
     * Nulling the listener before dismiss keeps any later click or key event from reporting a
     * code.
     */
    private void clearListenerAndDismiss() {
        listener = null;
        dismiss();
    }

    private void setFrameBackground(View view, int ruleNumber) {
        // Maps 622 to the not-focused frame, 70 to the focused frame and 84 to the error frame;
        // any other value leaves the background unchanged.
        switch (ruleNumber) {
            case 622:
                view.setBackgroundDrawable(FbApplication.getInstance().getDrawableById(R.drawable.frame_tactic_import_not_focused));
                break;
            case 70:
                view.setBackgroundDrawable(FbApplication.getInstance().getDrawableById(R.drawable.frame_tactic_import_focused));
                break;
            case 84:
                view.setBackgroundDrawable(FbApplication.getInstance().getDrawableById(R.drawable.frame_tactic_import_error));
                break;
        }
    }
}
