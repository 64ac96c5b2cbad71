/*
 * Presenter for a list screen. It fetches several remote feeds through service interfaces created
 * from ApiClient3.getApi(), turns each payload into Countable list items with the build methods,
 * and hands them to the attached ListScreenView. Each load subscribes on Schedulers.io() and
 * observes on the main thread; the callbacks check view for null because unregisterScreen clears
 * it while requests may still be running. The presenter also handles EventBus events on the main
 * thread and posts or registers events through AppServices to edit the shared filter list, open
 * fragments and track actions. attachView must run before any method that reads view without a
 * null check.
 */
package x;

import android.os.Handler;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.cheapest_by_rating.CheapestByRatingFragment;
import com.renvevan.mvp.home.HomeFragmentNew;
import com.renvevan.mvp.news.NewsFragment;
import com.renvevan.mvp.objectives.ObjectivesTabsFragment;
import com.renvevan.mvp.player.PlayerFragment;
import com.renvevan.mvp.sbc.main.SbcMainFragment;
import com.renvevan.mvp.settings.notifications.NotificationsSettingsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.core.LocaleUtils;
import app.core.BaseScreen;
import app.core.RefreshEvent2;
import app.core.FilterChangedEvent;
import app.core.PayloadEnvelope;
import app.core.SbcApi;
import app.core.PendingRequest;
import app.core.Marker;
import app.core.ReloadRequestEvent;
import app.core.ClearSelectionEvent;
import app.core.WatchedPlayersEvent;
import app.core.SearchPlayerSelectedEvent;
import app.core.ManagerResponse;
import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.AppServices;
import app.core.EvolutionRequirementSet;
import core.HomeEvolutionItem;
import core.HomeGalleryItem;
import core.HomeObjectiveItem;
import core.HomeSbcItem;
import core.HomeTabItem;
import app.core.ChangeListener2;
import app.core.ClearFiltersEvent;
import app.core.Countable;
import app.core.DataContainer;
import app.core.DataResponse3;
import app.core.CheapestSection;
import app.core.GenericListItemHomeCheapest;
import app.core.Observable;
import app.core.ErrorEvent;
import app.core.FeatureFlags2;
import app.core.FilterListEvent;
import app.core.FilterParam;
import app.core.FragmentRequest;
import app.core.GameError;
import app.core.GenericListItemNews;
import app.core.HomeResponse;
import app.core.HubPlayerEntry;
import app.core.HubPlayersResponse;
import app.core.ItemsChangedEvent;
import app.core.ListScreenView;
import app.core.ListingApi;
import app.core.NewsItem;
import app.core.PreferencesManager;
import app.core.PremiumManager;
import app.core.PremiumUtils;
import app.core.QueryHolder;
import app.core.RenvevanUrls;
import app.core.SafeObserver;
import app.core.SbcChallenge;
import app.core.SbcFavoriteRequestEvent;
import app.core.SbcGroup;
import app.core.SbcSetResponse;
import app.core.Schedulers;
import app.core.SelectTabEvent;
import app.core.SquadApi;
import app.core.StoryHeader;
import app.core.TrackUserActionEvent;
import app.core.ViewUtils3;
import app.core.GetWatchedPlayersReturnedEvent;
import app.core.FiltersResetEvent;

public class ListScreenPresenter extends BaseScreen {

    /**
     * Milliseconds. The constructor overwrites this static value from a preference given in
     * seconds, so each new presenter resets it for every instance.
     */
    private static int refreshInterval = 20000;
    /**
     * Static load timestamp, set back to 0 by attachView and resetLastLoad.
     */
    private static long lastLoadTime;

    private ListScreenView view;
    private SquadApi homeRepo;
    private NewsRepository playerRepo;
    private SbcApi sbcRepo;
    private ListingApi objectivesRepo;

    boolean hasPremium = false;
    private long lastRefreshMillis = 0;
    /**
     * Holds the last SKU code seen. The purchase-result handler replaces it whenever
     * PremiumManager reports a different code.
     */
    private int lastVersion = 642;

    /**
     * Subscription made by bindFilterStream. It is kept so that the next bind can cancel it first.
     */
    private PendingRequest pendingRequest;
    /**
     * Last payload from loadFilters. The CardsEvent handler reuses it to rebuild gallery cards
     * without another request.
     */
    private DataContainer filterData;

    /**
     * Builds four service interfaces from the same ApiClient3 instance. The refresh interval is
     * converted from seconds to milliseconds, so a preference of 30 gives 30000.
     */
    public ListScreenPresenter() {
        refreshInterval = PreferencesManager.getMiddleBannerReloadSec() * 1000;
        homeRepo = ApiClient3.getApi().create(SquadApi.class);
        playerRepo = ApiClient3.getApi().create(NewsRepository.class);
        sbcRepo = ApiClient3.getApi().create(SbcApi.class);
        objectivesRepo = ApiClient3.getApi().create(ListingApi.class);
    }

