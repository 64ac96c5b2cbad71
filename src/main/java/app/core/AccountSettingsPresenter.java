/*
 * Drives the account settings screen by turning user actions into events posted through
 * AppServices (dialogs, help pages, errors, toasts, refreshes) and by calling the account service
 * for delete, EA connect and disconnect, consent and settings. Every request runs only when a user
 * is logged in or has a token and the device has a network connection; the work runs on the io
 * scheduler and the reply is handled on the main thread. Shared state is the attached
 * SettingsView, set by attachView and cleared by unregisterScreen, plus a flag that blocks
 * duplicate deletes. Dialog callbacks call back into the presenter, e.g. the disconnect
 * confirmation runs disconnectEaAccount, which then reloads the account info.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.net.Uri;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.list_text_with_icon_dialog.CommonTextWithIconDialog;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.settings.dialogs.DisconnectEaAccountDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter for account settings
 */
public class AccountSettingsPresenter extends BasePresenter {
    /**
     * One service instance per presenter; every request below is built from it and takes the
     * current user's token.
     */
    private AccountApi accountService = ApiClient3.getApi().create(AccountApi.class);

    /**
     * Null until attachView and again after unregisterScreen; reply callbacks check it before
     * touching the screen, so a reply that arrives after the screen is gone changes nothing.
     */
    private SettingsView view;

    /**
     * Guards deleteAccount against a second request: raised right before subscribing and lowered
     * only in the observer's onComplete or onError, so a repeat tap while the request runs returns
     * at once.
     */
    private boolean inProgress = false;

    @Override
    public void unregisterScreen() {
        // The settings-refresh-pending flag is cleared only while a GlobalActivity instance
        // exists; the base class unregisters before the view reference is dropped.
        if (GlobalActivity.getInstance() != null) FbApplication.getInstance().setSettingsRefreshPending(false);
        super.unregisterScreen();
        this.view = null;
    }

    public void closeScreen() {
        // Does nothing when no GlobalActivity instance exists.
        if (GlobalActivity.getInstance() != null) GlobalActivity.getInstance().showPreferenceCenter();
    }

    public void confirmDeleteAccount() {
        AppServices.register(
                new YesNoEvent(
                        FbApplication.getInstance().getStringResource(R.string.delete_account),
                        FbApplication.getInstance().getStringResource(R.string.delete_account_question),
                        FbApplication.getInstance().getStringResource(R.string.word_yes),
                        FbApplication.getInstance().getStringResource(R.string.word_no),
                        new DialogEventHandler.YesNoListener() {
                            @Override
                            public void onYes() {
                            }

                            @Override
                            public void onNo() {
                                deleteAccount();
                            }
                        })
        );
    }

    private void deleteAccount() {
        // The flag is not raised on the early returns below, so a call that fails a check leaves
        // later calls free to retry.
        if (inProgress) return;
        User user = FbApplication.getInstance().getCurrentUser();

        // Without a user or token there is nothing to send, so the generic error is shown and no
        // request is made; being offline is reported the same way.
        if (user == null || user.getToken() == null) {
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
            return;
        }
        if (!FbApplication.isNetworkConnected()) {
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
            return;
        }

        // Building the request sends nothing yet; the call happens only when RxHelper.subscribe
        // subscribes below, after the flag is raised.
        Observable<SwapResponse> request = accountService.deleteUseRequest(user.getToken());
        AppServices.register(new SbcFavoriteRequestEvent());

        inProgress = true;

        RxHelper.subscribe(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<SwapResponse>(true) {
                    @Override
                    public void onNext(SwapResponse response) {
                        // A reply that arrives but reports failure shows the generic error; only a
                        // success posts ResetFiltersEvent followed by the success message.
                        if (response.isSuccess()) {
                            AppServices.register(new ResetFiltersEvent());
                            AppServices.register(new ErrorEvent(R.string.delete_account_success, 943));
                        } else {
                            AppServices.register(new ErrorEvent(R.string.common_error, 268));
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Lowering the flag in both onComplete and onError, after the base
                        // handling, frees the guard whichever way the stream ends.
                        inProgress = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        inProgress = false;
                    }
                }));
    }

    public void showHelp() {
        AppServices.register(new ShowHelpEvent());
    }

    public void showPrivacy() {
        AppServices.register(new PrivacyConsentEvent());
    }

