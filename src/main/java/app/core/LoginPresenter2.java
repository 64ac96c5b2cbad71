/*
 * Connects the login screen to events. performLogin and postLoginComplete hand new event objects
 * to AppServices.register, and two @Subscribe methods run on the main thread and call back into
 * the attached view. attach registers for events and stores the view, and unregisterScreen clears
 * it. showLoginError and onLoginFailed use the view without a null check, so attach must come
 * first; the subscribers do nothing when no view is attached.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class LoginPresenter2 extends BasePresenter {
    private LifecycleCallbacks view;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        this.view = null;
    }

    public void postLoginComplete() {
        AppServices.register(new RecyclerTouchEvent());
    }

    public void performLogin(String username, String password) {
        // The analytics event is handed over before the DoLoginEvent that carries the username and
        // password.
        AppServices.register(new AnalyticsEvent("Login", "Login performed"));
        AppServices.register(new DoLoginEvent(username, password));
    }

    public void showLoginError() {
        AppServices.register(new MessageNewEvent(FbApplication.getDataController().getLocalizedString(R.string.login_error_title), FbApplication.getDataController().getLocalizedString(R.string.login_error_message), 562, true, null));
        this.view.showInputErrors();
    }

    public void onLoginFailed() {
        AppServices.register(new MessageNewEvent(FbApplication.getDataController().getLocalizedString(R.string.login_error_title), FbApplication.getDataController().getLocalizedString(R.string.login_error_message), 562, true, null));
        this.view.showInputErrors();
    }

    public void attach(LifecycleCallbacks lifecycleCallbacks) {
        super.registerEventBus();
        this.view = lifecycleCallbacks;
        setSystemUiFlags(622);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginScreenEvent event) {
        LifecycleCallbacks lifecycleCallbacks = this.view;
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.resetInputFrames();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginResultEvent event) {
        // Does nothing when no view is attached or when the response holds a user. A null
        // response, or one without a user, marks the inputs as errors.
        if (this.view == null || (event.getResponse() != null && event.getResponse().getUser() != null)) {
            return;
        }
        this.view.showInputErrors();
    }
}
