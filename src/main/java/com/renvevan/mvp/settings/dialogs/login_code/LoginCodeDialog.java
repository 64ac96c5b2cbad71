/*
 * Shows a code-entry popup that sends the typed code, together with the code given at
 * construction, to a LoginPresenter, then passes the presenter's response to a
 * LoginSuccessListener. onCreate sets up the window, binds views, attaches the presenter and
 * installs dismiss and back-key listeners, then switches on the activity's keyboard listener.
 * Every dismissal runs releaseResources, which undoes those last three steps. Keyboard callbacks
 * move a spacer view so the popup stays above the keyboard.
 */
package com.renvevan.mvp.settings.dialogs.login_code;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.LoginPresenter;
import app.core.LoginResponse;
import app.core.LoginView;
import app.core.PreferencesManager;
import app.core.ViewUtils3;

public class LoginCodeDialog extends BaseDialog implements LoginView {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_popup) ViewGroup layoutPopup;
    @Bind(R.id.progress_bar_login) ProgressBar progressLogin;
    @Bind(R.id.edit_code) EditText editCode;
    @Bind(R.id.view_keyboard_space) View viewKeyboardSpace;

    private LoginPresenter presenter = new LoginPresenter();

    private String code;
    private LoginSuccessListener listener;

    /**
     * Acts only on the key-up of Back, so one press closes the dialog once. Returning true
     * consumes that event, and returning false leaves every other key to default handling.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
                onClose();
                return true;
            }
            return false;
        }
    };

    public LoginCodeDialog(DialogContext context, String code, LoginSuccessListener listener) {
        super(context, R.style.CommonPopupDialog);
        this.code = code;
        this.listener = listener;
    }

    /**
     * Cleanup runs from the dismiss listener, so the close button, the Back key and a login result
     * all share it.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        releaseResources();
    }

    private void applyKeyboardOffset(int keyboardOffset) {
        ViewUtils3.animateTranslationY(viewKeyboardSpace, 0, keyboardOffset, 150);
    }

    private void releaseResources() {
        presenter.detachView();
        setOnKeyListener(null);
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    @OnClick(R.id.image_close)
    public void onClose() {
        dismiss();
    }

    @Override
    public void onKeyboardShown(int keyboardSize){
        // Fall back to the stored keyboard height when none is reported
        keyboardSize = keyboardSize == 0 ? PreferencesManager.getKeyboardHeight() : keyboardSize;
        // Example: a 2000 px screen and an 800 px popup give offset round(1200/2) = 600, the gap
        // under a centred popup. A 900 px keyboard then gives keyboardOffset 300, and a keyboard
        // shorter than 600 px gives a negative value.
        int layoutSize = ViewUtils3.getScreenHeight();
        int popupSize = layoutPopup.getHeight();
        int offset = Math.round((layoutSize - popupSize) / 2f);
        int keyboardOffset = keyboardSize - offset;
        // The spacer is reset to 0 and made visible first. The animation is posted so it runs on a
        // later pass of the message queue, after that visibility change.
        ViewUtils3.resetTranslationY(viewKeyboardSpace, 0);
        viewKeyboardSpace.setVisibility(View.VISIBLE);
        viewKeyboardSpace.post(() -> applyKeyboardOffset(keyboardOffset));
    }

    public void closeDialog() {
        dismiss();
    }

    @Override
    public void onKeyboardHidden(int keyboardSize){
        // Slides from the spacer's height back to 0 and hides it only in the end callback, so the
        // spacer stays visible while it moves.
        ViewUtils3.animateTranslationYWithCallback(viewKeyboardSpace, viewKeyboardSpace.getHeight(), 0, 150,
            new ViewUtils3.AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    viewKeyboardSpace.setVisibility(View.GONE);
                }
            });
    }

    @Override
    public void showProgress() {
        progressLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressLogin.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setCancelable(true);
        setContentView(R.layout.dialog_login_code);

        ButterKnife.bind(this, this);

        presenter.attachView(this);
        setOnDismissListener(this::onDialogDismissed);
        setOnKeyListener(keyListener);

        GlobalActivity.getInstance().setKeyboardListener(true);
    }

    @OnClick(R.id.layout_login)
    public void onLayoutLogin() {
        // The typed text goes first and the stored code second; an empty field is sent as an empty
        // string.
        presenter.login(editCode.getText().toString(), code);
    }

    @Override
    public void onLoginResult(LoginResponse loginResult) {
        // The dialog closes whatever the listener does; a null listener only skips the
        // notification.
        closeDialog();
        if (listener != null) {
            listener.onSuccess(loginResult);
        }
    }

    public interface LoginSuccessListener {
        void onSuccess(LoginResponse loginResult);
    }
}
