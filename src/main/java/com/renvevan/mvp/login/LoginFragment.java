/*
 * Shows a login form whose layout and colours follow dark or light mode, and passes the entered
 * credentials to a LoginPresenter2. Framed inputs change their background and swap between a top
 * and a bottom label as focus moves, and the overridden resetInputFrames and showInputErrors hooks
 * restyle both frames at once. onCreateView inflates the layout, binds views, attaches the
 * presenter, installs listeners and sets both frames to not focused. The order matters because
 * every later step uses bound fields. Tapping the login area submits only when both fields are
 * non-empty, and the forgot and register links open fixed URLs through ViewUtils.
 */
package com.renvevan.mvp.login;

import android.view.WindowManager;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import lombok.Getter;

import app.core.LifecycleCallbacks;
import app.core.ScreenEvent;
import app.core.AppServices;
import app.core.BaseFragment;
import core.ViewUtils;
import app.core.LoginPresenter2;
import x.ThemeUtils;

public class LoginFragment extends BaseFragment implements LifecycleCallbacks {

	/**
	 * These fields are filled by ButterKnife.bind in onCreateView and are null before it runs.
	 */
	@Bind(R.id.layout_main)
	ViewGroup layoutMain;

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

	// Input frame states
	private static final int FOCUSED = 70;
	/**
	 * The three state constants are only compared in setFrameState's switch, so they need to be
	 * distinct. Any other int reaches default and leaves the background untouched.
	 */
	private static final int ERROR = 84;
	private static final int NOT_FOCUSED = 622;

	/**
	 * Toggled by onPasswordImage. When true, the password field shows plain text.
	 */
	private boolean passwordVisible = false;

	/**
	 * Created with the fragment, attached in onCreateView, and returned both by the Lombok getter
	 * and by getTracker.
	 */
	@Getter
	private LoginPresenter2 presenter = new LoginPresenter2();

	/**
	 * Each state passes ThemeUtils a pair of drawables, the first for light theme and the second
	 * for dark.
	 */
	private void setFrameState(View view, int state) {
		switch (state) {
			case FOCUSED:
				ThemeUtils.setBackgroundDrawable(view, R.drawable.frame_focused_light, R.drawable.frame_focused_dark);
				break;
			case NOT_FOCUSED:
				ThemeUtils.setBackgroundDrawable(view, R.drawable.frame_not_focused_light, R.drawable.frame_not_focused_dark);
				break;
			case ERROR:
				ThemeUtils.setBackgroundDrawable(view, R.drawable.frame_error_light, R.drawable.frame_error_dark);
				break;
			default:
				break;
		}
	}

	@OnClick(R.id.layout_login)
	public void loginPressed() {
		if (validateInput()) {
			String username = editUsername.getText().toString();
			String password = editPassword.getText().toString();
			presenter.performLogin(username, password);
		}
	}

	/**
	 * Returns at the first empty field, checking the username first. With both fields empty, only
	 * showLoginError runs. With a username such as "bob" and no password, onLoginFailed runs
	 * instead.
	 */
	private boolean validateInput() {
		if (editUsername.getText().toString().isEmpty()) {
			presenter.showLoginError();
			return false;
		}

		if (editPassword.getText().toString().isEmpty()) {
			presenter.onLoginFailed();
			return false;
		}

		return true;
	}