    /**
     * Puts the news items first, then the featured items, all with the same three flags. An empty
     * list comes back when the payload, its data, or both lists are null.
     */
    private List<Countable> buildHomeCards(HomeResponse payload) {
        List<Countable> out = new ArrayList<>();
        if (payload == null || payload.getData() == null) {
            return out;
        }

        List<NewsItem> newsItems = payload.getData().getNewsItems();
        List<NewsItem> featuredItems = payload.getData().getFeaturedItems();

        if (newsItems == null && featuredItems == null) {
            return out;
        }

        if (newsItems != null) {
            for (int i = 0; i < newsItems.size(); i++) {
                out.add(new GenericListItemNews(newsItems.get(i), false, false, true));
            }
        }

        if (featuredItems != null) {
            for (int i = 0; i < featuredItems.size(); i++) {
                out.add(new GenericListItemNews(featuredItems.get(i), false, false, true));
            }
        }

        return out;
    }

    /**
     * Reads twenty numbered sections in fixed order and makes one cheapest card per section that
     * has at least one player. If only sections 2 and 7 have players, the result is two cards in
     * that order. Null or empty sections are skipped, not shown as blanks.
     */
    protected List<Countable> buildPlayerSections(DataResponse3 payload) {
        List<Countable> out = new ArrayList<>();
        if (payload == null || payload.getData() == null || payload.getData().getData() == null) {
            return out;
        }

        SquadData data = payload.getData().getData();

        List<CheapestSection> sections = new ArrayList<>();
        sections.add(data.getSection1());
        sections.add(data.getSection2());
        sections.add(data.getSection3());
        sections.add(data.getSection4());
        sections.add(data.getSection5());
        sections.add(data.getSection6());
        sections.add(data.getSection7());
        sections.add(data.getSection8());
        sections.add(data.getSection9());
        sections.add(data.getSection10());
        sections.add(data.getSection11());
        sections.add(data.getSection12());
        sections.add(data.getSection13());
        sections.add(data.getSection14());
        sections.add(data.getSection15());
        sections.add(data.getSection16());
        sections.add(data.getSection17());
        sections.add(data.getSection18());
        sections.add(data.getSection19());
        sections.add(data.getSection20());

        for (CheapestSection section : sections) {
            if (section == null || section.getData() == null || section.getData().getPlayers() == null || section.getData().getPlayers().size() <= 0) continue;

            out.add(new GenericListItemHomeCheapest(section.getData()));
        }
        return out;
    }

    /**
     * Makes one evolution card per non-null requirement set and keeps the input order.
     */
    protected List<Countable> buildUnitCards(List<EvolutionRequirementSet> payload) {
        List<Countable> out = new ArrayList<>();
        if (payload == null) return out;
        for (EvolutionRequirementSet bundle : payload) {
            if (bundle == null) continue;
            out.add(new HomeEvolutionItem(bundle));
        }
        return out;
    }

    /**
     * Makes one gallery card per named story header. Each card's unlocked flag comes from
     * isFilterSatisfied, checked against the counters stored in preferences.
     */
    protected List<Countable> buildFilterCards(DataContainer data) {
        List<Countable> out = new ArrayList<>();
        if (data == null || data.getData() == null || data.getData().getGalleries() == null) {
            return out;
        }

        // Counter map keyed by the card's date string. The map is read once so that every card is
        // checked against the same snapshot.
        Map<String, Integer> stats = PreferencesManager.getCounters();

        List<StoryHeader> cards = data.getData().getGalleries();
        for (StoryHeader card : cards) {
            if (card == null || card.getName() == null) continue;
            boolean allow = isFilterSatisfied(stats, card);
            out.add(new HomeGalleryItem(card, allow));
        }
        return out;
    }

