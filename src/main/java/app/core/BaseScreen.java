/*
 * Base of the screen presenters, which act mostly by handing events to AppServices.register:
 * refresh and navigation requests, progress, overlays and offline states. The presenter registers
 * itself on the bus when attached or given content, and unregisters when detached or given null
 * content. Unregistering also hides progress, clears the subscriptions and cancels the progress
 * dialog. It also remembers whether the last connection check failed, so that a restored event is
 * posted only once, and it saves the app's current screen value so it can be put back later.
 */
package app.core;

import android.view.View;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseScreen {
    protected final SubscriptionBag disposables = new SubscriptionBag();

    private AppBarExpander pageContent;
    private RenvevanSdkStores progressDialog;
    private boolean connectionErrorShown = false;
    /**
     * Until setSystemUiFlags first runs, restoreUiFlags writes back this starting value.
     */
    private int savedUiFlags = 891;

    public void requestRefresh() {
        AppServices.register(new RefreshRequestEvent());
    }

    public void requestPlayerRefresh() {
        AppServices.register(new PlayerRefreshRequestEvent());
    }

    public void requestSidebar() {
        AppServices.register(new SidebarRequestEvent());
    }

    // Remembers the current value so restoreUiFlags() can put it back
    protected void setSystemUiFlags(int flags) {
        // Each call overwrites the saved value, so two calls without a restore lose the first one:
        // with current A, set(B) saves A, then set(C) saves B, and restore gives B.
        savedUiFlags = FbApplication.getInstance().getCurrentScreen();
        FbApplication.getInstance().setCurrentScreen(flags);
    }

    protected void restoreUiFlags() {
        FbApplication.getInstance().setCurrentScreen(savedUiFlags);
    }

    /**
     * A null content unregisters the presenter, and with it hides progress, clears the
     * subscriptions and drops the dialog. After that, ContentReloadEvent finds no content to
     * expand.
     */
    public void setContent(AppBarExpander content) {
        if (content != null) {
            registerEventBus();
        } else {
            unregisterScreen();
        }
        pageContent = content;
    }

    protected boolean checkConnectionPanel() {
        return checkConnection(ConnectionCheck.Mode.PANEL);
    }

    /**
     * Online, it returns true, and posts ConnectionRestoredEvent only if the previous check
     * failed. For example, an offline check then two online checks post one restored event.
     * Offline, every mode hides progress and posts the offline state, and PANEL also posts the
     * error message panel.
     */
    protected boolean checkConnection(ConnectionCheck.Mode checkMode) {
        if (FbApplication.isNetworkConnected()) {
            if (connectionErrorShown) {
                connectionErrorShown = false;
                AppServices.register(new ConnectionRestoredEvent());
            }
            return true;
        }
        connectionErrorShown = true;
        // A null mode makes this switch on an enum throw a NullPointerException.
        switch (checkMode) {
            case PANEL:
                AppServices.register(new MessagePanelEvent(R.string.internet_connection_error_content, 268));
                hideProgress();
                showOfflineState();
                break;
            case DIALOG:
                hideProgress();
                showOfflineState();
                break;
            case SILENT:
                hideProgress();
                showOfflineState();
                break;
        }
        return false;
    }

    /**
     * Registers this presenter on the bus; subclasses set their view before calling it.
     */
    public void registerScreen() {
        registerEventBus();
    }

    public void attach() {
        registerEventBus();
    }

    public void detach() {
        unregisterScreen();
    }

    public void detachView() {
        unregisterScreen();
    }

    protected void registerEventBus() {
        // attach, registerScreen and setContent all lead here, so this check keeps the presenter
        // from being registered twice.
        if (AppServices.isRegistered(this)) return;
        AppServices.registerSticky(this);
    }

    public void unregisterScreen() {
        // The cleanup runs even when the presenter is not registered, so a second detach posts
        // HideProgressEvent again.
        hideProgress();
        disposables.clear();
        dismissProgressDialog();
        if (!AppServices.isRegistered(this)) return;
        AppServices.unregister(this);
    }

    public SubscriptionBag getDisposables() {
        return disposables;
    }

    protected RenvevanSdkStores getProgressDialog() {
        // Created on first use, and dismissProgressDialog sets it back to null, so the next call
        // builds a fresh one.
        if (progressDialog == null) {
            progressDialog = RenvevanSdkManager.getClient().createServiceContainer();
        }
        return progressDialog;
    }

    private void dismissProgressDialog() {
        if (progressDialog == null) return;
        progressDialog.cancel();
        progressDialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentReloadEvent event) {
        if (pageContent != null) {
            pageContent.expandAppBar();
        }
    }

    protected boolean isCurrentActivity(Class activityClass) {
        if (GlobalActivity.getInstance() == null || activityClass == null) {
            return false;
        } else if (GlobalActivity.getInstance().isSearchFilterShown()) {
            return false;
        } else {
            return GlobalActivity.getInstance().getCurrentFragmentClass() == activityClass;
        }
    }

    public void showProgress() {
        AppServices.register(new ShowProgressEvent(true));
    }

    public void hideProgress() {
        AppServices.register(new HideProgressEvent());
    }

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    // A tab switch inside the screen counts as a page change for the activity.
    public void onTabChanged() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().onTabChanged();
        }
    }

    protected void showOfflineState() {
        AppServices.register(new OfflineStateEvent());
    }

    public void hideOverlay() {
        AppServices.register(new HideOverlayEvent());
    }

    public void dismissOverlay() {
        AppServices.register(new DismissOverlayEvent());
    }

    public void setMenuVisible() {
        AppServices.register(new MenuVisibilityEvent(true));
    }

    public void animateView(View viewToAnimate) {
        AppServices.register(new AnimateViewEvent(viewToAnimate));
    }

    protected void hideSpinner() {
        AppServices.register(new HideSpinnerEvent());
    }

    public void navigateTo(Class<? extends BaseFragment> fragmentClass) {
        AppServices.register(new NavigateEvent(fragmentClass));
    }

    public void navigateToClearTop(Class<? extends BaseFragment> fragmentClass) {
        AppServices.register(new NavigateClearTopEvent(fragmentClass));
    }
}