	private void setupListeners() {
		// Initially hide the top labels
		viewUsernameTop.setVisibility(View.GONE);
		viewUsernameBottom.setVisibility(View.VISIBLE);
		viewPasswordTop.setVisibility(View.GONE);
		viewPasswordBottom.setVisibility(View.VISIBLE);

		// Username field focus listener
		editUsername.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				setFrameState(viewUsernameFrame, FOCUSED);
				viewUsernameTop.setVisibility(View.VISIBLE);
				viewUsernameBottom.setVisibility(View.GONE);
			} else {
				// On losing focus, the top label stays visible only if the field holds text. For
				// example, "bob" keeps the top label, while an empty field brings the bottom label
				// back.
				if (editUsername.getText().toString().length() == 0) {
					viewUsernameTop.setVisibility(View.GONE);
					viewUsernameBottom.setVisibility(View.VISIBLE);
				} else {
					viewUsernameTop.setVisibility(View.VISIBLE);
					viewUsernameBottom.setVisibility(View.GONE);
				}
				setFrameState(viewUsernameFrame, NOT_FOCUSED);
			}
		});

		editUsername.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// Done on the username keyboard moves focus to the password, which runs both focus
				// listeners. Returning false lets the editor's default handling still run.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					editPassword.requestFocus();
				}
				return false;
			}
		});

		// Password field focus listener
		editPassword.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				setFrameState(viewPasswordFrame, FOCUSED);
				viewPasswordTop.setVisibility(View.VISIBLE);
				viewPasswordBottom.setVisibility(View.GONE);
			} else {
				if (editPassword.getText().toString().length() == 0) {
					viewPasswordTop.setVisibility(View.GONE);
					viewPasswordBottom.setVisibility(View.VISIBLE);
				} else {
					viewPasswordTop.setVisibility(View.VISIBLE);
					viewPasswordBottom.setVisibility(View.GONE);
				}
				setFrameState(viewPasswordFrame, NOT_FOCUSED);
			}
		});
		editPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					// Clearing focus afterwards fires the password focus listener, which sets its
					// frame back to not focused.
					presenter.postLoginComplete();
					editPassword.clearFocus();
				}
				return false;
			}
		});

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Announces the screen with the title "Login" from getTitle2 as soon as the fragment is
		// created, before any view exists.
		AppServices.post(new ScreenEvent(getTitle2()));
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view;
		// The dark and light layouts must both contain every id the binder requires, or binding
		// fails.
		if (ThemeUtils.isDarkMode()) {
			view = inflater.inflate(R.layout.screen_login_dark, container, false);
		} else {
			view = inflater.inflate(R.layout.screen_login_light, container, false);
		}

		// Must come before presenter.attach, setupListeners and applyThemeColors, since all three
		// dereference bound views.
		ButterKnife.bind(this, view);

		presenter.attach(this);
		setupListeners();
		applyThemeColors();

		// Initialize frame states
		setFrameState(viewUsernameFrame, NOT_FOCUSED);
		setFrameState(viewPasswordFrame, NOT_FOCUSED);

		// Deferred with post so the activity's bars change after the view is handed back. The null
		// check skips this when no GlobalActivity instance exists.
		view.post(() -> {
			if (GlobalActivity.getInstance() != null) {
				GlobalActivity.getInstance().setTopBarTitle(null);
				GlobalActivity.getInstance().hideBottomBar();
			}
		});
		return view;
	}

	/**
	 * Children are looked up by id inside layoutMain, each with a light-mode colour followed by a
	 * dark-mode one.
	 */
	private void applyThemeColors() {
		ThemeUtils.setBackgroundColor(layoutMain, R.color.light, R.color.bg_main_dark_new);
		ThemeUtils.setImageTint(layoutMain, R.id.image_username, R.color.dark, R.color.light);
		ThemeUtils.setImageTint(layoutMain, R.id.image_password, R.color.dark, R.color.light);
		ThemeUtils.setTextColor(layoutMain, R.id.text_title, R.color.dark, R.color.light);
		ThemeUtils.setTextColor(layoutMain, R.id.text_login_to_continue, R.color.dark3, R.color.light3);
		ThemeUtils.setTextColor(layoutMain, R.id.text_bottom, R.color.dark3, R.color.light3);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The presenter is unregistered as the view goes away, and the activity then decides again
		// whether to show the bottom bar hidden in onCreateView.
		presenter.unregisterScreen();

		if (GlobalActivity.getInstance() != null) {
			GlobalActivity.getInstance().showBottomBarOrNot();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (GlobalActivity.getInstance() != null) {
			// Applied on every resume, so the window pans for the keyboard again after returning
			// from another screen.
			GlobalActivity.getInstance().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		}
	}

	@Override
	public void resetInputFrames() {
		setFrameState(viewUsernameFrame, NOT_FOCUSED);
		setFrameState(viewPasswordFrame, NOT_FOCUSED);
	}

	@Override
	public void showInputErrors() {
		setFrameState(viewUsernameFrame, ERROR);
		setFrameState(viewPasswordFrame, ERROR);
	}

	@OnClick(R.id.text_forgot)
	public void onForgot() {
		ViewUtils.openUrl(FbApplication.getContext(), "https://www.app.example/account/forgot");
	}

	@OnClick(R.id.image_password)
	void onPasswordImage() {
		// The flag starts false, so the first tap makes it true, shows the visible icon and
		// removes the transformation to reveal the text. The second tap restores the mask.
		passwordVisible = !passwordVisible;
		if (passwordVisible) {
			imagePassword.setImageDrawable(FbApplication.getInstance().loadDrawable(R.drawable.ic_password_visible));
			editPassword.setTransformationMethod(null);
		} else {
			imagePassword.setImageDrawable(FbApplication.getInstance().loadDrawable(R.drawable.ic_password_not_visible));
			editPassword.setTransformationMethod(new PasswordTransformationMethod());
		}
	}

	@OnClick(R.id.text_register)
	public void onRegister() {
		ViewUtils.openUrl(FbApplication.getContext(), "https://www.app.example/account/register");
	}

	@Override
	public String getTitle2() {
		return "Login";
	}

	@Override
	public String getPageName() {
		// No page name is given; only getTitle2 provides a label.
		return null;
	}

	@Override
	public LoginPresenter2 getTracker() {
		return presenter;
	}

	@Override
	public boolean isTrackingEnabled() {
		return true;
	}
}