    /**
     * Selects up to ten objective cards. It sorts the sets, keeps challenges from the four allowed
     * categories whose first reward entry has a player, takes challenges flagged new first, and
     * then fills the rest with random distinct picks.
     */
    protected List<Countable> buildChallengeCards(PayloadEnvelope data) {
        List<Countable> out = new ArrayList<>();
        if (data == null || data.getData() == null || data.getData().getItems() == null) {
            return out;
        }

        if (data.getData().getItems().size() == 0) return out;

        List<SbcGroup> all = data.getData().getItems();
        // Sorts the payload's own list in place, so callers that hold the same list see the new
        // order.
        if (LocaleUtils.isEnglish() && LocaleUtils.isAsciiSort()) {
            Collections.sort(all, new SetNameComparator());
        } else {
            Collections.sort(all, new SetDateComparator());
        }

        List<SbcChallenge> trimmed = new ArrayList<>();

        for (int s = 0; s < all.size(); s++) {
            SbcGroup set = all.get(s);
            if (set == null || set.getSetInfo() == null || set.getChallenges() == null) continue;
            if (!isAllowedFilterTab(set.getSetInfo().getCategory())) continue;
            for (int c = 0; c < set.getChallenges().size(); c++) {
                SbcChallenge card = set.getChallenges().get(c);
                if (card.getRewards() == null || card.getRewards().getEntries() == null || card.getRewards().getEntries().size() <= 0 || card.getRewards().getEntries().get(0) == null || card.getRewards().getEntries().get(0).getPlayer() == null)
                    continue;
                // Writes the set position s and the challenge position c onto the challenge object
                // itself. These are positions in the sorted list, so they depend on the comparator
                // chosen above.
                card.setTotalCount(s);
                card.setProgress(c);
                trimmed.add(card);
            }
        }

        List<SbcChallenge> picked = new ArrayList<>();

        // New challenges first, then random ones until up to 10 are picked
        for (SbcChallenge record : trimmed) {
            if (!ViewUtils3.isEqual(record.getNewFlag(), "1")) continue;
            if (picked.size() >= 10) continue;

            picked.add(record);
            if (picked.size() == 10) break;
        }

        // The target is capped at the number of candidates so that the random loop below can
        // always reach it. For example, with 4 candidates and 1 new one, picked starts at 1,
        // requested is 4, and the loop draws until three more distinct records are added.
        int requested = 10;
        if (requested > trimmed.size()) {
            requested = trimmed.size();
        }

        while (picked.size() < requested) {
            // The bounds 0 and size minus 1 cover every index of trimmed. Duplicates are rejected
            // through contains, so the loop keeps drawing until it finds an unpicked record.
            SbcChallenge record = trimmed.get(ViewUtils3.randomInt(0, trimmed.size() - 1));
            if (!picked.contains(record)) {
                picked.add(record);
            }
        }

        for (SbcChallenge record : picked) {
            out.add(new HomeObjectiveItem(record));
        }
        return out;
    }

    /**
     * Each card takes its additional-info flag from its own player. hideHomeAdditionalInfo can
     * switch that flag off beforehand.
     */
    protected List<Countable> buildSearchCards(List<SearchPlayer> payload) {
        List<Countable> out = new ArrayList<>();
        if (payload == null) return out;
        for (SearchPlayer player : payload) {
            out.add(new HomeTabItem(player, player.isShowHomeAdditionalInfo()));
        }
        return out;
    }

    /**
     * Changes the players in place and returns the same list. A null list passes through, and only
     * players whose year is null get the current version.
     */
    private List<SearchPlayer> fillMissingYears(List<SearchPlayer> players) {
        if (players == null) return players;
        for (SearchPlayer player : players) {
            if (player.getYear() == null) {
                player.setYear(RenvevanUrls.getVersion());
            }
        }
        return players;
    }

    /**
     * Fragments are looked up by their class name used as the tag, so this only finds fragments
     * that were added under that tag.
     */
    private boolean isFragmentShown(Class fragment) {
        return view.getChildFragmentManager().findFragmentByTag(fragment.getName()) != null;
    }

    /**
     * Clears the home additional-info flag on every player in place, so buildSearchCards then
     * makes cards without it.
     */
    private List<SearchPlayer> hideHomeAdditionalInfo(List<SearchPlayer> players) {
        if (players == null) return null;
        for (SearchPlayer player : players) {
            player.setShowHomeAdditionalInfo(false);
        }
        return players;
    }

    /**
     * Makes one SBC card per non-null set response and keeps the input order.
     */
    protected List<Countable> buildRewardCards(List<SbcSetResponse> payload) {
        List<Countable> out = new ArrayList<>();
        if (payload == null) return out;
        for (SbcSetResponse rewards : payload) {
            if (rewards == null) continue;
            out.add(new HomeSbcItem(rewards));
        }
        return out;
    }

    /**
     * True when the application's screen state equals any of four fixed codes. The state is read
     * again for each comparison.
     */
    private boolean isPromoEnabled() {
        return FbApplication.getInstance().getScreenState() == 625 || FbApplication.getInstance().getScreenState() == 648 || FbApplication.getInstance().getScreenState() == 169 || FbApplication.getInstance().getScreenState() == 397;
    }

    /**
     * The card is unlocked when the counter stored under its date is at least its story count. A
     * counter of 3 against 5 stories gives false, 5 against 5 gives true. A missing map, date or
     * counter also gives false.
     */
    private boolean isFilterSatisfied(Map<String, Integer> stats, StoryHeader card) {
        if (stats == null || card == null || card.getDate() == null) {
            return false;
        }

        String key = card.getDate();
        Integer value = stats.get(key);
        if (value == null) {
            return false;
        }

        return value.intValue() >= card.getNumberOfStories().intValue();
    }

