/*
 * Backs a profile screen: it calls remote endpoints through eaService and hands the results to the
 * attached ProfileView, and it opens dialogs and reports actions by passing event objects to
 * AppServices.register. Each request is subscribed on the io scheduler, observed on the main
 * thread and added to the inherited disposables, and only when checkConnectionPanel() returns
 * true. The view field is set by attachView and cleared by unregisterScreen, and request and
 * Handler callbacks that touch the screen check it first. Import status is polled: loadEaStatus or
 * refreshImportStatus shows a status and, while isImporting holds, scheduleStatusRefresh posts
 * refreshImportStatus after the server-given delay. Connecting runs onConnectEaAccount, then
 * showTosDialog and sendEaConsent when needed, then onConnectSuccess, loadProfile,
 * connectEaAccount and openConnectUrl. The four pickers save the user locally and then sync it
 * with saveSquadFromSearch.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Handler;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.cln.FilterClnDialog;
import com.renvevan.common.filter_drawers.version.FilterVersionDialog;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.evolution_builder.search.EvoBuilderSearchDialog;
import com.renvevan.mvp.profile.dialogs.ConnectEaAccountDialog;
import com.renvevan.mvp.profile.dialogs.ProfileStreakBonusDialog;
import com.renvevan.mvp.profile.dialogs.edit_profile_image.EditProfileImageDialog;
import com.renvevan.mvp.settings.dialogs.EaTosDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class EaConnectPresenter extends BaseScreen {

    /**
     * Null while no screen is attached, so every delayed or asynchronous use has to re-check it.
     */
    private ProfileView view;

    /**
     * Built once per presenter, and every request in this class is made through it.
     */
    private AccountApi eaService = ApiClient3.getApi().create(AccountApi.class);
    private PlayerService profileService = ApiClient3.getApi().create(PlayerService.class);

    /**
     * Package-level accessor so ConnectStatusObserver, a separate class, can read the private
     * view.
     */
    static ProfileView getView(EaConnectPresenter presenter) {
        return presenter.view;
    }

    /**
     * Exposes the private isImporting to ConnectStatusObserver for the same reason.
     */
    static boolean checkImporting(EaConnectPresenter presenter, DataWrapper status) {
        return presenter.isImporting(status);
    }

    /**
     * Null or anything below 1 is invalid: 0 gives false, 1 gives true.
     */
    private boolean isValidCount(Integer count) {
        return count != null && count >= 1;
    }

    /**
     * True only with a view attached and an exact, case-sensitive IMPORTING status whose
     * refreshDelay is above zero. A delay of 0 or a detached view therefore ends the polling loop.
     */
    private boolean isImporting(DataWrapper status) {
        return view != null && status != null && status.getData() != null
                && status.getData().getStatus() != null
                && status.getData().getStatus().equals("IMPORTING")
                && status.getData().getRefreshDelay() != null
                && status.getData().getRefreshDelay() > 0;
    }

    /**
     * Connected means a connectionStatus of exactly connected; a missing response, data or status
     * gives false.
     */
    private boolean isConnected(ResultResponse response) {
        return response != null
                && response.getData() != null
                && response.getData().getConnectionStatus() != null
                && response.getData().getConnectionStatus().equals("connected");
    }

    /**
     * One polling step: it fetches the current import status with the user's token, and
     * ConnectStatusObserver shows it and reschedules while importing continues.
     */
    private void refreshImportStatus() {
        if (view != null) {
            Observable<DataWrapper> service = eaService.getUserStatus(RenvevanUrls.clubImportStatusUrl(RenvevanUrls.getVersion()), FbApplication.getDataController().getUser().getToken());
            // If checkConnectionPanel refuses, nothing is subscribed and the loop stops here.
            if (checkConnectionPanel()) {
                disposables.add(
                        (Disposable)
                                service
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeWith(
                                                new ConnectStatusObserver(this,
                                                        false)));
            }
        }
    }

    private void connectEaAccount(String token) {
        // The web login token and the connect_ea marker form the URL that openConnectUrl opens.
        String url = RenvevanUrls.appToWebLoginUrl(token, "connect_ea");
        openConnectUrl(url);
    }

    private void openConnectUrl(String url) {
        CustomTab customTabsIntent = new CustomTab.Builder().build();
        // The first launch is pinned to one browser package. If that package cannot handle it,
        // ActivityNotFoundException is caught and the same URL is launched again with no package,
        // so the system picks a handler.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            customTabsIntent.launch(GlobalActivity.getInstance().getDefaultLauncher(), Uri.parse(url), "www.app-host.example", "/app/ea/connect-success");
        } catch (ActivityNotFoundException exception) {
            customTabsIntent.intent.setPackage(null);
            customTabsIntent.launch(GlobalActivity.getInstance().getDefaultLauncher(), Uri.parse(url), "www.app-host.example", "/app/ea/connect-success");
        }
    }

    private void showTosDialog() {
        // Acceptance flows into sendEaConsent with showSuccess true and count 1, so a consent
        // without error goes on to onConnectSuccess and the connect page.
        AppServices.register(new EaTosEvent(new EaTosDialog.EaTosAcceptListener() {
            @Override
            public void onAccept(boolean saveSquad) {
                // The Handler is bound to the calling thread's Looper, and the consent is sent 300
                // ms later.
                new Handler().postDelayed(() -> acceptTos(saveSquad), 300);
            }

            private void acceptTos(boolean saveSquad) {
                sendEaConsent(true, 1, saveSquad);
            }
        }));
    }

    private void saveSquadFromSearch(User user) {
        // Without a user or a token nothing is sent, and the choices stay only in the local copy
        // the caller saved.
        if (user == null || user.getToken() == null) {
            return;
        }
        // Pushes all avatar choices at once (player card, rarity, club and nation, with their
        // years), so each picker sends the full set and not just its own field.
        Observable<UpdateAvatarResponse> service = eaService.updateUserAvatar(user.getToken(),
                user.getPlayerCardId(),
                user.getPlayerCardYear(),
                user.getItemRarityId(),
                user.getItemRarityYear(),
                user.getClubId(),
                user.getClubYear(),
                user.getNationId());

        if (checkConnectionPanel()) {
            disposables.add(
                    (Disposable)
                            service.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(new SafeObserver<UpdateAvatarResponse>(false) {
                                        @Override
                                        public void onNext(UpdateAvatarResponse response) {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    }));
        }
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Clearing view turns later request callbacks and pending Handler posts into no-ops.
        view = null;
        AppServices.register(new AnalyticsToggleEvent(false));
    }

    /**
     * Shows the dialog for changing the favorite club
     */
    public void showFilterClnDialog() {
        AppServices.register(new FilterClnEvent(478, true,
                RenvevanUrls.getVersion(),
                new ArrayList<>(),
                new FilterClnDialog.ClnFiltersListener() {
                    @Override
                    public void onFiltersChosen(List<FilterParam> filterParams) {
                        if (view == null || filterParams == null) {
                            return;
                        }
                        // search club id
                        String clubId = null;
                        // Takes the first filter whose runtime class is exactly ClubFilterValue.
                        // Comparing class names skips subclasses, unlike instanceof.
                        for (FilterParam filter : filterParams) {
                            if (filter.getClass().getName().equals(ClubFilterValue.class.getName())) {
                                clubId = ((ClubFilterValue) filter).getClub().getId();
                                break;
                            }
                        }
                        // If no club filter was chosen, the user is left untouched.
                        if (clubId == null) {
                            return;
                        }
                        // Mutates the user object from the data controller, and its favorite club,
                        // club id and club year are then persisted together.
                        User currentUser = FbApplication.getDataController().getUser();
                        // The club is looked up with the current version, the same version the
                        // dialog lists and that setClubYear below stores.
                        currentUser.setFavoriteClub(FbApplication.getDataController().getClub(clubId, null, RenvevanUrls.getVersion()));
                        currentUser.setClubId(clubId);
                        currentUser.setClubYear(RenvevanUrls.getVersion());
                        // The user is saved locally before the server sync in saveSquadFromSearch,
                        // so the local change stays even if that request fails.
                        FbApplication.getDataController().saveUser(currentUser);
                        saveSquadFromSearch(currentUser);
                        // The profile is refreshed 300 ms later, and only if a view is still
                        // attached.
                        new Handler().postDelayed(() -> closeDialog(), 300);
                    }

                    private void closeDialog() {
                        if (view != null) {
                            view.refreshProfile();
                        }
                    }
                }));
    }

    /**
     * Starts the EA connect flow from the Connect EA Account Dialog
     */
    public void onConnectEaAccount(final Integer count, final Boolean saveSquad) {
        AppServices.register(new ConnectEaEvent(new ConnectEaAccountDialog.ConnectConfirmListener() {
            @Override
            public void onConfirm() {
                // The count chooses the path. A count of 2 skips showTosDialog and opens the
                // connect page through loadProfile, while null or 0 shows showTosDialog first.
                if (isValidCount(count)) {
                    FbApplication.getInstance().setAdsConfigured(true);
                    loadProfile();
                } else {
                    showTosDialog();
                }
            }
        }));
    }

    public void onAccountChanged() {
        AppServices.register(new AnalyticsToggleEvent(false));
        AppServices.register(new AccountChangedEvent());
    }

    public void onLogout() {
        AppServices.register(new TrackUserActionEvent("Login", "Logout performed"));
        AppServices.register(new ResetFiltersEvent());
    }

    /**
     * Shows the dialog for changing the favorite nation
     */
    public void showFilterLeagueDialog() {
        AppServices.register(new FilterClnEvent(924, true,
                RenvevanUrls.getVersion(),
                new ArrayList<>(),
                new FilterClnDialog.ClnFiltersListener() {
                    @Override
                    public void onFiltersChosen(List<FilterParam> filterParams) {
                        if (view == null || filterParams == null) {
                            return;
                        }
                        // search nation id
                        String nationId = null;
                        // Takes the first filter whose runtime class is exactly NationFilter and
                        // uses its nation's country id.
                        for (FilterParam filter : filterParams) {
                            if (filter.getClass().getName().equals(NationFilter.class.getName())) {
                                nationId = ((NationFilter) filter).getNation().getCountryId();
                                break;
                            }
                        }
                        if (nationId == null) {
                            return;
                        }
                        User currentUser = FbApplication.getDataController().getUser();
                        // Unlike the club picker, no year is stored for the nation, but the
                        // favorite nation is still looked up with the current version.
                        currentUser.setNationId(nationId);
                        currentUser.setFavoriteNation(FbApplication.getDataController().getNation(nationId, RenvevanUrls.getVersion()));
                        FbApplication.getDataController().saveUser(currentUser);
                        saveSquadFromSearch(currentUser);
                        new Handler().postDelayed(() -> closeDialog(), 300);
                    }

                    private void closeDialog() {
                        if (view != null) {
                            view.refreshProfile();
                        }
                    }
                }));
    }

    /**
     * Shows the dialog for changing the favorite player
     */
    public void showSearchPlayerDialog() {
        AppServices.register(new EvoBuilderSearchEvent(true,
                false,
                true,
                new EvoBuilderSearchDialog.PlayerSelectionListener() {
                    @Override
                    public void onPlayerSelected(SearchPlayer player) {
                        // The selected player card becomes the avatar: its id and year are stored
                        // along with the image URL built from it.
                        String imageUrl = PlayerStatsUtil.getPlayerImageUrl(player);
                        User currentUser = FbApplication.getDataController().getUser();
                        currentUser.setPlayerCardId(player.getId());
                        currentUser.setPlayerCardYear(player.getYear());
                        currentUser.setAvatar(imageUrl);
                        FbApplication.getDataController().saveUser(currentUser);
                        saveSquadFromSearch(currentUser);
                        // After 200 ms, and only if a view is still attached, AvatarChangedEvent
                        // carries the new avatar and the current background before the profile
                        // refreshes.
                        new Handler().postDelayed(() -> onSelectionDone(currentUser), 200);
                    }

                    private void onSelectionDone(User currentUser) {
                        if (view != null) {
                            AppServices.register(new AvatarChangedEvent(currentUser.getAvatar(), currentUser.getAvatarBackground()));
                            view.refreshProfile();
                        }
                    }
                }));
    }

    /**
     * Shows the dialog for changing the favorite rarity
     */
    public void showFilterVersionDialog() {
        AppServices.register(new FilterVersionEvent(RenvevanUrls.getVersion(),
                614,
                true, false, false, false,
                22,
                null,
                new FilterVersionDialog.ApplyListener() {
                    @Override
                    public void onApply2(List<FilterParam> filterParams, String year) {
                        if (view == null || filterParams == null) {
                            return;
                        }
                        // search rarity
                        PlayerItem rarity = null;
                        for (FilterParam filter : filterParams) {
                            // The rarity comes from the first filter whose exact class is
                            // ClubFilter, read through getItem.
                            if (filter.getClass().getName().equals(ClubFilter.class.getName())) {
                                rarity = ((ClubFilter) filter).getItem();
                                break;
                            }
                        }
                        if (rarity == null) {
                            return;
                        }
                        User currentUser = FbApplication.getDataController().getUser();
                        currentUser.setItemRarityId(rarity.getId());
                        // The year passed to onApply2 is stored as the rarity year, and the
                        // rarity's card image becomes the avatar background.
                        currentUser.setItemRarityYear(year);
                        currentUser.setAvatarBackground(rarity.getCardImage());
                        FbApplication.getDataController().saveUser(currentUser);
                        saveSquadFromSearch(currentUser);
                        // Unlike the player picker, AvatarChangedEvent is sent at once, before the
                        // delay and without a second check of view.
                        AppServices.register(new AvatarChangedEvent(currentUser.getAvatar(), currentUser.getAvatarBackground()));
                        new Handler().postDelayed(() -> closeDialog(), 300);
                    }

                    private void closeDialog() {
                        if (view != null) {
                            view.refreshProfile();
                        }
                    }
                }));
    }

    public void showProfileBanner(MenuItem2 bannerItem) {
        AppServices.register(new OpenBuilderEvent(bannerItem));
    }

    /**
     * Marks ads as configured, then loadProfile requests a login token and opens the connect page.
     */
    public void onConnectSuccess() {
        FbApplication.getInstance().setAdsConfigured(true);
        loadProfile();
    }

    /**
     * Schedules the next import status check
     */
    public void scheduleStatusRefresh(DataWrapper status) {
        if (view == null) {
            return;
        }

        // When logged out, the shown status is cleared and no further check is scheduled, which
        // ends the loop.
        if (!FbApplication.getDataController().isLoggedIn()) {
            view.showImportStatus(null);
            return;
        }

        // The delay is in seconds, and multiplying by 1000L keeps the arithmetic in long, so a
        // refreshDelay of 5 posts refreshImportStatus 5000 ms later. A null delay schedules
        // nothing, and callers check that the delay is positive through isImporting.
        if (status != null && status.getData() != null && status.getData().getRefreshDelay() != null) {
            new Handler().postDelayed(() -> refreshImportStatus(), status.getData().getRefreshDelay() * 1000L);
        }
    }

    /**
     * Requests a web login token and opens the EA connect page with it
     */
    public void loadProfile() {
        // Logged-out users get no feedback here; the call simply returns.
        if (!FbApplication.getDataController().isLoggedIn()) {
            return;
        }

        Observable<AppToWebLoginTokenResponse> eaUrlService = eaService.getAppToWebLoginToken(FbApplication.getDataController().getUser().getToken());
        // SbcFavoriteRequestEvent is registered before the request, and it is sent even when
        // checkConnectionPanel then blocks the request.
        AppServices.register(new SbcFavoriteRequestEvent());
        if (checkConnectionPanel()) {
            disposables.add((Disposable)
                    eaUrlService.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new SafeObserver<AppToWebLoginTokenResponse>(true) {
                                @Override
                                public void onNext(AppToWebLoginTokenResponse response) {
                                    // A response without data opens nothing; a token opens the
                                    // connect page through connectEaAccount.
                                    if (response.getData() != null) {
                                        connectEaAccount(response.getData().getToken());
                                    }
                                }
                            })
            );
        }
    }

    /**
     * Loads the status of the import
     */
    public void loadPlayerStatus() {
        // When logged out, the import status is cleared rather than requested.
        if (!FbApplication.getDataController().isLoggedIn()) {
            view.showImportStatus(null);
            return;
        }

        // A single fetch: unlike loadEaStatus it never schedules further checks, and an error
        // clears the shown status.
        Observable<DataWrapper> service = eaService.getUserStatus(RenvevanUrls.clubImportStatusUrl(RenvevanUrls.getVersion()), FbApplication.getDataController().getUser().getToken());
        if (checkConnectionPanel()) {
            disposables.add((Disposable)
                    service
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new SafeObserver<DataWrapper>(
                                    false) {
                                @Override
                                public void onNext(DataWrapper service) {
                                    if (view != null) {
                                        view.showImportStatus(service);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    if (view != null) {
                                        view.showImportStatus(null);
                                    }
                                }
                            }));
        }
    }

    /**
     * Loads the missing data needed to show proper profile
     */
    public void loadProfileData() {
        if (!FbApplication.getDataController().isLoggedIn()) {
            view.showImportStatus(null);
            return;
        }

        requestPlayerRefresh();
        // Platform info is requested for the user's username with getAuthToken, not the user token
        // used by the other requests.
        Observable<ConfigResponse> http =
                eaService.getPlatformInfo(RenvevanUrls.clubUrl(RenvevanUrls.getVersion(),
                                FbApplication.getDataController().getUser().getUsername()),
                        FbApplication.getDataController().getAuthToken());

        Observable<ConfigResponse> service = http;

        if (checkConnectionPanel()) {
            disposables.add((Disposable)
                    service
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new SafeObserver<ConfigResponse>(
                                    false) {
                                @Override
                                public void onNext(ConfigResponse cx) {
                                    if (view == null) {
                                        return;
                                    }
                                    // Platform data, when present, is shown. With no data, or on
                                    // error below, the import status is loaded instead, so import
                                    // status is fetched here only when platform info is missing.
                                    if (cx.getData() != null) {
                                        view.showPlatformInfo(cx);
                                    } else {
                                        loadPlayerStatus();
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // Errors also fall back to loadPlayerStatus, but only while a
                                    // view is attached.
                                    if (view != null) {
                                        loadPlayerStatus();
                                    }
                                }
                            }));
        }
    }

    public void loadEaConnection(boolean showSuccess) {
        User currentUser = FbApplication.getDataController().getUser();
        // A missing user, token or username ends the call before any event or request.
        if (currentUser == null || currentUser.getToken() == null || currentUser.getUsername() == null) {
            return;
        }

        Observable<ResultResponse> service = eaService.getSessionSettings(
                RenvevanUrls.userProfileUrl(RenvevanUrls.getVersion(), currentUser.getUsername()),
                currentUser.getToken());

        AppServices.register(new SbcFavoriteRequestEvent());
        if (checkConnectionPanel()) {
            disposables.add((Disposable)
                    service.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(
                                    new SafeObserver<ResultResponse>(
                                            true) {
                                        @Override
                                        public void onNext(ResultResponse response) {
                                            if (view != null) {
                                                // The success toast needs both showSuccess and a
                                                // connected status, but showEaConnection gets every
                                                // response while a view is attached.
                                                if (showSuccess && isConnected(response)) {
                                                    String message = FbApplication.getDataController().getString(R.string.ea_connect_dialog_success);
                                                    AppServices.register(new ShowToast24Event(message, 896));
                                                }
                                                view.showEaConnection(response);
                                            }
                                        }
                                    }));
        }
    }

    public void showEditProfileImageDialog() {
        // Each choice opens its picker 300 ms later on a new Handler.
        AppServices.register(new EditProfileImageEvent(new EditProfileImageDialog.ImageChoiceListener() {
            @Override
            public void onVersionSelected() {
                new Handler().postDelayed(() -> showFilterVersionDialog(), 300);
            }

            @Override
            public void onNationSelected() {
                new Handler().postDelayed(() -> showFilterLeagueDialog(), 300);
            }

            @Override
            public void onClubSelected() {
                new Handler().postDelayed(() -> showFilterClnDialog(), 300);
            }

            @Override
            public void onPlayerSelected() {
                new Handler().postDelayed(() -> showSearchPlayerDialog(), 300);
            }
        }));
    }

    public void showStreakBenchmark(int benchmark) {
        AppServices.register(new ProfileKarmaEvent(benchmark));
    }

    public void showStreakHelp() {
        AppServices.register(new ProfileLevelsEvent());
    }

    public void showStreakBonus(DailyReward reward) {
        // Nothing is shown for a null reward, a null xp, or an xp that ViewUtils3.toIntOrZero
        // turns into 0.
        if (reward == null || reward.getXp() == null || ViewUtils3.toIntOrZero(reward.getXp()) == 0) {
            return;
        }

        AppServices.register(new ProfileStreakBonusEvent(reward, new ProfileStreakBonusDialog.StreakBonusListener() {
        }));
    }


    public void showStreakProgress(List<DailyReward> streakBundle, int currentDay) {
        // With no streak days, the event uses currentDay as progress over a fixed range of 1 to
        // 50.
        if (streakBundle == null || streakBundle.isEmpty()) {
            AppServices.register(new ProfileStreakEvent(currentDay, 1, 50, FbApplication.getDataController()
                    .getString(R.string.profile_streaks_next_benchmark_text)));
            return;
        }

        // Only the first and last entries set the range, so the list is read as ordered by day.
        // Progress counts claimed entries, and currentDay is not used. For example, days 8 to 14
        // with 3 claimed give ProfileStreakEvent(3, 8, 14, text).
        int firstDay = ViewUtils3.toInt(streakBundle.get(0).getDay());
        int lastDay = ViewUtils3.toInt(streakBundle.get(streakBundle.size() - 1).getDay());
        int completedDays = 0;
        for (DailyReward day : streakBundle) {
            if (day.getClaimed() != null && day.getClaimed()) {
                completedDays++;
            }
        }

        AppServices.register(new ProfileStreakEvent(completedDays, firstDay, lastDay, FbApplication.getDataController()
                .getString(R.string.profile_streaks_next_benchmark_text)));
    }

    /**
     * Runs on the main thread for each SessionHolder event once attachView has registered the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SessionHolder connectedEvent) {
        view.refreshProfile();
    }

    public void attachView(ProfileView view) {
        registerEventBus();
        this.view = view;
    }

    public void loadEaStatus() {
        if (!FbApplication.getDataController().isLoggedIn()) {
            view.showImportStatus(null);
            return;
        }

        // Requests the import submit URL rather than the status URL. If the reply is still
        // importing, later checks go through scheduleStatusRefresh and refreshImportStatus, which
        // use the status URL.
        Observable<DataWrapper> service = eaService.getUserCards(RenvevanUrls.clubImportSubmitUrl(RenvevanUrls.getVersion()), FbApplication.getDataController().getUser().getToken());

        if (checkConnectionPanel()) {
            disposables.add((Disposable)
                    service
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new SafeObserver<DataWrapper>(
                                    false) {
                                @Override
                                public void onNext(DataWrapper status) {
                                    if (view != null) {
                                        view.showImportStatus(status);
                                        // isImporting re-checks view and needs a positive
                                        // refreshDelay before the loop starts.
                                        if (isImporting(status)) {
                                            scheduleStatusRefresh(status);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    if (view != null) {
                                        view.showImportStatus(null);
                                    }
                                }
                            }));
        }
    }

    public void sendEaConsent(boolean showSuccess, Integer count, Boolean saveSquad) {
        if (!FbApplication.getDataController().isLoggedIn()) {
            return;
        }

        Observable<ConsentResponse> service = eaService.acceptConsent(FbApplication.getDataController().getUser().getToken(), count, saveSquad);
        AppServices.register(new SbcFavoriteRequestEvent());
        if (checkConnectionPanel()) {
            disposables.add((Disposable)
                    service.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new SafeObserver<ConsentResponse>(true) {
                                @Override
                                public void onNext(ConsentResponse response) {
                                    // Any error object in the response raises ErrorEvent.
                                    // Otherwise the flow continues only when showSuccess is set
                                    // and a view is attached.
                                    if (response.getError() != null) {
                                        AppServices.register(new ErrorEvent(R.string.common_error, 268));
                                    } else {
                                        if (showSuccess && view != null) {
                                            onConnectSuccess();
                                        }
                                    }

                                }
                            }));
        }
    }
}
