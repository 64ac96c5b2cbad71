/*
 * Shows the SBCs that the analysis of the user's imported club can complete, lets the user filter
 * that analysis, and keeps the user's completed marks on the results. Nearly all work runs through
 * AppServices: public methods register events there, and the @Subscribe handlers receive the
 * replies on the main thread. Set, pack and coins filter choices load lazily, and pendingRequest
 * remembers which list to open once they arrive. A completed-mark change is staged in the pending
 * fields and applied by toggleChallenge. attach must run before any event arrives, because the
 * handlers use view directly.
 */
package app.core;

import android.os.Bundle;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.sbc.challenges.tabs.SbcChallengesTabsFragment;
import com.renvevan.mvp.sbc.top_squads.SbcTopSquadsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ImportAnalysisResultsPresenter extends BaseScreen {

    /**
     * Created in the constructor and used only by openChallenges to fetch sets by id.
     */
    private SbcApi repository;

    private ImportAnalysisResultsView view;
    /**
     * The user's token from the last openSavedSquad, used to fetch completed challenges when
     * results arrive before favorites are known.
     */
    private String lastLink = null;
    /**
     * The challenges marked completed; null until the server sends them or the first mark is
     * toggled.
     */
    private List<CompletedChallenge> favorites = null;
    /**
     * pendingTitle, pendingRole and pendingAction stage one completed-mark change for
     * toggleChallenge: pendingAction "0" adds the challenge, any other value removes it.
     */
    private String pendingTitle = null;
    private String pendingRole = null;
    private String pendingAction = null;
    // Filter list to show once the filter data has loaded; 272 means none.
    private int pendingRequest = 272;
    /**
     * Each list stays null until SbcFiltersReturnedEvent brings a non-null list for it.
     */
    private List<SbcSetFilter> setFilters = null;
    private List<SbcPackFilter> packFilters = null;
    private List<SbcCoinsFilter> coinsFilters = null;
    /**
     * addFilter keeps at most one param per FilterParam class here.
     */
    private ArrayList<FilterParam> selectedFilters = new ArrayList<>();

    public ImportAnalysisResultsPresenter() {
        repository = ApiClient3.getApi().create(SbcApi.class);
    }

    /**
     * Ignored while the view is hidden from the user. A param of the same runtime class replaces
     * the existing one, so a second price range drops the first.
     */
    private void addFilter(FilterParam param) {
        if (!view.isUserVisible()) {
            return;
        }
        for (FilterParam inList : selectedFilters) {
            if (inList.getClass().getName().equals(param.getClass().getName())) {
                selectedFilters.remove(inList);
                // The break ends the for-each right after the removal, which keeps the iterator
                // from failing on the changed list.
                break;
            }
        }
        selectedFilters.add(param);
        view.setFilters(selectedFilters);
    }

    /**
     * Each param adds its key mapped to getLeagueId(); a later param with the same key overwrites
     * an earlier one.
     */
    private Map<String, String> buildFilterMap() {
        Map<String, String> filters = new HashMap<>();
        for (FilterParam param : selectedFilters) {
            filters.put(param.getKey(), param.getLeagueId());
        }
        return filters;
    }

    /**
     * Five labels for player counts 5 to 9: label i is the format string filled with i + 5.
     */
    private String[] buildRatingLabels() {
        String[] result = new String[5];
        for (int i = 0; i < result.length; i++) {
            result[i] = String.format(FbApplication.getDataController().getString(R.string.import_analise_results_players), i + 5);
        }
        return result;
    }

    /**
     * The inverse of buildRatingLabels: the label at index 2 gives 7, and an unknown label gives
     * 0.
     */
    private int indexOfRating(String rating) {
        String[] list = buildRatingLabels();
        for (int i = 0; i < list.length; i++) {
            if (list[i].equals(rating)) {
                return i + 5;
            }
        }
        return 0;
    }

    /**
     * Finds the title in the reward types and returns the value at the same index; gives null on
     * no match or when the values array is shorter.
     */
    private String rewardTypeValue(String title) {
        String[] titles = FbApplication.getDataController().getStringArray(R.array.sbc_reward_types);
        String[] vals = FbApplication.getDataController().getStringArray(R.array.sbc_reward_type_values);
        for (int i = 0; i < titles.length; i++) {
            if (titles[i].equals(title) && vals.length > i) {
                return vals[i];
            }
        }
        return null;
    }

    private void openTopSquads(SbcSetResponse set, ChallengeData challenge) {
        Bundle b = new Bundle();
        b.putParcelable("KEY_ITEM_CHALLENGE", challenge);
        b.putParcelable("KEY_ITEM_SET", set);
        AppServices.register(new NavigationEvent(SbcTopSquadsFragment.class, b));
    }

    /**
     * Does nothing unless favorites and both pending names are set. Removal matches the challenge
     * name and set name ignoring case and drops only the first match. Clearing the pending fields
     * makes a repeated call a no-op until a new change is staged.
     */
    private void toggleChallenge() {
        if (favorites == null || pendingTitle == null || pendingRole == null) {
            return;
        }
        if (!pendingAction.equals("0")) {
            for (int i = 0; i < favorites.size(); i++) {
                if (favorites.get(i).getName().equalsIgnoreCase(pendingTitle) && favorites.get(i).getSetName().equalsIgnoreCase(pendingRole)) {
                    favorites.remove(i);
                    break;
                }
            }
        } else {
            favorites.add(new CompletedChallenge(pendingTitle, pendingRole));
        }
        pendingTitle = null;
        pendingRole = null;
        pendingAction = null;
        view.applyUserItems(favorites);
    }

    /**
     * Only coins and reward lists flag their last item with setLast(true); set and pack lists do
     * not.
     */
    private List<CoinsFilterItem> toCoinsItems(List<SbcCoinsFilter> input) {
        List<CoinsFilterItem> tmp = new ArrayList<>();
        if (input != null) {
            for (SbcCoinsFilter t : input) {
                tmp.add(new CoinsFilterItem(t));
            }
            if (tmp.size() > 0) {
                tmp.get(tmp.size() - 1).setLast(true);
            }
        }
        return tmp;
    }

    private List<PackFilterItem> toPackItems(List<SbcPackFilter> input) {
        List<PackFilterItem> tmp = new ArrayList<>();
        if (input != null) {
            for (SbcPackFilter t : input) {
                tmp.add(new PackFilterItem(t));
            }
        }
        return tmp;
    }

    protected List<ImportAnalyzerItem> toChallengeItems(List<AnalyzedItem> input) {
        List<ImportAnalyzerItem> tmp = new ArrayList<>();
        if (input != null) {
            for (AnalyzedItem t : input) {
                tmp.add(new ImportAnalyzerItem(t));
            }
        }
        return tmp;
    }

    private List<RewardFilterItem> toRewardItems(String[] input) {
        List<RewardFilterItem> tmp = new ArrayList<>();
        if (input != null) {
            for (int i = 0; i < input.length; i++) {
                tmp.add(new RewardFilterItem(input[i]));
            }
            if (tmp.size() > 0) {
                tmp.get(tmp.size() - 1).setLast(true);
            }
        }
        return tmp;
    }

    private List<SetFilterItem> toSetItems(List<SbcSetFilter> input) {
        List<SetFilterItem> tmp = new ArrayList<>();
        if (input != null) {
            for (SbcSetFilter t : input) {
                tmp.add(new SetFilterItem(t));
            }
        }
        return tmp;
    }

    /**
     * view is cleared after the bus is unregistered, so the null check in openChallenges's
     * callback stops late responses.
     */
    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void clearFilters() {
        selectedFilters.clear();
        view.setFilters(selectedFilters);
    }

    public int filterCount() {
        return selectedFilters.size();
    }

    /**
     * Until coinsFilters has loaded, this stores 810 and requests the filters, and the
     * SbcFiltersReturnedEvent handler opens the list. If several lists are asked for before the
     * reply, only the last one opens.
     */
    public void openCoinsFilter() {
        if (coinsFilters == null) {
            pendingRequest = 810;
            AppServices.register(new GetSbcFiltersEvent());
        } else {
            AppServices.register(new ListIconsEvent(FbApplication.getDataController().getString(R.string.import_analyzer_coins_filter_title), toCoinsItems(coinsFilters)));
        }
    }

    public void openPackFilter() {
        if (packFilters == null) {
            pendingRequest = 973;
            AppServices.register(new GetSbcFiltersEvent());
        } else {
            AppServices.register(new ListIconsEvent(FbApplication.getDataController().getString(R.string.import_analyzer_pack_filter_title), toPackItems(packFilters)));
        }
    }

    /**
     * The FilterPickedEvent handler maps the chosen label back to a count with indexOfRating.
     */
    public void openPlayerFilter() {
        AppServices.register(new ListDialogItem(FbApplication.getDataController().getString(R.string.import_analyzer_filter_players), buildRatingLabels()));
    }

    public void openPriceFilter() {
        AppServices.register(new CommonFilterPriceEvent());
    }

    public void openRewardFilter() {
        AppServices.register(new ListIconsEvent(FbApplication.getDataController().getString(R.string.import_analyzer_rewards_filter_title), toRewardItems(FbApplication.getDataController().getStringArray(R.array.sbc_reward_types))));
    }

    public void openSetFilter() {
        if (setFilters == null) {
            pendingRequest = 835;
            AppServices.register(new GetSbcFiltersEvent());
        } else {
            AppServices.register(new ListIconsEvent(FbApplication.getDataController().getString(R.string.import_analyzer_set_filter_title), toSetItems(setFilters)));
        }
    }

    /**
     * Removes by equals, so only that param object, or one equal to it, is dropped.
     */
    public void removeFilter(Object item) {
        selectedFilters.remove(item);
        view.setFilters(selectedFilters);
    }

    /**
     * With no token, or an empty one, this asks for the import login. Otherwise it requests the
     * analysis with the token and the current filter map, and it keeps the token in lastLink for
     * the completed-challenges lookup.
     */
    public void openSavedSquad() {
        User user = FbApplication.getDataController().getUser();
        if (user == null || user.getToken() == null || user.getToken().length() == 0) {
            AppServices.register(new ImportLoginEvent());
        } else {
            AppServices.register(new AnalyzeImportEvent(user.getToken(), buildFilterMap()));
            this.lastLink = user.getToken();
        }
    }

    /**
     * Does nothing without a challengeId. Progress shows before the connection check, and the
     * request goes out only when checkConnectionPanel returns true. The first returned set opens
     * its challenges tabs.
     */
    public void openChallenges(String setId, String challengeId) {
        if (challengeId == null) {
            return;
        }
        Observable call = repository.getSetsByIds(RenvevanUrls.allSbcSetsByIdsUrl(RenvevanUrls.getVersion()), setId, challengeId);
        showProgress();
        if (checkConnectionPanel()) {
            RxHelper.add((Disposable) call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<List<SbcSetResponse>>(true) {
                @Override
                public void onNext(List<SbcSetResponse> response) {
                    // The response comes back asynchronously, so the screen may already be
                    // unregistered.
                    if (view == null) {
                        return;
                    }
                    if (response.size() == 0) {
                        return;
                    }
                    Bundle b = new Bundle();
                    b.putParcelable("KEY_ITEM_SET", response.get(0));
                    AppServices.register(new NavigationEvent(SbcChallengesTabsFragment.class, b));
                }
            }));
        }
    }

    /**
     * The check mark of a result: a completed challenge is unmarked, any other is marked
     * completed; the list is redrawn with the new marks.
     */
    public void toggleCompleted(ImportAnalyzerItem item) {
        if (item.getItem() == null) {
            return;
        }
        // An empty list lets toggleChallenge's null check pass on the first mark.
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        pendingTitle = item.getItem().getChallengeName();
        pendingRole = item.getItem().getSetName();
        // A completed item stages "1", which removes it; any other item stages "0", which adds it.
        pendingAction = item.isCompleted() ? "1" : "0";
        toggleChallenge();
    }

    public void attach(ImportAnalysisResultsView view) {
        // The bus is registered before view is set, so view is null only in the gap between these
        // two lines.
        super.registerEventBus();
        this.view = view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterPickedEvent event) {
        addFilter(new PlayersFilterParam(indexOfRating(event.getValue())));
        view.setFilters(selectedFilters);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterSelectedEvent event) {
        // The item's type chooses the param; other item types only redraw the current filters.
        Countable item = event.getItem();
        if (item == null) {
            return;
        }
        if (item instanceof SetFilterItem) {
            SbcSetFilter set = ((SetFilterItem) item).getSet();
            addFilter(new SetFilterParam(set));
        } else if (item instanceof PackFilterItem) {
            SbcPackFilter pack = ((PackFilterItem) item).getPack();
            addFilter(new PackFilterParam(pack));
        } else if (item instanceof CoinsFilterItem) {
            SbcCoinsFilter coins = ((CoinsFilterItem) item).getCoins();
            addFilter(new CoinsFilterParam(coins));
        } else if (item instanceof RewardFilterItem) {
            String title = ((RewardFilterItem) item).getTitle();
            // An unknown reward title gives a param holding null.
            addFilter(new RewardFilterParam(rewardTypeValue(title)));
        }
        view.setFilters(selectedFilters);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterPriceEvent event) {
        addFilter(new PriceFilterParam(event.getMin(), event.getMax()));
        view.setFilters(selectedFilters);
    }

    /**
     * Marks come from favorites when known. Otherwise they are fetched with the last token, and
     * with neither, the results show no marks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImportChallengesReturnedEvent event) {
        if (event.getResponse() == null) {
            return;
        }
        if (event.getResponse().getChallenges() == null) {
            return;
        }
        view.setResults(toChallengeItems(event.getResponse().getChallenges()));
        if (favorites != null) {
            view.applyUserItems(favorites);
        } else if (lastLink != null) {
            AppServices.register(new GetCompletedChallengesEvent(lastLink));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CompletedChallengesReturnedEvent event) {
        if (event.getChallenges() == null) {
            return;
        }
        // The server list replaces any local favorites, including marks toggled earlier.
        favorites = event.getChallenges();
        view.applyUserItems(favorites);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcFiltersReturnedEvent event) {
        if (event.getResponse() == null) {
            return;
        }
        if (event.getResponse().getData() != null) {
            if (event.getResponse().getData().getSets() != null) {
                setFilters = event.getResponse().getData().getSets();
            }
            if (event.getResponse().getData().getPacks() != null) {
                packFilters = event.getResponse().getData().getPacks();
            }
            if (event.getResponse().getData().getCoins() != null) {
                coinsFilters = event.getResponse().getData().getCoins();
            }
        }
        if (pendingRequest == 835) {
            pendingRequest = 272;
            AppServices.register(new ListIconsEvent(FbApplication.getDataController().getString(R.string.import_analyzer_set_filter_title), toSetItems(setFilters)));
        } else if (pendingRequest == 973) {
            pendingRequest = 272;
            AppServices.register(new ListIconsEvent(FbApplication.getDataController().getString(R.string.import_analyzer_pack_filter_title), toPackItems(packFilters)));
        } else if (pendingRequest == 810) {
            pendingRequest = 272;
            AppServices.register(new ListIconsEvent(FbApplication.getDataController().getString(R.string.import_analyzer_coins_filter_title), toCoinsItems(coinsFilters)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcUpdateCompletedForImportReturnedEvent event) {
        // Applies the change that ChallengeFavoriteChangedEvent staged.
        toggleChallenge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChallengeFavoriteChangedEvent event) {
      // Only stages the change; SbcUpdateCompletedForImportReturnedEvent applies it.
      pendingTitle = event.getTitle();
      pendingRole = event.getRole();
      pendingAction = event.getAction();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcChallengesReturnedEvent event) {
        // While hidden, the sticky selection is dropped so that it is not acted on later.
        if (!view.isUserVisible()) {
            AppServices.removeStickyEvent(SbcSelectedEvent.class);
            return;
        }
        // The sticky SbcSelectedEvent supplies the challenge id and the set's id, name and image.
        // The challenge with the matching id opens its top squads, and when no challenge matches,
        // a common error is shown.
        SbcSelectedEvent e = AppServices.getComponent(SbcSelectedEvent.class);
        if (e == null || event.getChallenges() == null || event.getChallenges().size() == 0) {
            return;
        }
        Long challengeId = e.getChallengeId();
        SbcSetResponse set = new SbcSetResponse(e.getSetId(), e.getSetName(), e.getSetImage());
        AppServices.removeStickyEvent(SbcSelectedEvent.class);
        for (ChallengeData challenge : event.getChallenges()) {
            if (challengeId.equals(challenge.getId())) {
                openTopSquads(set, challenge);
                return;
            }
        }
        AppServices.register(new ErrorEvent(R.string.common_error, 268));
    }

}