    /**
     * Premium users always pass. Otherwise a value from 1 to 100 passes when it is at or below the
     * stored percent: 30 lets through values 1 to 30, 0 never passes and 100 always passes.
     */
    private boolean isRandomRollPassed() {
        if (PremiumUtils.isPremium()) {
            return true;
        }

        int result = new Random().nextInt(100) + 1;
        return result <= PreferencesManager.getRollPercent();
    }

    /**
     * Case-insensitive match against four category names. A null category is rejected.
     */
    private boolean isAllowedFilterTab(String tab) {
        if (tab == null) return false;
        return tab.equalsIgnoreCase("Live") || tab.equalsIgnoreCase("Foundations") || tab.equalsIgnoreCase("Seasonal") || tab.equalsIgnoreCase("Milestones");
    }

    /**
     * Only ever shows the view, never hides it. It does nothing while loading or when the home
     * fragment is not current.
     */
    private void updateAdState() {
        if (view == null || view.isLoading()) return;

        if (isHomeShown()) {
            view.setVisible(true);
        }
    }

    /**
     * Success callback for bindFilterStream. It passes on the inner error, or null when the
     * wrapper itself is null.
     */
    private void applyFilterSelection(ErrorWrapper error) {
        if (view != null) {
            view.setError(error == null ? null : error.getError());
        }
    }

    /**
     * Failure callback for bindFilterStream. Both arguments are ignored and any shown error is
     * cleared.
     */
    private void clearSelection(GameError error, ChangeListener2 listener) {
        if (view != null) {
            view.setError(null);
        }
    }

    /**
     * Returns true only when there was a child back-stack entry to pop. An IllegalStateException
     * from the fragment manager is reported as false instead of propagating.
     */
    private boolean popChildFragment() {
        if (view == null) return false;
        if (view.getChildFragmentManager().getBackStackEntryCount() <= 0) return false;

        try {
            view.getChildFragmentManager().popBackStack();
            return true;
        } catch (IllegalStateException ignored) {
            return false;
        }
    }

    /**
     * Removes the first filter of the same runtime class whose key equals the given parameter's
     * key. After removal it posts the changed list and switches back to tab 0, in the same order
     * as removeItem.
     */
    private void removeFilterItem(Object data) {
        FilterListEvent current = PremiumUtils.getFilters();

        if (current == null) return;
        if (current.getItems() == null) return;
        if (!(data instanceof FilterParam)) return;

        int index = -1;
        for (int i = 0; i < current.getItems().size(); i++) {
            if (current.getItems().get(i).getClass().getName().equals(data.getClass().getName())) {
                if (current.getItems().get(i).getKey().equals(((FilterParam) data).getKey())) {
                    index = i;
                    break;
                }
            }
        }

        if (index == -1) return;

        current.getItems().remove(index);
        // Clearing runs before the updated list is posted, so listeners get the clear event before
        // the now-empty list.
        if (current.getItems().isEmpty()) {
            AppServices.register(new ClearFiltersEvent());
        }

        AppServices.post(current);
        AppServices.post(new FilterChangedEvent(current.getItems()));
        AppServices.register(new SelectTabEvent(0));
        AppServices.register(new TrackUserActionEvent("Filter", "Remove item clicked"));
    }

    /**
     * Changes the shared filter object in place, then posts it so listeners see the new order.
     * After that it requests a reset and returns to tab 0.
     */
    public void sortAscending() {
        FilterListEvent filters = PremiumUtils.getFilters();
        filters.setAscending(true);
        AppServices.register(new TrackUserActionEvent("Filter", "Asc order chosen"));
        AppServices.post(filters);
        AppServices.register(new SbcFavoriteRequestEvent());
        AppServices.register(new SelectTabEvent(0));
    }

    public void sortDescending() {
        FilterListEvent filters = PremiumUtils.getFilters();
        filters.setAscending(false);
        AppServices.register(new TrackUserActionEvent("Filter", "Desc order chosen"));
        AppServices.post(filters);
        AppServices.register(new SbcFavoriteRequestEvent());
        AppServices.register(new SelectTabEvent(0));
    }

    /**
     * Every load method calls this right after building its request.
     */
    public void requestReset() {
        AppServices.post(new SbcFavoriteRequestEvent());
    }

    @Override
    public void unregisterScreen() {
        // Clearing view turns every later async callback and event handler into a no-op, because
        // each one checks it first.
        super.unregisterScreen();
        view = null;
    }

    public void sendAnalytics(String category, String action) {
        AppServices.register(new TrackScreenEvent(category, action));
    }

