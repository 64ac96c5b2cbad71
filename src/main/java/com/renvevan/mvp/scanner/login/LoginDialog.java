/*
 * Shows a modal login dialog and passes the entered credentials to a login presenter, which calls
 * back through the view interface to show progress, errors, success and keyboard changes. onCreate
 * inflates the layout, binds the views, applies any title, subtitle or login texts set beforehand,
 * attaches the presenter and installs the focus, editor, dismiss and back-key listeners. Each
 * input field has a frame whose background switches between focused, unfocused and error
 * drawables, plus two marker views toggled by focus and content. Dismissing runs a cleanup that
 * unregisters the presenter, posts a reset event and clears the global dialog-shown flag set in
 * onCreate.
 */
package com.renvevan.mvp.scanner.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.utils.Utils;

import java.util.List;

import shared.AppSettings;
import x.EventDispatcher;
import app.core.EvolutionRequirement;
import app.core.LoginPresenter;
import app.core.LoginView;
import common.ResetChemistryEvent;

public class LoginDialog extends Dialog implements LoginView {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_popup) ViewGroup layoutPopup;
    @Bind(R.id.edit_name) EditText editUsername;
    @Bind(R.id.edit_pass) EditText editPassword;
    @Bind(R.id.view_username_frame) View viewUsernameFrame;
    @Bind(R.id.layout_username_input_container) ViewGroup layoutUsernameInputContainer;
    @Bind(R.id.view_username_top) View viewUsernameTop;
    @Bind(R.id.view_username_bottom) View viewUsernameBottom;
    @Bind(R.id.view_password_frame) View viewPasswordFrame;
    @Bind(R.id.layout_password_input_container) ViewGroup layoutPasswordInputContainer;
    @Bind(R.id.view_password_top) View viewPasswordTop;
    @Bind(R.id.view_password_bottom) View viewPasswordBottom;
    @Bind(R.id.image_password) AppCompatImageView imagePassword;
    @Bind(R.id.layout_login) ViewGroup layoutLogin;
    @Bind(R.id.progress_bar_login) ProgressBar progressLogin;
    @Bind(R.id.view_keyboard_space) View viewKeyboardSpace;
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.text_register) TextView textRegister;
    @Bind(R.id.text_login) TextView textLogin;

    /**
     * Created with the dialog but only connected to it in onCreate through attachView, so it must
     * not call back into the view before then.
     */
    private LoginPresenter presenter = new LoginPresenter();

    /**
     * Starts false to match the masked password text; each tap on the eye icon flips it.
     */
    private boolean passwordVisible = false;

    /**
     * Text setters can run before onCreate has bound the views; these fields keep the values so
     * onCreate can apply them later.
     */
    private String titleText = null;
    private String subtitleText = null;
    private String loginText = null;

    private List<EvolutionRequirement> items;

    /**
     * Needed because the dialog is made non-cancelable in onCreate, so this listener is the only
     * way the back key closes it.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Acting only on key release keeps the key-down event from also triggering a close, so
            // one press dismisses once.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                onClose();
                return true;
            }
            return false;
        }
    };

    public LoginDialog(AppCompatActivity activity) {
        super(activity, R.style.CommonPopupDialog);
        this.items = items;
    }

    /**
     * Any code other than the three handled ones falls through the switch and leaves the
     * background unchanged.
     */
    private void applyFrameBackground(View view, int focusType) {
        // 70 = focused, 622 = not focused, 84 = error
        switch (focusType) {
            case 70:
                view.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.frame_focused_scanner));
                break;
            case 622:
                view.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.frame_not_focused_scanner));
                break;
            case 84:
                view.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.frame_error_scanner));
                break;
        }
    }

    /**
     * Checks the username first, so when both fields are empty only the empty-username
     * notification goes out. The two cases report through different presenter methods, and either
     * one stops the login before any request is made.
     */
    private boolean validateInput() {
        if (editUsername.getText().toString().isEmpty()) {
            presenter.notifyLoginFailed();
            return false;
        }
        if (editPassword.getText().toString().isEmpty()) {
            presenter.notifyLoginError();
            return false;
        }
        return true;
    }

    private void setupFocusAndEditorListeners() {
        // Starting state for two empty fields: the top marker is hidden and the bottom one shown,
        // matching what the focus handlers set when a field loses focus while empty.
        viewUsernameTop.setVisibility(View.GONE);
        viewUsernameBottom.setVisibility(View.VISIBLE);
        viewPasswordTop.setVisibility(View.GONE);
        viewPasswordBottom.setVisibility(View.VISIBLE);

        editUsername.setOnFocusChangeListener((v, hasFocus) -> onUsernameFocusChanged(v, hasFocus));
        editUsername.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editPassword.requestFocus();
                }
                // Returning false lets the default editor action run after the focus move.
                return false;
            }
        });
        editPassword.setOnFocusChangeListener((v, hasFocus) -> onPasswordFocusChanged(v, hasFocus));
        editPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done on the password field closes the keyboard and clears focus, which fires
                    // the focus listener and resets that frame to unfocused; it does not start a
                    // login.
                    presenter.hideKeyboard(editPassword);
                    editPassword.clearFocus();
                }
                return false;
            }
        });

    }

    private void setupRegisterText() {
        Utils.highlightTextPart(textRegister, FbApplication.getInstance().getStringResource(R.string.login_create_account_for_free_color_part),
                FbApplication.getInstance().getColorResource(R.color.login_free));
    }

    private void onUsernameFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            applyFrameBackground(viewUsernameFrame, 70);
            viewUsernameTop.setVisibility(View.VISIBLE);
            viewUsernameBottom.setVisibility(View.GONE);
        } else {
            // On losing focus, the markers depend on the content: with text, say "abc", the top
            // marker stays visible, and an empty field goes back to the bottom marker.
            int textLength = editUsername.getText().toString().length();
            if (textLength == 0) {
                viewUsernameTop.setVisibility(View.GONE);
                viewUsernameBottom.setVisibility(View.VISIBLE);
            } else {
                viewUsernameTop.setVisibility(View.VISIBLE);
                viewUsernameBottom.setVisibility(View.GONE);
            }
            applyFrameBackground(viewUsernameFrame, 622);
        }
    }

    private void onPasswordFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            applyFrameBackground(viewPasswordFrame, 70);
            viewPasswordTop.setVisibility(View.VISIBLE);
            viewPasswordBottom.setVisibility(View.GONE);
        } else {
            int textLength = editPassword.getText().toString().length();
            if (textLength == 0) {
                viewPasswordTop.setVisibility(View.GONE);
                viewPasswordBottom.setVisibility(View.VISIBLE);
            } else {
                viewPasswordTop.setVisibility(View.VISIBLE);
                viewPasswordBottom.setVisibility(View.GONE);
            }
            applyFrameBackground(viewPasswordFrame, 622);
        }
    }

    private void onDismissed(DialogInterface dialog) {
        onDismissCleanup();
    }

    private void animateKeyboardSpace(int keyboardHeight) {
        Utils.animateHeight(viewKeyboardSpace, 0, keyboardHeight, 150);
    }

    /**
     * Removes the key listener and resets the shared dialog-shown flag so other screens see that
     * no dialog is open.
     */
    private void onDismissCleanup() {
        presenter.unregisterScreen();
        EventDispatcher.post(new ResetChemistryEvent());
        setOnKeyListener(null);
        GlobalActivity.getInstance().setDialogShown(false);
    }

    @Override
    public void showKeyboard(int keyboardHeight) {
        // A height of 0 falls back to the stored keyboard height from the app settings.
        int keyboardHeightFinal = keyboardHeight == 0 ? AppSettings.getKeyboardHeight() : keyboardHeight;
        int originalHeight = Utils.getScreenHeight() - layoutPopup.getHeight();
        // The spacer only needs to cover the part of the keyboard that reaches past half the free
        // space around the centered popup. For example, with a 1920 px screen, a 1000 px popup and
        // an 800 px keyboard: 920 / 2 = 460, so the spacer grows to 800 - 460 = 340.
        int spaceHeight = Math.round(originalHeight / 2f);
        int finalSpaceHeight = keyboardHeightFinal - spaceHeight;
        Utils.setViewHeight(viewKeyboardSpace, 0);
        viewKeyboardSpace.setVisibility(View.VISIBLE);
        // The animation is posted so the reset to zero height and the visibility change take
        // effect before it starts growing the spacer from 0.
        viewKeyboardSpace.post(() -> animateKeyboardSpace(finalSpaceHeight));
    }

    public void close() {
        dismiss();
    }

    @Override
    public void resetFrames() {
        applyFrameBackground(viewUsernameFrame, 622);
        applyFrameBackground(viewPasswordFrame, 622);
    }

    @Override
    public void showProgress() {
        progressLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideKeyboard(int keyboardHeight) {
        // Shrinks from the spacer's current height and sets it to GONE only when the animation
        // ends, so it does not vanish halfway through.
        Utils.animateHeightWithCallback(viewKeyboardSpace, viewKeyboardSpace.getHeight(), 0, 150, new Utils.AnimationCallback() {
            @Override
            public void onFinished() {
                viewKeyboardSpace.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void hideProgress() {
        progressLogin.setVisibility(View.GONE);
    }

    /**
     * Reads both fields again at press time; validation failures return early and are reported to
     * the presenter inside validateInput.
     */
    @OnClick(R.id.layout_login)
    public void loginPressed() {
        if (!validateInput()) {
            return;
        }
        String username = editUsername.getText().toString();
        String password = editPassword.getText().toString();
        presenter.login(username, password);
    }

    @OnClick(R.id.image_close)
    public void onClose() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // With cancel disabled, touches outside and the default back handling do not close the
        // dialog; closing goes through the key listener, the close icon or a successful login.
        setCancelable(false);
        setContentView(R.layout.dialog_login);
        // Must follow setContentView, since binding looks up the views in the content just set;
        // every bound field is used after this.
        ButterKnife.bind(this, this);

        if (titleText != null) {
            textTitle.setText(titleText);
        }
        if (subtitleText != null) {
            // The subtitle is appended after the title text, so the title must already be set for
            // the two to show in order.
            Utils.appendColoredText(textTitle, subtitleText, FbApplication.getInstance().getColorResource(R.color.scanner_login_orange));
        }

        if (loginText != null) {
            textLogin.setText(loginText);
        }

        // Attached before the listeners are installed, so the presenter is in place before any
        // focus or editor callback reaches it.
        presenter.attachView(this);
        setupFocusAndEditorListeners();
        setupRegisterText();
        applyFrameBackground(viewUsernameFrame, 622);
        applyFrameBackground(viewPasswordFrame, 622);
        // Any dismissal, whether from the close icon, the back key or a successful login, goes
        // through this listener and so runs the shared cleanup.
        setOnDismissListener(dialog -> onDismissed(dialog));
        setOnKeyListener(keyListener);
        GlobalActivity.getInstance().setDialogShown(true);
    }

    @Override
    public void onError() {
        applyFrameBackground(viewUsernameFrame, 84);
        applyFrameBackground(viewPasswordFrame, 84);
    }

    @OnClick(R.id.text_forgot)
    public void onForgot() {
        Utils.openUrl(FbApplication.getAppContext(), "https://www.scanner-site.example/account/forgot");
    }

    @OnClick(R.id.image_password)
    void onPasswordImage() {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            imagePassword.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_password_visible));
            // A null transformation method shows the password as plain text; a new
            // PasswordTransformationMethod masks it again.
            editPassword.setTransformationMethod(null);
        } else {
            imagePassword.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_password_not_visible));
            editPassword.setTransformationMethod(new PasswordTransformationMethod());
        }
    }

    @OnClick(R.id.text_register)
    public void onRegister() {
        Utils.openUrl(FbApplication.getAppContext(), "https://www.scanner-site.example/account/register");
    }

    @Override
    public void onSuccess() {
        // The message is given as a string key that the presenter handles; the dialog closes right
        // after, and that dismissal runs the usual cleanup.
        presenter.showMessage("Scanner_open_camera_for_logged_user");
        close();
    }

    public void setLoginText(String loginText) {
        this.loginText = loginText;
        // Before onCreate the view is still null, so the value is only stored here and applied
        // when the dialog is created.
        if (textLogin != null) {
            textLogin.setText(loginText);
        }
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        if (textTitle != null) {
            textTitle.setText(titleText);
        }
    }

    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
        if (textTitle != null) {
            // The title is set again before appending, so repeated calls replace the earlier
            // subtitle instead of stacking several after the title.
            textTitle.setText(this.titleText);
            Utils.appendColoredText(textTitle, subtitleText, FbApplication.getInstance().getColorResource(R.color.scanner_login_orange));
        }
    }
}