    public void showTerms() {
        AppServices.register(new TermsEvent());
    }

    public void logoutEaAccount() {
        BitmapCache.getInstance().clearAll();
        AppServices.register(new OptionsRefreshEvent());
    }

    public void logoutSiteAccount() {
        BitmapCache.getInstance().clearAll();
        AppServices.register(new LogoutSiteEvent());
    }

    public void showProfileInfo() {
        AppServices.register(new ProfileInfoEvent());
    }

    public void showLanguageDialog() {
        // The country-code array drives the dialog: for each code a display name and a flag path
        // are added at the same index, so languagesArrayList, flagsArrayList and languages stay
        // parallel, e.g. the third code gives the third name and the third flag.
        List<String> languages = ViewUtils3.toList(FbApplication.getContext().getResources().getStringArray(R.array.country_codes));
        ArrayList<String> languagesArrayList = new ArrayList<>();
        ArrayList<String> flagsArrayList = new ArrayList<>();

        for (String lang : languages) {
            languagesArrayList.add(LocaleUtils.getDisplayName(lang));
            flagsArrayList.add(ResourceLoader2.getInstance(FbApplication.getContext()).getFlagPath(lang));
        }

        AppServices.register(
                new TextWithIconEvent(
                        FbApplication.getInstance().getStringResource(R.string.settings_language),
                        ViewUtils3.buildLanguageItems(languagesArrayList, flagsArrayList, languages, 29),
                        true,
                        FbApplication.getInstance().getStringResource(R.string.language_search_hint),
                        new CommonTextWithIconDialog.ItemSelectListener() {
                            @Override
                            public void onItemSelected(CardEvent data) {
                                // Only posts the selected item's id inside LanguageChangedEvent;
                                // the presenter itself changes no language setting.
                                AppServices.register(new LanguageChangedEvent(data.getId()));
                            }
                        }
                )
        );

    }

    public void showPlatformDialog() {
        ArrayList<String> items = new ArrayList<>();
        // The two titles added here are the same string resources that toPlayformCode-style
        // matching in toPlatformCode compares against when one is picked.
        items.add(FbApplication.getInstance().getStringResource(R.string.platform_title_shared_market));
        items.add(FbApplication.getInstance().getStringResource(R.string.platform_title_pc));
        AppServices.register(
                new TextWithIconEvent(
                        FbApplication.getInstance().getStringResource(R.string.settings_platform_title),
                        ViewUtils3.buildPlatformItems(items, 93),
                        false,
                        null,
                        new CommonTextWithIconDialog.ItemSelectListener() {
                            @Override
                            public void onItemSelected(CardEvent data) {
                                // Stores the code for the chosen title, then asks the view, if
                                // still attached, to refresh its platform description.
                                FbApplication.getInstance().setEaPlatform(toPlatformCode(data.getTitle()));
                                if (view != null) view.updatePlatformDescription();
                            }
                        }
                )
        );
    }

    /**
     * Maps a displayed title back to a code by comparing with the same string resources the dialog
     * used: the PC title gives "PC", the shared-market title and any other text give "PS".
     */
    private String toPlatformCode(String platformName) {
        if (ViewUtils3.isSameText(platformName, FbApplication.getInstance().getStringResource(R.string.platform_title_shared_market))) {
            return "PS";
        } else if (ViewUtils3.isSameText(platformName, FbApplication.getInstance().getStringResource(R.string.platform_title_pc))) {
            return "PC";
        } else {
            //fallback
            return "PS";
        }
    }