    /**
     * The view is set before the event bus is registered, so a handler that runs right after
     * registration already sees it. Any saved filter component is registered again, and tab 0 is
     * selected after a 1000 ms delay.
     */
    public void attachView(ListScreenView view) {
        this.view = view;
        super.registerEventBus();
        setSystemUiFlags(625);

        hasPremium = PremiumUtils.isPremiumSaved();
        // Resets the static timestamp shared by all instances.
        lastLoadTime = 0;

        FilterListEvent filters = AppServices.getComponent(FilterListEvent.class);
        if (filters != null) {
            AppServices.register(filters);
            AppServices.registerDelayed(new SelectTabEvent(0), 1000);
        }
    }

    public void postSearchQuery(String query) {
        if (query == null) return;
        AppServices.post(new QueryHolder(query));
    }

    /**
     * Replaces the filters with a new, empty list and posts a change event with no items. The
     * selected tab returns to 0.
     */
    public void clearAllFilters() {
        AppServices.register(new ClearFiltersEvent());
        AppServices.post(new FilterListEvent());
        AppServices.post(new FilterChangedEvent());
        AppServices.register(new SelectTabEvent(0));
        AppServices.register(new TrackUserActionEvent("Filter", "Remove all clicked"));
    }

    /**
     * Active only while a FilterStatusEvent component is held by AppServices.
     */
    public boolean isPrimaryFilterActive() {
        return AppServices.getComponent(FilterStatusEvent.class) != null;
    }

    public void openFilters() {
        AppServices.post(new OpenFiltersEvent());
    }

    public boolean isHomeShown() {
        return isCurrentActivity(HomeFragmentNew.class);
    }

    public void openNews() {
        AppServices.register(new FragmentRequest(NewsFragment.class));
    }

    /**
     * Maps the view's current item code to a page tab index, so 449 selects tab 1 and 330 selects
     * tab 4. An unknown code falls back to tab 0.
     */
    public void applyPageTab() {
        int key = view.getItemCount();
        int tab = 0;
        switch (key) {
            case 897:
                tab = 3;
                break;
            case 449:
                tab = 1;
                break;
            case 372:
                tab = 0;
                break;
            case 330:
                tab = 4;
                break;
            case 119:
                tab = 2;
                break;
        }
        FbApplication.getInstance().getNavigator().selectPageTab(tab);
    }

    /**
     * Opens a fragment or page based on the view's selected code. Codes not listed do nothing.
     */
    public void openCurrentPage() {
        int pageId = view.getSelectedCount();
        switch (pageId) {
            case 806:
                AppServices.register(new FragmentRequest(CheapestByRatingFragment.class));
                break;
            case 804:
                AppServices.register(new FragmentRequest(ObjectivesTabsFragment.class));
                break;
            case 686:
                AppServices.register(new FragmentRequest(SbcMainFragment.class));
                break;
            case 252:
                FbApplication.getInstance().getNavigator().openPage(RenvevanUrls.getVersion());
                break;
            default:
                break;
        }
    }

    public boolean handleBack() {
        return popChildFragment();
    }

    public void goHome() {
        FbApplication.getInstance().getNavigator().navigateTo("Home");
    }

    public void openNotificationSettings() {
        AppServices.register(new FragmentRequest(NotificationsSettingsFragment.class));
    }

    /**
     * Chooses one of three states. A status with text hides the view; that is, for non-premium
     * users, or for premium users when the status is active. A premium user with an inactive
     * status gets no message and a hidden view. Without a status the message is hidden and the
     * view is shown only to non-premium users.
     */
    public void updateFilterState() {
        if (view == null) return;
        FilterStatusEvent status = AppServices.getComponent(FilterStatusEvent.class);
        // The status is dropped when the random roll fails and the view is empty. A non-premium
        // user with a failed roll on an empty view then falls into the no-status branch and sees
        // the view.
        if (status != null && !isRandomRollPassed() && view.isEmpty()) {
            status = null;
        }

        if (status != null) {
            if (!PremiumUtils.isPremium() || status.isActive()) {
                view.showMessage(true, status.getText());
                view.setVisible(false);
            } else {
                view.showMessage(false, null);
                view.setVisible(false);
            }
        } else {
            view.showMessage(false, null);
            view.setVisible(!PremiumUtils.isPremium());
        }
    }

    /**
     * Removable items go through the key-based removal. Anything else is removed from the shared
     * filter list through equals, and the same follow-up events are sent.
     */
    public void removeItem(Object data) {
        if (ViewUtils3.isRemovable(data)) {
            removeFilterItem(data);
            return;
        }

        FilterListEvent current = PremiumUtils.getFilters();

        if (data == null) return;
        if (!(data instanceof FilterParam)) return;
        if (current == null) return;
        if (current.getItems() == null) return;

        current.getItems().remove(data);
        if (current.getItems().isEmpty()) {
            AppServices.register(new ClearFiltersEvent());
        }
        AppServices.post(current);
        AppServices.post(new FilterChangedEvent(current.getItems()));
        AppServices.register(new SelectTabEvent(0));
        AppServices.register(new TrackUserActionEvent("Filter", "Remove item clicked"));
    }

