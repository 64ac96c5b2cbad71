/*
 * Handles sign-in three ways: email and password, a code returned by a browser sign-in page, and a
 * code typed into a dialog. startChromeLogin stores a random verifier and opens the sign-in page
 * with the hex SHA-256 of it; loginWithCode and requestLoginCode later need that stored verifier
 * and post an error toast while it is null. Each request runs on the io scheduler, its answer
 * comes back on the main thread, and the subscription is handed to RxHelper. attachView registers
 * for bus events and marks the presenter active, and unregisterScreen undoes both. A successful
 * login stores the user and posts a series of events through AppServices.
 */
package app.core;

import org.greenrobot.eventbus.Subscribe;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.settings.dialogs.login_code.LoginCodeDialog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter extends BasePresenter {

    /**
     * Null until a browser sign-in starts, and replaced on every start, so only a code from the
     * latest page pairs with it.
     */
    private String codeVerifier;
    private AccountApi loginService;
    /**
     * Passed unchanged inside the LoginResultEvent that a successful handleLoginResponse posts.
     */
    private boolean awaitingLogin;
    private LoginView presenterView;
    private GlobalActivity activity;
    private boolean active;
    /**
     * When true, a credentials login whose answer carries a user saves the email as the last used
     * login.
     */
    private boolean saveCredentials;

    public LoginPresenter() {
        // Every request method below goes through this one service, built from the shared client.
        loginService = ApiClient3.getApi().create(AccountApi.class);
    }

    /**
     * The main window's presenter: it takes the login code the sign-in page returns to the window.
     */
    public LoginPresenter(GlobalActivity activity) {
        // Delegates to the no-argument constructor so the service is created on this path too.
        this();
        this.activity = activity;
    }

    /**
     * True from start or attachView until stop, release or unregisterScreen; requests are only
     * sent while active.
     */
    public boolean isActive() {
        return active;
    }

    public void start() {
        active = true;
    }

    public void stop() {
        active = false;
    }

    public void release() {
        stop();
        unregisterScreen();
        // After this the presenter is inactive and holds no view, no event registration and no
        // window.
        activity = null;
    }

    /**
     * The login dialog this presenter serves, when its view is one; null otherwise.
     */
    public Dialog getDialog() {
        return presenterView instanceof Dialog ? (Dialog) presenterView : null;
    }

    /**
     * Reads the signed-in user's account state from the server again, as after a sign-in made
     * outside the app.
     */
    public void reloadUser() {
        if (FbApplication.getDataController().hasSquadLoaded()) {
            // Premium state is checked again only when a squad has been loaded; otherwise nothing
            // happens.
            PremiumManager.getInstance().checkPremiumNow(false);
        }
    }

    private String toHex(byte[] digest) {
        // Each byte becomes two lowercase hex digits, with negative bytes printed unsigned (a byte
        // of -1 gives ff), so a 32-byte SHA-256 digest yields 64 characters.
        StringBuilder hexString = new StringBuilder(2 * digest.length);
        for (byte b : digest) {
            hexString.append(String.format("%02x", b));
        }
        return hexString.toString();
    }

    private void openCustomTab(String url) {
        CustomTab customTabsIntent = new CustomTab.Builder().build();

        // Holding the intent lets its package be pinned before launch and cleared again for the
        // fallback.
        Intent intent = customTabsIntent.intent;

        // Pins the tab to one browser package; when that app is absent the launch throws
        // ActivityNotFoundException.
        intent.setPackage("com.android.chrome");

        try {
            customTabsIntent.launch(GlobalActivity.getInstance().getDefaultLauncher(), Uri.parse(url), "www.sportsapp.example", "/app/ea/login-return");
        } catch (ActivityNotFoundException e) {
            // With the package cleared, the system may pick any app that can show the tab, and the
            // same URL is opened again.
            intent.setPackage(null);
            customTabsIntent.launch(GlobalActivity.getInstance().getDefaultLauncher(), Uri.parse(url), "www.sportsapp.example", "/app/ea/login-return");
        }
    }

    public String sha256Hex(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");

            byte[] hash = md.digest(input.getBytes(StandardCharsets.UTF_8));

            return toHex(hash);
        } catch (NoSuchAlgorithmException e) {
            // Wrapped as an unchecked exception so callers need no throws clause.
            throw new RuntimeException("SHA-256 algorithm not found", e);
        }
    }

    public String generateCodeVerifier() {
        SecureRandom secureRandom = new SecureRandom();

        // 32 random bytes encode, unpadded, to 43 URL-safe characters (32 × 4 / 3 = 42.7, rounded
        // up).
        byte[] codeVerifier = new byte[32];

        secureRandom.nextBytes(codeVerifier);

        return Base64.getUrlEncoder().withoutPadding().encodeToString(codeVerifier);
    }

    public void hideKeyboard(View view) {
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void showLoginError() {
        // The shared error message is posted even with no view attached; only the view callback
        // depends on one.
        AppServices.register(new MessageNewEvent(FbApplication.getDataController().getString(R.string.login_error_title), FbApplication.getDataController().getString(R.string.login_error_message), 562, true, null));
        if (presenterView != null) {
            presenterView.onLoginFailed();
        }
    }

    public void loginWithCredentials(String email, String password) {
        Observable<LoginResponse> loginObservable = loginService.login(email, password);
        presenterView.showLoading();
        // The request is subscribed only while active.
        if (isActive()) {
            RxHelper.add((Disposable) loginObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<LoginResponse>(false) {
                @Override
                public void onNext(LoginResponse object) {
                    // The answer is handled first, so the user is stored and its events posted
                    // before the email is saved and loading is hidden.
                    handleLoginResponse(object);
                    // Only a returned user is checked here, not the success flag.
                    if (saveCredentials && object.getUser() != null) {
                        PreferencesManager.setLastUsedLogin(email);
                    }
                    if (presenterView != null) {
                        presenterView.hideLoading();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // SafeObserver's own handling runs first; the error message is shown only
                    // while a view is attached.
                    super.onError(e);
                    if (presenterView != null) {
                        presenterView.hideLoading();
                        showLoginError();
                    }
                }
            }));
        }
    }

    public void startChromeLogin() {
        FbApplication.getInstance().setBannerActive(true);
        // A fresh verifier on every start; the page receives only its hash, and the plain verifier
        // is sent later with the returned code.
        codeVerifier = generateCodeVerifier();
        String codeChallenge = sha256Hex(codeVerifier);
        String loginUrl = RenvevanUrls.eaLoginChallengeUrl(codeChallenge);
        openCustomTab(loginUrl);
    }

    public void loginWithCode(String code) {
        // With no browser sign-in started there is no verifier to pair the code with, so no
        // request is sent.
        if (codeVerifier == null) {
            AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.common_error), 562));
            return;
        }

        Observable<LoginResponse> loginObservable = loginService.loginWithCode(code, codeVerifier);
        if (presenterView != null) {
            presenterView.showLoading();
        }
        if (isActive()) {
            RxHelper.add((Disposable) loginObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<LoginResponse>(true) {
                @Override
                public void onNext(LoginResponse object) {
                    // An answer that arrives after the view is gone is dropped whole: no user is
                    // stored and no event is posted.
                    if (presenterView == null) {
                        return;
                    }
                    presenterView.hideLoading();
                    handleLoginResponse(object);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (presenterView != null) {
                        presenterView.hideLoading();
                    }
                }
            }));
        }
    }

    public void handleLoginResponse(LoginResponse response) {
        // Success needs a user and a success flag that is present and true; a null flag counts as
        // failure, so unboxing never meets null.
        if (response.getUser() != null && response.getSuccess() != null && response.getSuccess()) {
            User user = response.getUser();
            // Stamps the login time from the device clock before the user is stored.
            user.setLoginTime(System.currentTimeMillis());
            FbApplication.getDataController().setUser(user);
            // Home refresh and login-state events are posted before the view's onSuccess; the
            // result, logged-in and profile events follow it.
            AppServices.register(new HomeRefreshEvent(user));
            AppServices.register(new LoginStateChangedEvent(true));
            if (presenterView != null) {
                presenterView.onSuccess();
            }
            AppServices.register(new LoginResultEvent(response, awaitingLogin));
            AppServices.register(new UserLoggedInEvent());
            AppServices.register(new ProfileUpdateEvent(user));
        } else {
            showLoginError();
        }
    }

    /**
     * The code dialog's login: the code the user typed, exchanged with the verifier the sign-in
     * started with. The answer goes to the view, which hands it on.
     */
    public void login(String code, String verifier) {
        Observable<LoginResponse> loginObservable = loginService.loginWithCode(code, verifier);
        presenterView.showLoading();
        if (isActive()) {
            RxHelper.add((Disposable) loginObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<LoginResponse>(true) {
                @Override
                public void onNext(LoginResponse object) {
                    if (presenterView == null) {
                        return;
                    }
                    presenterView.hideLoading();
                    // Uses the same success test as handleLoginResponse, but stores nothing; the
                    // whole response goes to the view through onLoginResult.
                    if (object.getUser() != null && object.getSuccess() != null && object.getSuccess()) {
                        presenterView.onLoginResult(object);
                    } else {
                        showLoginError();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (presenterView != null) {
                        presenterView.hideLoading();
                    }
                }
            }));
        }
    }

    public void setSaveCredentials(boolean saveCredentials) {
        this.saveCredentials = saveCredentials;
    }

    public void setAwaitingLogin(boolean awaitingLogin) {
        this.awaitingLogin = awaitingLogin;
    }

    public void requestLoginCode(LoginCodeDialog.LoginSuccessListener listener) {
        // Reads the field once, so the check and the posted event use the same value.
        String verifier = codeVerifier;
        if (verifier == null) {
            AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.common_error), 562));
            return;
        }
        // The verifier and listener travel together as one event.
        AppServices.register(new LoginCodeHolder(verifier, listener));
    }

    public void notifyLoginFailed() {
        AppServices.register(new MessageNewEvent(
                FbApplication.getDataController().getString(R.string.login_error_title),
                FbApplication.getDataController().getString(R.string.login_error_message),
                562,
                true,
                null));
        if (presenterView != null) {
            presenterView.onLoginFailed();
        }
    }

    public void notifyLoginError() {
        AppServices.register(new MessageNewEvent(
                FbApplication.getDataController().getString(R.string.login_error_title),
                FbApplication.getDataController().getString(R.string.login_error_message),
                562,
                true,
                null));
        if (presenterView != null) {
            presenterView.onLoginFailed();
        }
    }

    public void attachView(LoginView presenterView) {
        // Registers with the bus before storing the view; every handler below checks the view for
        // null.
        super.registerEventBus();
        this.presenterView = presenterView;
        active = true;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Clearing the view makes any answer still in flight return early or skip its view calls.
        this.presenterView = null;
        active = false;
    }

    public void showMessage(String message) {
        AppServices.register(new TrackCommonEvent(message));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginScreenEvent event) {
        if (presenterView != null)
            presenterView.onLoginScreenEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginResultEvent event) {
        if (presenterView == null) return;
        // A result carrying a user is ignored here; a missing response or a missing user tells the
        // view the login failed.
        if (event.getResponse() != null && event.getResponse().getUser() != null) {
            return;
        }
        presenterView.onLoginFailed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStatusEvent event) {
        if (presenterView == null) {
            return;
        }
        // The event's own message is shown in either case, as a success or an error message.
        if (event.isSuccess()) {
            presenterView.showSuccessMessage(event.getMessage());
        } else {
            presenterView.showErrorMessage(event.getMessage());
        }
    }
}