    /**
     * Fetches an app-to-web login token for the logged-in user and, when the reply carries data,
     * opens the EA connect page with it; nothing is requested when logged out or offline.
     */
    public void loadEaPlatform() {
        if (FbApplication.getInstance().isLoggedIn()) {
            Observable<AppToWebLoginTokenResponse> request = accountService.getAppToWebLoginToken(FbApplication.getInstance().getCurrentUser().getToken());
            AppServices.register(new SbcFavoriteRequestEvent());

            if (FbApplication.isNetworkConnected()) {
                RxHelper.subscribe(request
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SafeObserver<AppToWebLoginTokenResponse>(true) {
                            @Override
                            public void onNext(AppToWebLoginTokenResponse response) {
                                // A reply without data is ignored and no page opens.
                                if (response.getData() != null) {
                                    connectEa(response.getData().getToken());
                                }

                            }
                        }));
            }
        }
    }

    private void connectEa(String token) {
        // The token and the "connect_ea" argument go to RenvevanUrls, which builds the address
        // opened in the custom tab.
        openInChromeTab(RenvevanUrls.appToWebLoginUrl(token, "connect_ea"));
    }

    private void openInChromeTab(String url) {
        CustomTab.Builder chromeBuilder = new CustomTab.Builder();
        CustomTab chromeIntent = chromeBuilder.build();
        // Pins the tab to Chrome first; if Chrome is missing, launch throws
        // ActivityNotFoundException and the catch below retries the same URL, host and path with
        // no package set.
        chromeIntent.intent.setPackage("com.android.chrome");

        try {
            // GlobalActivity.getInstance() is dereferenced directly here, so a launch needs a live
            // GlobalActivity.
            chromeIntent.launch(GlobalActivity.getInstance().getDefaultLauncher(), Uri.parse(url), "www.site.example", "/app/ea/connect-success");
        } catch (ActivityNotFoundException ex) {
            // Chrome is not available: let any browser handle the URL
            chromeIntent.intent.setPackage(null);
            chromeIntent.launch(GlobalActivity.getInstance().getDefaultLauncher(), Uri.parse(url), "www.site.example", "/app/ea/connect-success");
        }
    }

    /**
     * Reads the account settings and passes the personalized-advertising value to the view;
     * returns quietly when user, token or id is missing, and skips the request offline.
     */
    public void loadConnectionStatus() {
        User user = FbApplication.getInstance().getCurrentUser();
        if (user == null || user.getToken() == null || user.getId() == null) {
            return;
        }
        Observable<AccountSettingsResponse> request = accountService.getAccountSettings(user.getToken());
        AppServices.register(new SbcFavoriteRequestEvent());

        if (FbApplication.isNetworkConnected()) {
            RxHelper.subscribe(request
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<AccountSettingsResponse>(true) {
                        @Override
                        public void onNext(AccountSettingsResponse response) {
                            if (view != null) {
                                // The reply holds a Boolean that may be null; null counts as
                                // false, so the view gets true only when the server returned true.
                                view.setPersonalizedAdvertising(response.getValue() != null && response.getValue());
                            }
                        }
                    }));
        }
    }

    /**
     * Loads the user's profile from a versioned profile URL built from the user id and shows its
     * EA link state; without user, token or id the view is given three nulls instead.
     */
    public void loadAccountInfo() {
        User user = FbApplication.getInstance().getCurrentUser();

        if (user == null || user.getToken() == null || user.getId() == null) {
            view.showAccountState(null, null, null);
            return;
        }
        Observable<ResultResponse> request = accountService.getSessionSettings(
                RenvevanUrls.userProfileUrl(RenvevanUrls.getVersion(), user.getId()), user.getToken()
        );

        if (FbApplication.isNetworkConnected()) {
            RxHelper.subscribe(request
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<ResultResponse>(false) {
                        @Override
                        public void onNext(ResultResponse response) {
                            if (response.getData() != null) {
                                // The EA guid is stored as the last connected status only when
                                // present, but the view gets it even when null, so a reply without
                                // a guid shows an empty state while the last stored guid is kept.
                                String eaGuid = response.getData().getEaGuid();
                                if (eaGuid != null) {
                                    PreferencesManager.setLastEaConnectedStatus(eaGuid);
                                }
                                if (view != null) {
                                    view.showAccountState(eaGuid, response.getData().getEaName(), response.getData().getEaStatus());
                                }
                            }
                        }
                    }));
        }
    }

    // disconnect EA account
    public void disconnectEaAccount() {
        // Sends a revoke-connection request for the logged-in user; nothing is sent when logged
        // out or offline.
        if (FbApplication.getInstance().isLoggedIn()) {
            Observable<RevokeConnectionResponse> request = accountService.revokeConnection(FbApplication.getInstance().getCurrentUser().getToken());
            AppServices.register(new SbcFavoriteRequestEvent());

            if (FbApplication.isNetworkConnected()) {
                RxHelper.subscribe(request
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SafeObserver<RevokeConnectionResponse>(true, new SafeObserver.ErrorListener() {
                            @Override
                            public void onApiError(int code, ApiError error, String message) {
                                // On an API error the server's own message is shown when it has
                                // one, otherwise the generic error string.
                                if (error != null && error.getMessage() != null) {
                                    AppServices.register(new ErrorEvent(error.getMessage(), 268));
                                } else {
                                    AppServices.register(new ErrorEvent(R.string.common_error, 268));
                                }
                            }
                        }) {
                            @Override
                            public void onNext(RevokeConnectionResponse response) {
                                // After a successful revoke a toast is shown and loadAccountInfo
                                // reloads the profile so the view reflects the removed link.
                                AppServices.register(new ShowToast24Event(FbApplication.getInstance().getStringResource(R.string.dialog_disconnect_ea_account_success), 896));
                                loadAccountInfo();
                            }
                        }));
            }
        }
    }

    // show confirm disconnect EA account dialog
    public void confirmDisconnectEa() {
        // The revoke request is sent only from the dialog's onConfirm callback.
        AppServices.register(new DisconnectEaEvent(new DisconnectEaAccountDialog.DisconnectConfirmListener() {
            @Override
            public void onConfirm() {
                disconnectEaAccount();
            }
        }));
    }

    /**
     * Positions are shown translated or not: the open player screens redraw their position text.
     */
    public void onTranslatePositionChanged() {
        AppServices.register(new OptionsRefreshEvent());
    }

    public void onTranslateStatsChanged() {
        // Posts the same OptionsRefreshEvent as onTranslatePositionChanged.
        AppServices.register(new OptionsRefreshEvent());
    }

    /**
     * The player page reloads in or out of the translated stats.
     */
    public void onTranslateStatsPageChanged() {
        requestPlayerRefresh();
    }

    /**
     * Times are shown in another zone: the open lists are asked to refresh.
     */
    public void refreshSearchActions() {
        requestRefresh();
    }

    public void showLoginPopup() {
        AppServices.register(new ShowLoginEvent(FbApplication.getInstance().getStringResource(R.string.login_popup_title)));
    }

    public void showMessage(String title, String message) {
        AppServices.register(new OkMessageEvent(title, message));
    }

    /**
     * Calls the base class's registerEventBus before storing the view; unregisterScreen is the
     * counterpart that drops it.
     */
    public void attachView(SettingsView view) {
        super.registerEventBus();
        this.view = view;
    }

    /**
     * Sends consentLevel and allowCoachTips to the server; isPrivate is not sent and only decides
     * whether the view starts the EA login after a reply without an error.
     */
    public void updatePlayerSettings(boolean isPrivate, Integer consentLevel, Boolean allowCoachTips) {
        if (FbApplication.getInstance().isLoggedIn()) {
            Observable<ConsentResponse> request = accountService.acceptConsent(FbApplication.getInstance().getCurrentUser().getToken(), consentLevel, allowCoachTips);
            AppServices.register(new SbcFavoriteRequestEvent());

            if (FbApplication.isNetworkConnected()) {
                RxHelper.subscribe(request
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SafeObserver<ConsentResponse>(true) {
                            @Override
                            public void onNext(ConsentResponse response) {
                                // A reply carrying an error object shows the generic error;
                                // otherwise EA login starts only for a private profile with an
                                // attached view.
                                if (response.getError() != null) {
                                    AppServices.register(new ErrorEvent(R.string.common_error, 268));
                                } else {
                                    if (isPrivate && view != null) view.startEaLogin();
                                }
                            }
                        }));
            }
        }
    }

    /**
     * Sends the share setting for the current user; returns quietly when user, token or id is
     * missing, and skips the request offline.
     */
    public void updateEaSetting(boolean isShareEnabled) {
        User user = FbApplication.getInstance().getCurrentUser();

        if (user == null || user.getToken() == null || user.getId() == null) {
            return;
        }
        Observable<UpdateAccountSettingsResponse> request = accountService.updateAccountSettings(user.getToken(), isShareEnabled);
        AppServices.register(new SbcFavoriteRequestEvent());

        if (FbApplication.isNetworkConnected()) {
            RxHelper.subscribe(request
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<UpdateAccountSettingsResponse>(true) {
                        @Override
                        public void onNext(UpdateAccountSettingsResponse response) {

                        }
                    }));

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final HomeRefreshEvent event) {
        loadAccountInfo();
    }

}