    /**
     * The request is built before the reset is posted. Clearing disposables cancels any other load
     * still running, so only this result reaches the view. An error shows an empty list.
     */
    public void loadPlayerSections() {
        Observable<DataResponse3> request = homeRepo.saveSquad(RenvevanUrls.sectionsUrl(RenvevanUrls.getVersion()), FbApplication.getResourceHelper().getPlatformForCurrentYear(), new HashMap<>());
        requestReset();

        disposables.clear();
        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<DataResponse3>(true) {
                    @Override
                    public void onNext(DataResponse3 payload) {
                        if (view == null) return;
                        view.showItems(buildPlayerSections(payload));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view == null) return;
                        view.showItems(new ArrayList<>());
                    }
                }));
    }

    /**
     * Starts several loads in turn. The two false arguments stop those loads from clearing
     * disposables, and loadHomeCards and loadFilters never clear them, so these requests run side
     * by side. The refresh time is saved for the Marker handler.
     */
    public void refreshAll() {
        updateFilterState();
        loadRecentPlayers(false);
        loadPromos(false);
        loadHomeCards();
        loadFilters();

        lastRefreshMillis = System.currentTimeMillis();
        if (view != null) {
            view.scrollToTop();
        }
    }

    /**
     * Subscribes to the hub-player feed after cancelling other loads. A payload without items
     * still sends an empty list to the view, so old results are replaced.
     */
    public void loadAuctionPlayers() {
        Observable<HubPlayersResponse> request = playerRepo.fetchHubPlayers(RenvevanUrls.hubPlayersUrl(RenvevanUrls.getVersion()));
        requestReset();

        disposables.clear();
        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<HubPlayersResponse>(true) {
                    @Override
                    public void onNext(HubPlayersResponse payload) {
                        if (view == null) return;
                        List<SearchPlayer> players = new ArrayList<>();
                        if (payload.getData() == null || payload.getData().getItems() == null) {
                            view.setFilteredItems(buildSearchCards(fillMissingYears(players)));
                        } else {
                            // Null entries are skipped. Each remaining entry adds its player, and
                            // missing years get the current version before the cards are built.
                            for (HubPlayerEntry entry : payload.getData().getItems()) {
                                if (entry == null) continue;
                                players.add(entry.getPlayer());
                            }
                            view.setFilteredItems(buildSearchCards(fillMissingYears(players)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view == null) return;
                        view.setFilteredItems(new ArrayList<>());
                    }
                }));
    }

    /**
     * Acts only when promo mode is on. A shown PlayerFragment is popped first, so the new options
     * appear on the list screen and not under that fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterChangedEvent event) {
        if (isPromoEnabled() && view != null) {
            if (isFragmentShown(PlayerFragment.class)) {
                popChildFragment();
            }
            view.setOptions(event.getItems());
        }
    }

    /**
     * Loads evolution sets and shows them as evolution cards. Like the other clearing loads, it
     * cancels any requests still running.
     */
    public void loadTransferTargets() {
        Observable<List<EvolutionRequirementSet>> request = playerRepo.getPlayerListing(RenvevanUrls.evolutionsUrl(RenvevanUrls.getVersion()));
        requestReset();

        disposables.clear();
        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<List<EvolutionRequirementSet>>(true) {
                    @Override
                    public void onNext(List<EvolutionRequirementSet> articles) {
                        if (view == null) return;
                        view.showItems(buildUnitCards(articles));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view == null) return;
                        view.showItems(new ArrayList<>());
                    }
                }));
    }

    /**
     * Unlike most loads it does not clear disposables, so it runs alongside the others. filterData
     * is cleared first so that a CardsEvent before the reply rebuilds nothing stale. If the
     * connection check fails, the method returns before subscribing.
     */
    public void loadFilters() {
        filterData = null;
        String version = RenvevanUrls.getVersion();
        Observable<DataContainer> request = objectivesRepo.getPlayerListing(RenvevanUrls.listingUrl(version));
        requestPlayerRefresh();

        if (!checkConnectionPanel()) return;

        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<DataContainer>(false) {
                    @Override
                    public void onNext(DataContainer payload) {
                        // The payload is cached before the view check, so it stays available for
                        // the CardsEvent handler even when the view has gone.
                        filterData = payload;
                        if (view == null) return;
                        view.addItems(buildFilterCards(payload));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        view.addItems(new ArrayList<>());
                    }
                }));
    }

    /**
     * Cancels other running loads only when isToProgress is true. Otherwise this request runs next
     * to them.
     */
    public void loadHomeSections(boolean isToProgress) {
        Observable<ManagerResponse> request = homeRepo.fetchManager(RenvevanUrls.newPlayersUrl());
        requestReset();

        if (isToProgress) {
            disposables.clear();
        }
        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<ManagerResponse>(true) {
                    @Override
                    public void onNext(ManagerResponse payload) {
                        if (view == null) return;
                        List<SearchPlayer> players = new ArrayList<>();

                        // A missing data block or item list still sends an empty list, which
                        // clears the filtered items.
                        if (payload.getData() == null || payload.getData().getItems() == null) {
                            view.setFilteredItems(buildSearchCards(fillMissingYears(players)));
                        } else {
                            for (HubPlayerEntry entry : payload.getData().getItems()) {
                                if (entry == null) continue;
                                players.add(entry.getPlayer());
                            }
                            view.setFilteredItems(buildSearchCards(fillMissingYears(players)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view == null) return;
                        view.setFilteredItems(new ArrayList<>());
                    }
                }));
    }

    /**
     * Never clears disposables, so it always runs next to any other load. An error sets an empty
     * item list.
     */
    public void loadHomeCards() {
        Observable<HomeResponse> request = homeRepo.fetchMainNews();
        requestReset();

        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<HomeResponse>(true) {
                    @Override
                    public void onNext(HomeResponse payload) {
                        if (view == null) return;
                        view.setItems(buildHomeCards(payload));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view == null) return;
                        view.setItems(new ArrayList<>());
                    }
                }));
    }

    /**
     * Objective sets pass through buildChallengeCards, so the view gets at most ten cards. Other
     * running loads are cancelled first.
     */
    public void loadSquadSection() {
        Observable<PayloadEnvelope> request = sbcRepo.fetchObjectives(RenvevanUrls.objectivesV2Url(RenvevanUrls.getVersion()));
        requestReset();

        disposables.clear();
        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PayloadEnvelope>(true) {
                    @Override
                    public void onNext(PayloadEnvelope payload) {
                        if (view == null) return;
                        view.showItems(buildChallengeCards(payload));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view == null) return;
                        view.showItems(new ArrayList<>());
                    }
                }));
    }

    /**
     * Popular players. With false, as refreshAll passes, earlier requests keep running.
     */
    public void loadRecentPlayers(boolean isToProgress) {
        Observable<HubPlayersResponse> request = homeRepo.fetchPlayers(RenvevanUrls.popularPlayersUrl());
        requestReset();

        if (isToProgress) {
            disposables.clear();
        }
        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<HubPlayersResponse>(true) {
                    @Override
                    public void onNext(HubPlayersResponse payload) {
                        if (view == null) return;
                        List<SearchPlayer> players = new ArrayList<>();

                        if (payload.getData() == null || payload.getData().getItems() == null) {
                            view.setFilteredItems(buildSearchCards(fillMissingYears(players)));
                        } else {
                            for (HubPlayerEntry entry : payload.getData().getItems()) {
                                if (entry == null) continue;
                                players.add(entry.getPlayer());
                            }
                            view.setFilteredItems(buildSearchCards(fillMissingYears(players)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view == null) return;
                        view.setFilteredItems(new ArrayList<>());
                    }
                }));
    }

    /**
     * Latest SBC sets become reward cards. This observer is built with false, unlike most of the
     * other loads.
     */
    public void loadPromos(boolean isToProgress) {
        Observable<List<SbcSetResponse>> request = homeRepo.fetchLatestSbcs(RenvevanUrls.latestSbcsUrl(RenvevanUrls.getVersion()));
        requestReset();

        if (isToProgress) {
            disposables.clear();
        }
        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<List<SbcSetResponse>>(false) {
                    @Override
                    public void onNext(List<SbcSetResponse> payload) {
                        if (view == null) return;
                        view.showItems(buildRewardCards(payload));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view == null) return;
                        view.showItems(new ArrayList<>());
                    }
                }));
    }

    /**
     * Same flow as loadRecentPlayers but for the current team-of-the-week URL. Results replace the
     * filtered items.
     */
    public void loadPinned(boolean isToProgress) {
        Observable<HubPlayersResponse> request = homeRepo.fetchFormation(RenvevanUrls.currentTotwUrl());
        requestReset();

        if (isToProgress) {
            disposables.clear();
        }
        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<HubPlayersResponse>(true) {
                    @Override
                    public void onNext(HubPlayersResponse payload) {
                        if (view == null) return;
                        List<SearchPlayer> players = new ArrayList<>();

                        if (payload.getData() == null || payload.getData().getItems() == null) {
                            view.setFilteredItems(buildSearchCards(fillMissingYears(players)));
                        } else {
                            for (HubPlayerEntry entry : payload.getData().getItems()) {
                                if (entry == null) continue;
                                players.add(entry.getPlayer());
                            }
                            view.setFilteredItems(buildSearchCards(fillMissingYears(players)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view == null) return;
                        view.setFilteredItems(new ArrayList<>());
                    }
                }));
    }

    /**
     * Cancelling first keeps a single live subscription. Results go to applyFilterSelection and
     * failures to clearSelection.
     */
    public void bindFilterStream() {
        if (pendingRequest != null) pendingRequest.cancel();
        pendingRequest = getProgressDialog().filters
                .subscribe(ViewUtils3.toRequestKey(RenvevanUrls.getVersion()), this::applyFilterSelection, this::clearSelection);
    }

    /**
     * Shared by the watched-players and items-changed handlers.
     */
    public void requestDataRefresh() {
        AppServices.register(new JoinRequestEvent());
    }

    public void resetLastLoad() {
        lastLoadTime = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearAllFiltersEvent e) {
        clearAllFilters();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterStatusEvent event) {
        updateFilterState();
    }

    /**
     * Applies only while the view reports code 330, the same code applyPageTab maps to tab 4. The
     * players lose their additional-info flag before becoming cards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WatchedPlayersEvent event) {
        if (view != null && view.getItemCount() == 330) {
            view.setFilteredItems(buildSearchCards(hideHomeAdditionalInfo(event.getItems())));
        }
    }

    /**
     * A new Handler is created on the main thread, where this handler runs, and the delayed check
     * is posted to it. updateAdState checks view itself, so a detach during the delay is harmless.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent2 refresh) {
        new Handler().postDelayed(this::updateAdState, FeatureFlags2.adDelay);
    }

    /**
     * The sticky event is removed before the reset, so it is not delivered again on a later
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FiltersResetEvent empty) {
        if (view == null) return;
        AppServices.removeStickyEvent(FiltersResetEvent.class);
        view.resetFilters();
    }

    /**
     * Always resets and hides the dialog, stores any new SKU code and refreshes the filter state.
     * Only on error does it map three status codes to messages; any other code leaves message
     * null, so no ErrorEvent is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseResultEvent result) {
        if (view != null) {
            view.resetFilters();
            view.hideDialog();
        }

        if (PremiumManager.getInstance().getSkuCode() != lastVersion) {
            lastVersion = PremiumManager.getInstance().getSkuCode();
        }

        updateFilterState();

        if (result.isError()) {
            String message = null;
            int messageId = 943;
            switch (PremiumManager.getInstance().getStatusCode()) {
                case 701:
                    message = FbApplication.getResourceHelper().getString(R.string.premium_error_subscriptions_not_supported);
                    messageId = 268;
                    break;
                case 668:
                    message = FbApplication.getResourceHelper().getString(R.string.premium_error_purchasing);
                    messageId = 268;
                    break;
                case 663:
                    message = FbApplication.getResourceHelper().getString(R.string.premium_error_already_bought);
                    messageId = 268;
                    break;
            }

            if (message != null) {
                AppServices.register(new ErrorEvent(message, messageId));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadingEndEvent event) {
        if (view == null) return;
        view.setLoading(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchPlayerSelectedEvent event) {
        if (view == null) return;
        view.setLoading(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetWatchedPlayersReturnedEvent event) {
        requestDataRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemsChangedEvent event) {
        requestDataRefresh();
    }

    /**
     * Refreshes when more than 1800000 ms, that is 30 minutes, have passed since the last
     * refreshAll. lastRefreshMillis starts at 0, so the first Marker with a view attached always
     * refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Marker marker) {
        updateFilterState();
        if (view == null) return;
        if (System.currentTimeMillis() - lastRefreshMillis > 1800000) {
            refreshAll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearSelectionEvent event) {
        if (view == null) return;
        view.clearSelection();
    }

    /**
     * Rebinds the filter stream, which cancels the earlier subscription.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadRequestEvent event) {
        bindFilterStream();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DismissEvent event) {
        if (view == null) return;
        view.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideDialogEvent event) {
        if (view == null) return;
        view.hideDialog();
    }

    /**
     * Rebuilds gallery cards from the cached payload, so their unlocked flags are checked again
     * against the current counters. Nothing is added while no payload is cached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardsEvent event) {
        if (view == null) return;
        if (filterData != null) view.addItems(buildFilterCards(filterData));
    }

    /**
     * Shows the view only for non-premium users. Unlike updateFilterState, this ignores any filter
     * status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisibilityUpdateEvent payload) {
        if (view == null) return;
        view.setVisible(!PremiumUtils.isPremium());
    }
}
