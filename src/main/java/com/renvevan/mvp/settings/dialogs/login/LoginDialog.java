/*
 * Shows a login popup with username and password fields, forwards user actions to a LoginPresenter
 * and reacts to its LoginView callbacks for progress, error state and success. onCreate binds the
 * views, applies any title, subtitle or button text that was set earlier, attaches the presenter
 * and turns on the activity's keyboard listener. The keyboard show and hide callbacks then grow
 * and shrink a spacer view to make room for the keyboard. Any dismissal runs releaseResources,
 * which unregisters the presenter, posts a LoginClosedEvent and turns the keyboard listener off
 * again.
 */
package com.renvevan.mvp.settings.dialogs.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.settings.dialogs.login_code.LoginCodeDialog;

import java.util.List;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.EvolutionRequirement;
import core.LoginClosedEvent;
import app.core.LoginPresenter;
import app.core.LoginResponse;
import app.core.LoginView;
import app.core.PreferencesManager;
import app.core.ViewUtils3;

/**
 * Fields annotated with Bind stay null until onCreate binds them, which is why the setters below
 * check textTitle and textLogin for null.
 */
public class LoginDialog extends BaseDialog implements LoginView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;

    @Bind(R.id.edit_name)
    EditText editUsername;
    @Bind(R.id.edit_pass)
    EditText editPassword;

    @Bind(R.id.view_username_frame)
    View viewUsernameFrame;
    @Bind(R.id.layout_username_input_container)
    ViewGroup layoutUsernameInputContainer;
    @Bind(R.id.view_username_top)
    View viewUsernameTop;
    @Bind(R.id.view_username_bottom)
    View viewUsernameBottom;

    @Bind(R.id.view_password_frame)
    View viewPasswordFrame;
    @Bind(R.id.layout_password_input_container)
    ViewGroup layoutPasswordInputContainer;
    @Bind(R.id.view_password_top)
    View viewPasswordTop;
    @Bind(R.id.view_password_bottom)
    View viewPasswordBottom;

    @Bind(R.id.image_password)
    AppCompatImageView imagePassword;

    @Bind(R.id.layout_login)
    ViewGroup layoutLogin;

    @Bind(R.id.progress_bar_login)
    ProgressBar progressLogin;

    @Bind(R.id.view_keyboard_space)
    View viewKeyboardSpace;

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_register)
    TextView textRegister;
    @Bind(R.id.text_login)
    TextView textLogin;

    @Bind(R.id.image_ea_logo)
    ImageView imageEaLogo;

    @Bind(R.id.layout_login_code)
    ViewGroup layoutLoginCode;

    private List<EvolutionRequirement> listItems;
    /**
     * There is one presenter per dialog. It is attached in onCreate and unregistered on dismiss.
     */
    private LoginPresenter presenter = new LoginPresenter();
    /**
     * Starts false to match the masked password field; onPasswordImage flips it.
     */
    private boolean passwordVisible = false;

    /**
     * Values set before onCreate are kept here and applied once the views exist.
     */
    private String title = null;
    private String subtitle = null;
    private String loginButtonText = null;

    public LoginDialog(DialogContext context) {
        super(context, R.style.CommonPopupDialog);
        this.listItems = listItems;
    }

    @OnClick(R.id.text_forgot)
    public void onForgot() {
        ViewUtils3.openUrl(FbApplication.getInstance(), "https://www.app.example/account/forgot");
    }

    @OnClick(R.id.image_close)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.layout_login_with_ea)
    void onLoginWithEa() {
        presenter.startChromeLogin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView or Android throws. The layout
        // must be set before binding so that the required lookups find their views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ADJUST_PAN keeps the window size fixed when the keyboard opens; room is made by the
        // spacer logic in onKeyboardShown instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setCancelable(true);
        setContentView(R.layout.dialog_login);
        ButterKnife.bind(this, this);

        imageEaLogo.setImageBitmap(FbApplication.getDataController().getBitmap("EA_logo_black"));
        if (title != null) {
            textTitle.setText(title);
        }

        if (subtitle != null) {
            // The subtitle is appended after the title in a separate colour rather than replacing
            // it.
            ViewUtils3.appendColoredText(textTitle, subtitle, FbApplication.getDataController().getColor(R.color.scanner_login_orange));
        }

        if (loginButtonText != null) {
            textLogin.setText(loginButtonText);
        }

        presenter.attachView(this);
        setupInputListeners();
        setupRegisterText();

        // Both frames start in the not-focused look, which matches the initial visibility set in
        // setupInputListeners.
        setFrameBackground(viewUsernameFrame, 622);
        setFrameBackground(viewPasswordFrame, 622);
        
        setOnDismissListener(this::onDialogDismissed);
        setOnKeyListener(keyListener);
        // Paired with setKeyboardListener(false) in releaseResources, which runs on dismiss.
        GlobalActivity.getInstance().setKeyboardListener(true);
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the key-up of Back closes the dialog, and that event is consumed. Back key-down
            // and every other key return false and go to default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    onClose();
                    return true;
                }
            }
            return false;
        }
    };

    // state 70: focused, 84: error, 622: not focused
    private void setFrameBackground(View view, int state) {
        // Any state value other than the three cases leaves the background unchanged.
        switch (state) {
            case 70:
                view.setBackground(FbApplication.getDataController().getDrawable(R.drawable.frame_focused_scanner));
                break;
            case 622:
                view.setBackground(FbApplication.getDataController().getDrawable(R.drawable.frame_not_focused_scanner));
                break;
            case 84:
                view.setBackground(FbApplication.getDataController().getDrawable(R.drawable.frame_error_scanner));
                break;
        }
    }

    @OnClick(R.id.layout_login)
    public void loginPressed() {
        // Invalid input stops here after the presenter has been notified. Valid input is sent as
        // raw text without trimming.
        if (validateInput()) {
            String username = editUsername.getText().toString();
            String password = editPassword.getText().toString();
            presenter.loginWithCredentials(username, password);
        }
    }

    /**
     * The username is checked first, so when both fields are empty only notifyLoginFailed runs.
     * Whitespace counts as input because isEmpty does not trim.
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

    @OnClick(R.id.image_password)
    void onPasswordImage() {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            imagePassword.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_password_visible));
            // A null transformation shows the password as plain text; a new
            // PasswordTransformationMethod masks it again.
            editPassword.setTransformationMethod(null);
        } else {
            imagePassword.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_password_not_visible));
            editPassword.setTransformationMethod(new PasswordTransformationMethod());
        }
    }

    @OnClick(R.id.layout_login_code)
    void onLoginCode() {
        // The listener hands the LoginResponse from the code flow back to the presenter for
        // handling.
        presenter.requestLoginCode(new LoginCodeDialog.LoginSuccessListener() {
            @Override
            public void onSuccess(LoginResponse response) {
                presenter.handleLoginResponse(response);
            }
        });
    }

    private void setupInputListeners() {
        // Initial state for both fields: the top view is hidden and the bottom view is shown.
        viewUsernameTop.setVisibility(View.GONE);
        viewUsernameBottom.setVisibility(View.VISIBLE);
        viewPasswordTop.setVisibility(View.GONE);
        viewPasswordBottom.setVisibility(View.VISIBLE);

        editUsername.setOnFocusChangeListener(this::onUsernameFocusChanged);
        editUsername.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the username field moves focus to the password field. Returning false
                // lets the default editor action run as well.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editPassword.requestFocus();
                }
                return false;
            }
        });

        editPassword.setOnFocusChangeListener(this::onPasswordFocusChanged);
        editPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done on the password field hides the keyboard and clears focus, which fires
                    // onPasswordFocusChanged with hasFocus false.
                    presenter.hideKeyboard(editPassword);
                    editPassword.clearFocus();
                }
                return false;
            }
        });
    }

    private void setupRegisterText() {
        ViewUtils3.colorTextPart(textRegister, FbApplication.getDataController().getString(R.string.login_create_account_for_free_color_part),
                FbApplication.getDataController().getColor(R.color.login_free));
    }

    @OnClick(R.id.text_register)
    public void onRegister() {
        ViewUtils3.openUrl(FbApplication.getInstance(), "https://www.app.example/account/register");
    }

    private void onUsernameFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // On gaining focus the frame turns to the focused look, the top view is shown and the
            // bottom view is hidden.
            setFrameBackground(viewUsernameFrame, 70);
            viewUsernameTop.setVisibility(View.VISIBLE);
            viewUsernameBottom.setVisibility(View.GONE);
        } else {
            // On losing focus, an empty field goes back to the bottom view, while a field with
            // text keeps the top view. In both cases the frame returns to the not-focused look.
            if (editUsername.getText().toString().length() == 0) {
                viewUsernameTop.setVisibility(View.GONE);
                viewUsernameBottom.setVisibility(View.VISIBLE);
            } else {
                viewUsernameTop.setVisibility(View.VISIBLE);
                viewUsernameBottom.setVisibility(View.GONE);
            }
            setFrameBackground(viewUsernameFrame, 622);
        }
    }

    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            setFrameBackground(viewPasswordFrame, 70);
            viewPasswordTop.setVisibility(View.VISIBLE);
            viewPasswordBottom.setVisibility(View.GONE);
        } else {
            // Same rule as for the username: the top view stays visible while the field holds
            // text.
            if (editPassword.getText().toString().length() == 0) {
                viewPasswordTop.setVisibility(View.GONE);
                viewPasswordBottom.setVisibility(View.VISIBLE);
            } else {
                viewPasswordTop.setVisibility(View.VISIBLE);
                viewPasswordBottom.setVisibility(View.GONE);
            }
            setFrameBackground(viewPasswordFrame, 622);
        }
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        releaseResources();
    }

    @Override
    public void onSuccess() {
        // dismiss triggers onDialogDismissed, so a successful login also releases the presenter
        // and posts a LoginClosedEvent.
        presenter.showMessage("Scanner_open_camera_for_logged_user");
        closeDialog();
    }

    private void showLoginCodeLayout() {
        layoutLoginCode.setVisibility(View.VISIBLE);
    }

    private void animateKeyboardSpace(int keyboardHeight) {
        ViewUtils3.animateHeight(viewKeyboardSpace, 0, keyboardHeight, 150);
    }

    private void releaseResources() {
        // Undoes the registrations made in onCreate: the presenter, the key listener and the
        // activity's keyboard listener.
        presenter.unregisterScreen();
        AppServices.register(new LoginClosedEvent());
        setOnKeyListener(null);
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    @Override
    public void showNormalState() {
        // Both frames share one state, so an error marks both fields even when only one of them
        // was at fault.
        setFrameBackground(viewUsernameFrame, 622);
        setFrameBackground(viewPasswordFrame, 622);
    }

    @Override
    public void showErrorState() {
        setFrameBackground(viewUsernameFrame, 84);
        setFrameBackground(viewPasswordFrame, 84);
    }

    public void showMessage(String message) {
        // A null message is ignored; any other string is passed to presenter.loginWithCode.
        if (message != null) {
            presenter.loginWithCode(message);
        }
    }

    public void setLoginButtonText(String text) {
        this.loginButtonText = text;
        // Before onCreate the view is null, so only the stored text is kept for onCreate to apply.
        if (textLogin != null) {
            textLogin.setText(text);
        }
    }

    public void setDialogTitle(String title) {
        this.title = title;
        if (textTitle != null) {
            textTitle.setText(title);
        }
    }

    public void setSaveCredentials(boolean saveCredentials) {
        presenter.setSaveCredentials(saveCredentials);
    }

    /**
     * When a title was set, it is reset before appending, so repeated calls replace the subtitle
     * instead of stacking it. If the dialog is not yet bound, onCreate applies it later.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        if (textTitle != null) {
            if (title != null) {
                textTitle.setText(title);
            }
            ViewUtils3.appendColoredText(textTitle, subtitle, FbApplication.getDataController().getColor(R.color.scanner_login_orange));
        }
    }

    public void showLoginCodeDelayed() {
        // Handler() uses the Looper of the calling thread, so this must be called on a thread that
        // has one. The login-code layout becomes visible 300 ms later.
        new Handler().postDelayed(() -> showLoginCodeLayout(), 300);
    }

    @Override
    public void onKeyboardShown(int height) {
        // A height of 0 falls back to the keyboard height stored in PreferencesManager.
        int h = height == 0 ? PreferencesManager.getKeyboardHeight() : height;
        // Subtracts the gap below the centred popup. Example: screen 2000, popup 1200, keyboard
        // 800 gives a gap of round(800 / 2.0) = 400 and a spacer of 800 - 400 = 400. When the gap
        // is at least the keyboard height, the result is zero.
        int keyboardHeight = Math.max(0, h - Math.round((ViewUtils3.getScreenHeight() - layoutPopup.getHeight()) / 2.0f));
        // The spacer is reset to zero height and made visible first. The animation is posted so it
        // starts after the next layout pass and runs from 0 to the computed height over 150 ms.
        ViewUtils3.setHeight(viewKeyboardSpace, 0);
        viewKeyboardSpace.setVisibility(View.VISIBLE);
        viewKeyboardSpace.post(() -> animateKeyboardSpace(keyboardHeight));
    }

    @Override
    public void onKeyboardHidden(int height) {
        // Shrinks the spacer from its current height to 0 over 150 ms. The spacer is set to GONE
        // only when the animation ends, so it does not vanish partway through.
        ViewUtils3.animateHeightWithCallback(viewKeyboardSpace, viewKeyboardSpace.getHeight(), 0, 150, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                viewKeyboardSpace.setVisibility(View.GONE);
            }
        });
    }

    public void closeDialog() {
        dismiss();
    }

    @Override
    public void showProgress() {
        // Shown while the presenter works on a login and hidden again through hideProgress.
        progressLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressLogin.setVisibility(View.GONE);
    }
}
