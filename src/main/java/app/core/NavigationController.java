/*
 * Screen controller that stores a target token and sets system UI flags by theme when opened.
 * After a ScreenReturnEvent it posts a RecyclerTouchEvent and, one second later, resets the main
 * screen by posting close events for open fragments and refresh events. unregisterScreen clears
 * the target and restores the UI flags.
 */
package app.core;

import android.os.Handler;

import com.renvevan.FbApplication;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.home.HomeFragmentNew;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class NavigationController
        extends BaseScreen {

    private Token target;

    private void reportCurrentScreen() {
        BaseFragment fragment = GlobalActivity.getInstance().getCurrentFragment();
        if (fragment != null && !(fragment instanceof HomeFragmentNew)) {
            AppServices.register(new CloseFragmentEvent(fragment.getClass()));
        }
    }

    private void refreshAfterReturn() {
        if (GlobalActivity.getInstance() == null) return;

        AppServices.register(new EmptyModel());
        // Called twice; each call reads the current fragment again and posts a close for it unless
        // there is none or it is the home fragment.
        reportCurrentScreen();
        reportCurrentScreen();
        FbApplication.getInstance().setCurrentScreen(625);
        AppServices.register(new RefreshEvent());
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        target = null;
        restoreUiFlags();
    }

    public void dismissProgress() {
        AppServices.register(new RecyclerTouchEvent());
    }

    public void openTarget(Token viewObj) {
        this.target = viewObj;

        // The flag value depends on dark mode; if there is no activity, the light-mode value is
        // used.
        if (GlobalActivity.getInstance() != null &&
                GlobalActivity.getInstance().isDarkMode()) {
            setSystemUiFlags(169);
        } else {
            setSystemUiFlags(397);
        }

        registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScreenReturnEvent event) {
        AppServices.register(new RecyclerTouchEvent());
        // The Handler posts to the thread this MAIN-mode handler runs on. When the refresh fires a
        // second later, it returns early if the activity is gone.
        new Handler().postDelayed(this::refreshAfterReturn, 1000L);
    }
}
