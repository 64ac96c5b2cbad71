/*
 * Loads an account page once through the event store, keeps the result and whether it has arrived,
 * and mirrors the request in flight as a loading flag on an attached LoadingView. load starts the
 * request only when nothing is loaded or pending, a HomeRefreshEvent from the event bus forces a
 * new one, and unregisterScreen cancels it and detaches the view. handleLoginResult routes a
 * tapped link to login, registration, the account screen or a URL by the type of its target.
 */
package app.core;

import org.greenrobot.eventbus.Subscribe;
import androidx.annotation.Nullable;

import com.renvevan.FbApplication;

import org.greenrobot.eventbus.ThreadMode;

public class AccountPresenter extends BaseScreen {

    private LoadingView view;
    /**
     * Non-null exactly while a request is in flight; updateLoadingState derives the loading flag
     * from this alone, so each path that ends or cancels a request clears it first.
     */
    private PendingRequest subscription;
    @Nullable
    private ThunderstruckPage account;
    private boolean loaded;
    /**
     * What the view was last told; it only changes while a view is attached, so a change made with
     * no view still shows up as a difference on a later update that has one.
     */
    private boolean loading;

    /**
     * A null result still counts as loaded, which is how isAccountMissing tells an absent account
     * from one not yet fetched. The request is cleared before updateLoadingState so the view is
     * told loading ended before onRetry runs.
     */
    private void onAccountLoaded(ThunderstruckPage result) {
        account = result;
        loaded = true;
        subscription = null;
        updateLoadingState();
        if (view != null) {
            view.onRetry();
        }
    }

    /**
     * loaded stays false, so a later load() call tries again.
     */
    private void onLoadError(RequestError error) {
        subscription = null;
        updateLoadingState();
    }

    /**
     * Cancels any pending request first so only one set of callbacks can fire; unlike load, this
     * runs even when an account is already loaded.
     */
    private void subscribe() {
        if (subscription != null) {
            subscription.cancel();
        }
        subscription = getProgressDialog().eventStore.load(ViewUtils3.toRequestParam(RenvevanUrls.getVersion()), this::onAccountLoaded, this::onLoadError);
        updateLoadingState();
    }

    /**
     * Example: loading is false and a request starts with no view attached; isLoading is true but
     * loading stays false, so a call made once a view is attached, while the request still runs,
     * pushes true.
     */
    private void updateLoadingState() {
        boolean isLoading = subscription != null;
        if (isLoading == loading) {
            return;
        }
        LoadingView currentView = this.view;
        if (currentView != null) {
            loading = isLoading;
            currentView.setLoading(isLoading);
        }
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        if (subscription != null) {
            subscription.cancel();
        }
        subscription = null;
        if (loading) {
            hideLoading();
        }
        loading = false;
        view = null;
    }

    @Nullable
    public ThunderstruckPage getAccount() {
        return account;
    }

    /**
     * True only after a response came back without an account; false before the first load, while
     * loading and after an error.
     */
    public boolean isAccountMissing() {
        return loaded && account == null;
    }

    /**
     * Does nothing once loaded or while a request is pending, so repeated calls start at most one
     * request.
     */
    public void load() {
        if (!loaded && subscription == null) {
            subscribe();
        }
    }

    public void handleLoginResult(ThunderstruckLink target) {
        LinkTarget linkTarget = target.getTarget();
        // Targets of any other type are ignored.
        if (linkTarget instanceof LinkTarget.Login) {
            AppServices.register(new ShowLoginEvent(target.getText(), null, null, true));
        } else if (linkTarget instanceof LinkTarget.Register) {
            ViewUtils3.openUrl(FbApplication.getInstance(), "https://www.fansite.example/account/register");
        } else if (linkTarget instanceof LinkTarget.Account) {
            var auth = FbApplication.getInstance().getDataStore();
            auth.showAccount();
        } else if (linkTarget instanceof LinkTarget.Url) {
            LinkTarget.Url urlTarget = (LinkTarget.Url) linkTarget;
            ViewUtils3.openUrl(FbApplication.getInstance(), urlTarget.getUrl());
        }
    }

    public void openUrl(String url) {
        ViewUtils3.openUrl(FbApplication.getInstance(), url);
    }

    public void attachView(LoadingView view) {
        // The loading state is not pushed here, only on the next updateLoadingState.
        super.registerEventBus();
        this.view = view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        subscribe();
    }
}
