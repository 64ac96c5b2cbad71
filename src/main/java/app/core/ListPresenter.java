/*
 * Presenter for a token store screen. It loads the platform's currencies, keeps one selected, and
 * for that selection loads a spend header and earn data, then preloads their reward images.
 * attachView must run first because it sets the view, platform and session key. subscribeList
 * fills the items, and onItemsLoaded picks the selection and calls selectItem, which starts the
 * header and data loads. Three loading flags combine into one busy state sent to the view. Session
 * events reload only the earn data, and requestDetail and requestShare turn a reward into a screen
 * to open, ignoring results from replaced observers.
 */
package app.core;

import androidx.annotation.Nullable;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ListPresenter extends BasePresenter {
    /**
     * Last argument to Preloader.loadAll for rewards of SbcSet sections; REWARD_REPLACE is used
     * for rewards of every other section.
     */
    private static final float SQUAD_AVATAR = 60f;
    private static final float REWARD_REPLACE = 100f;

    /**
     * Currencies from the last list load, in load order; attachView clears them when the platform
     * changes.
     */
    private final List<TokenCurrency> items = new ArrayList<>();
    private CardExtras config;
    private TaskHandle headerTask;
    private TaskHandle listTask;
    private TaskHandle secondaryTask;
    private PendingRequest listJob;
    /**
     * Holds the header load started by selectItem, not a requestDetail call; cancelLoads cancels
     * it together with dataJob.
     */
    private PendingRequest detailJob;
    private PendingRequest dataJob;
    /**
     * Null means nothing is selected; getSelectedId reports that as -1.
     */
    private Integer selectedId;
    /**
     * Read once by the next onItemsLoaded and then cleared, whether or not it matched an item.
     */
    private Integer fallbackId;
    private int platform;
    /**
     * Set by reset when the list comes back empty, and cleared by selectItem.
     */
    private boolean pendingReset;
    private boolean listLoaded;
    private boolean listLoading;
    private boolean headerLoading;
    private boolean dataLoading;
    /**
     * Last value sent to view.setLoading, so the view is only told about changes.
     */
    private boolean busy;
    /**
     * Set by selectItem and cleared by cancelLoads; refreshIfChanged does nothing without it.
     */
    private boolean hasSelection;
    private TokenStoreView view;
    private SpendSection header;
    private EarnData data;
    @Nullable
    private TokenState overrideState;
    /**
     * Token seen at the last attach, selection or session refresh; a different token means the
     * user signed in or out.
     */
    private String sessionKey;
    private SafeObserver<EvolutionCardData> shareObserver;
    private SafeObserver<PayloadEnvelope> detailObserver;
    private Integer detailId;

    /**
     * Cancels the previous preload so each slot only ever runs the newest one.
     */
    private static TaskHandle replaceTask(TaskHandle current, TaskHandle next) {
        if (current != null) {
            current.cancel();
        }
        return next;
    }

    /**
     * Sorts rewards into two preload groups: SbcSet sections go to squadRewards, filtered with
     * false, and all other sections go to replaceRewards, filtered with true.
     */
    private void applyData(EarnData data) {
        List squadRewards = new ArrayList<>();
        List replaceRewards = new ArrayList<>();
        for (ChallengeSection section : data.getSections()) {
            boolean squad = section instanceof ChallengeSection.SbcSet;
            List target = squad ? squadRewards : replaceRewards;
            target.addAll(ResultViewBinder.filterItems(section.getRewards(), !squad));
        }
        listTask = replaceTask(listTask, Preloader.loadAll(FbApplication.getInstance(), squadRewards, ResultViewBinder.DEFAULT_SIZE, SQUAD_AVATAR));
        secondaryTask = replaceTask(secondaryTask, Preloader.loadAll(FbApplication.getInstance(), replaceRewards, ResultViewBinder.DEFAULT_SIZE, REWARD_REPLACE));
    }

    /**
     * Used when the loaded list is empty: it drops the selection, every load and the cached
     * sections, then shows an empty list with -1 as the selected id.
     */
    private void reset() {
        selectedId = null;
        pendingReset = true;

        cancelLoads();
        cancelAll();
        header = null;
        data = null;

        view.setPlayers(items, -1);
        view.showSquad(null);
        view.showFilter(null);
        updateLoading();
    }

    /**
     * For example, with listLoading false and headerLoading true, loading is true, and the view is
     * called only if busy was false.
     */
    private void updateLoading() {
        boolean loading = listLoading || headerLoading || dataLoading;
        if (loading == busy) {
            return;
        }

        busy = loading;
        view.setLoading(busy);
    }

    private static TokenState sessionState(String token) {
        // A blank token such as "  " counts as signed out, the same as null.
        if (token == null || token.trim().isEmpty()) {
            return TokenState.LOGGED_OUT;
        }
        return TokenState.LOGGED_IN;
    }

    private static void cancelJob(PendingRequest job) {
        if (job != null) {
            job.cancel();
        }
    }

    private static String currentSessionKey() {
        User user = FbApplication.getDataController().getUser();
        // Null when there is no user.
        return user == null ? null : user.getToken();
    }

    /**
     * Returns the first item with this id, or null for a null id or no match.
     */
    private TokenCurrency findItemById(Integer id) {
        if (id == null) {
            return null;
        }

        for (TokenCurrency item : items) {
            if (item.getId() == id) {
                return item;
            }
        }

        return null;
    }

    /**
     * Challenge ids are strings, so the numeric id is compared as text: 42 matches "42". Groups
     * with null challenges are skipped, and any missing layer of the response gives null.
     */
    private static SbcChallenge findPriceById(PayloadEnvelope response, int id) {
        if (response == null || response.getData() == null || response.getData().getGroups() == null) {
            return null;
        }

        String target = String.valueOf(id);
        for (ChallengeGroup section : response.getData().getGroups()) {
            if (section.getChallenges() == null) {
                continue;
            }

            for (SbcChallenge challenge : section.getChallenges()) {
                if (Objects.equals(challenge.getId(), target)) {
                    return challenge;
                }
            }
        }

        return null;
    }

    private void cancelTasks() {
        if (listTask != null) {
            listTask.cancel();
        }
        if (secondaryTask != null) {
            secondaryTask.cancel();
        }

        listTask = null;
        secondaryTask = null;
    }

    /**
     * Resets the flags without calling updateLoading, so callers that keep the view must call it
     * themselves.
     */
    private void cancelLoads() {
        cancelJob(detailJob);
        cancelJob(dataJob);
        detailJob = null;
        dataJob = null;

        headerLoading = false;
        dataLoading = false;
        hasSelection = false;
    }

    private void cancelAll() {
        if (headerTask != null) {
            headerTask.cancel();
        }

        headerTask = null;
        cancelTasks();
    }

    /**
     * Reloads only the earn data; the header does not depend on the session. Until the new data
     * arrives, the old data is shown again with overrideState worked out from the new token.
     */
    private void refreshIfChanged() {
        if (view == null || selectedId == null || !hasSelection) {
            return;
        }

        String newKey = currentSessionKey();
        if (Objects.equals(sessionKey, newKey)) {
            return;
        }

        sessionKey = newKey;
        cancelJob(dataJob);
        dataJob = null;
        cancelTasks();

        if (data != null) {
            overrideState = sessionState(newKey);
            view.showFilter(data);
        }

        subscribeData();
    }

    private ObservableSource<PayloadEnvelope> fetchDetail(SbcApi api, int playerId, String sessionToken,
                            PayloadEnvelope response) throws Throwable {
        return fetchPriceDetail(api, response, playerId, sessionToken);
    }

    /**
     * Always emits the same response. The only effect is to set progress on the matching
     * challenge: marks from the weekly objectives when a token exists, and null when there is no
     * token or that request fails. If there is no matching challenge, the response passes through
     * untouched.
     */
    private Observable<PayloadEnvelope> fetchPriceDetail(SbcApi api, PayloadEnvelope response, int playerId,
                                                  String sessionToken) {
        SbcChallenge targetChallenge = findPriceById(response, playerId);
        if (targetChallenge == null) {
            return Observable.just(response);
        }

        if (sessionToken != null && !sessionToken.trim().isEmpty()) {
            // The user's saved marks come with the weekly objectives answer.
            ObjectivesApi objectivesApi = ApiClient3.getApi().create(ObjectivesApi.class);
            return objectivesApi.getWeeklyObjectives(RenvevanUrls.userSbcUrl(String.valueOf(platform)), sessionToken).map(detail -> {
                ObjectiveUtils.applyObjectiveProgress(targetChallenge, detail.getMarks());
                return response;
            }).onErrorReturn(error -> {
                ObjectiveUtils.applyObjectiveProgress(targetChallenge, null);
                return response;
            });
        }

        ObjectiveUtils.applyObjectiveProgress(targetChallenge, null);
        return Observable.just(response);
    }

    /**
     * The selection is chosen in this order: the current selectedId if it is still listed, then
     * fallbackId, then the first item. For example, if selectedId 7 is gone and fallbackId 3 is
     * present, item 3 is selected.
     */
    private void onItemsLoaded(List<TokenCurrency> loadedItems) {
        listLoaded = true;
        listLoading = false;

        items.clear();
        items.addAll(loadedItems);
        if (items.isEmpty()) {
            reset();
            return;
        }

        TokenCurrency selected = findItemById(selectedId);
        if (selected == null) {
            selected = findItemById(fallbackId);
        }
        fallbackId = null;
        int nextId = selected == null ? items.get(0).getId() : selected.getId();
        // selectItem restarts the loads when nothing is active for the selection or the id
        // changed; otherwise only the list is redrawn.
        if (!hasSelection || selectedId == null || selectedId != nextId) {
            selectItem(nextId);
            return;
        }

        view.setPlayers(items, nextId);
        updateLoading();
    }

    private void onItemsError(RequestError error) {
        // Clearing listLoading hides the spinner even on failure, and the items already held are
        // kept.
        listJob = null;
        listLoading = false;
        updateLoading();
    }

    private void onHeaderLoaded(TokenStorePurchases loadedHeader) {
        header = toSpendSection(loadedHeader);
        headerLoading = false;
        // The header's images are preloaded with a size of 102f, and the previous header preload
        // is cancelled.
        headerTask = replaceTask(headerTask, Preloader.load(FbApplication.getInstance(), header, ResultViewBinder.DEFAULT_SIZE, 102f));
        view.showSquad(header);
        updateLoading();
    }

    private void onHeaderError(RequestError error) {
        headerLoading = false;
        updateLoading();
    }

    private void onDataLoaded(EarnState loadedData) {
        data = toEarnData(loadedData);
        // Fresh data carries its own token state, so any override from a session change is
        // dropped.
        overrideState = null;
        dataLoading = false;

        applyData(data);
        view.showFilter(data);
        updateLoading();
    }

    private void onDataError(RequestError error) {
        dataLoading = false;
        updateLoading();
    }

    private void subscribeData() {
        // Loads data for whatever selectedId holds at call time; refreshIfChanged relies on this.
        dataJob = getProgressDialog().repository.loadData(platform, selectedId, this::onDataLoaded, this::onDataError);
    }

    /**
     * Only one share request runs at a time: a new call disposes the old observer. The observer
     * checks shareObserver != this so it ignores late results. A response without an id leaves the
     * observer set and opens nothing.
     */
    private void requestShare(int playerId) {
        if (view == null || !checkConnectionPanel()) {
            return;
        }

        if (shareObserver != null) {
            shareObserver.dispose();
        }
        String itemId = String.valueOf(playerId);
        String platformId = String.valueOf(platform);
        EvoBuilderApi api = ApiClient3.getApi().create(EvoBuilderApi.class);
        shareObserver = new SafeObserver<EvolutionCardData>(false) {
            @Override
            public void onNext(EvolutionCardData response) {
                if (view == null || shareObserver != this) {
                    return;
                }

                if (response.getId() != null) {
                    shareObserver = null;
                    FbApplication.getInstance().getDataStore().openEvolution(response.getId(), platformId,
                            response.getName());
                }
            }

            @Override
            public void onError(Throwable exception) {
                if (shareObserver == this) {
                    shareObserver = null;
                }

                super.onError(exception);
            }
        };

        requestPlayerRefresh();
        disposables.add(api.fetchEvolutions(RenvevanUrls.evolutionsV2Url(platformId), itemId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(shareObserver));
    }

    /**
     * What the selected currency buys, as the spend tab shows it.
     */
    private static SpendSection toSpendSection(TokenStorePurchases purchases) {
        SpendSection section = new SpendSection();
        TokenCurrency currency = purchases.getCurrency();
        section.setSection(new SpendSection.Section(currency.getName(), ImageDescriptor.Factory.create(currency.getImage())));
        section.setPurchases(purchases.getPurchases());
        section.setInfo(currency);
        return section;
    }

    /**
     * The earn sources with the user's state: no signed-in user shows them without progress.
     */
    private static EarnData toEarnData(EarnState state) {
        // Only the NoToken status means signed out; any other status counts as signed in.
        TokenState tokenState = state.getStatus() instanceof EarnStatus.NoToken ? TokenState.LOGGED_OUT : TokenState.LOGGED_IN;
        return new EarnData(state.getSources(), tokenState);
    }

    public void restoreSelection(int id) {
        // -1 is the "none" value from getSelectedId, so it is not stored.
        if (id != -1) {
            selectedId = id;
        }
    }

    /**
     * Both loads always restart, even for the same id. Cached header and data are kept only when
     * the id is unchanged, so their loading flags start false. For example, reselecting the same
     * id with data present leaves dataLoading false while data reloads.
     */
    public void selectItem(int itemId) {
        pendingReset = false;
        boolean changed = selectedId == null || selectedId != itemId;
        selectedId = itemId;
        view.setPlayers(items, itemId);

        cancelLoads();
        cancelAll();
        if (changed) {
            header = null;
            data = null;
            view.showSquad(null);
            view.showFilter(null);
        }

        hasSelection = true;
        sessionKey = currentSessionKey();
        headerLoading = header == null;
        dataLoading = data == null;
        updateLoading();

        detailJob = getProgressDialog().repository.loadHeader(platform, itemId, this::onHeaderLoaded, this::onHeaderError);
        subscribeData();
    }

    public void setFallbackId(int id) {
        fallbackId = id;
    }

    @Override
    public void unregisterScreen() {
        if (detailObserver != null) {
            detailObserver.dispose();
        }
        detailObserver = null;
        detailId = null;
        if (shareObserver != null) {
            shareObserver.dispose();
        }
        shareObserver = null;
        super.unregisterScreen();

        cancelJob(listJob);
        listJob = null;
        cancelLoads();
        cancelAll();
        listLoading = false;
        busy = false;
        view = null;
    }

    public void refreshView() {
        // Needs an attached view; it redraws from cached state without loading anything.
        view.setPlayers(items, getSelectedId());
        view.showSquad(header);
        view.showFilter(data);
    }

    public void attachView(TokenStoreView v) {
        registerEventBus();
        this.view = v;
        // The platform comes from the current screen year and falls back to the version when that
        // gives 0. A platform change drops the cached list, selection, header and data.
        int p = ViewUtils3.toInt(FbApplication.getInstance().getCurrentScreenYear());
        if (p == 0) {
            p = ViewUtils3.toInt(RenvevanUrls.getVersion());
        }
        if (platform != p) {
            items.clear();
            selectedId = null;
            listLoaded = false;
            header = null;
            data = null;
        }
        platform = p;
        String key = currentSessionKey();
        // If the session changed while detached, the cached data is shown with the new token's
        // state until it reloads.
        if (!Objects.equals(sessionKey, key) && data != null) {
            overrideState = sessionState(key);
        }
        sessionKey = key;
        config = getProgressDialog().createStore(platform);
    }

    @Nullable
    public EarnData getData() {
        return data;
    }

    @Nullable
    public TokenState getOverrideState() {
        if (data == null) {
            return null;
        }

        // With no data, there is no state to report. Otherwise the override wins over the data's
        // own state.
        return overrideState != null ? overrideState : data.getTokenState();
    }

    @Nullable
    public SpendSection getHeader() {
        return header;
    }

    public CardExtras getConfig() {
        return config;
    }

    public int getSelectedId() {
        return selectedId == null ? -1 : selectedId;
    }

    public boolean isPendingReset() {
        return pendingReset;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearListEvent event) {
        if (view != null) {
            view.showEmpty();
        }
    }

    public void subscribeList() {
        cancelJob(listJob);
        // Only the first load shows the spinner; later reloads replace the list without it.
        listLoading = !listLoaded;
        updateLoading();
        listJob = getProgressDialog().repository.loadItems(platform, this::onItemsLoaded, this::onItemsError);
    }

    public void requestDetail(int id) {
        if (view == null || !checkConnectionPanel()) {
            return;
        }

        // A repeat request for an id that is still pending is ignored, and a different id disposes
        // the earlier request.
        if (detailObserver != null && Objects.equals(detailId, id)) {
            return;
        }
        if (detailObserver != null) {
            detailObserver.dispose();
        }

        detailId = id;
        requestPlayerRefresh();
        SbcApi api = ApiClient3.getApi().create(SbcApi.class);
        detailObserver = new SafeObserver<PayloadEnvelope>(true) {
            @Override
            public void onNext(PayloadEnvelope response) {
                if (view == null || detailObserver != this) {
                    return;
                }

                // Opens the matching challenge, or the SBC set screen for this id when the fetched
                // groups hold no challenge with it.
                SbcChallenge challenge = findPriceById(response, id);
                detailObserver = null;
                detailId = null;
                if (challenge != null) {
                    FbApplication.getInstance().getDataStore().openChallenge(challenge);
                } else {
                    FbApplication.getInstance().getDataStore().openSbcSet(String.valueOf(id), null, true);
                }
            }

            @Override
            public void onComplete() {
                if (detailObserver == this) {
                    detailObserver = null;
                    detailId = null;
                }

                super.onComplete();
            }

            @Override
            public void onError(Throwable exception) {
                if (detailObserver == this) {
                    detailObserver = null;
                    detailId = null;
                }

                super.onError(exception);
            }
        };

        // The token is read when the request is made, so signing in afterwards does not change
        // this request.
        String sessionToken = currentSessionKey();
        disposables.add(api.fetchObjectives(RenvevanUrls.sbcSetsUrl(String.valueOf(platform))).flatMap(envelope -> fetchDetail(api, id, sessionToken, envelope)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(detailObserver));
    }

    public void shareItem(PlayerCard player) {
        FbApplication.getInstance().getDataStore().openPlayer(String.valueOf(player.getPlayerCardId()),
                String.valueOf(player.getYear()));
    }

    /**
     * Player rewards open the player screen directly, evolution rewards go through requestShare,
     * and other reward kinds are ignored.
     */
    public void handleAction(Reward action) {
        if (action instanceof Reward.Player) {
            shareItem(((Reward.Player) action).getPlayer());
        } else if (action instanceof Reward.Evolution) {
            requestShare(((Reward.Evolution) action).getEvolutionId());
        }
    }

    public void openItem(int id) {
        FbApplication.getInstance().getDataStore().openPlayerById(String.valueOf(id));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SessionChangedEvent event) {
        refreshIfChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserUpdatedEvent updated) {
        // Failed user updates are ignored, so an error never triggers a data reload.
        if (updated.getError() == null) {
            refreshIfChanged();
        }
    }
}
