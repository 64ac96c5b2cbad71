/*
 * Drives a screen that lists best-value SBC challenges, filtered by the user's selections.
 * attachView registers for bus events and stores the view, and unregisterScreen clears it, so
 * asynchronous callbacks check the view before touching it. Filter dialogs are opened by
 * registering request objects with AppServices, and their listeners put the picked FilterParam
 * into the selections list. loadPage sends those selections as query parameters. A second path
 * chains requests, sets by id then challenges by set then completed challenges, to price a
 * challenge set and open the best-value dialog. Rx calls subscribe on the io scheduler, deliver on
 * the main thread and hand each Disposable to RxHelper.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.sbc.top_squads.SbcTopSquadsFragment;
import com.renvevan.mvp.sbc_best_value.SbcBestValueFragment;
import com.renvevan.mvp.sbc_best_value.dialogs.SbcBestValuesOptionsDialog;
import com.renvevan.mvp.sbc_best_value.dialogs.categories.SbcBestValuesCategoriesDialog;
import com.renvevan.mvp.sbc_community.dialogs.price.SbcCommunityPricePresetsDialog;
import com.renvevan.mvp.sbc_community.dialogs.set_challenges.SetsChallengesDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.Subscribe;

public class SbcHubPresenter extends BaseScreen {

    /**
     * Null before attachView and after unregisterScreen.
     */
    private SbcBestValueView view;
    private SbcApi sbcApi;
    private List<SbcCategory> categories = null;
    /**
     * Holds at most one entry per concrete FilterParam class, in insertion order; selectionsToMap
     * turns it into request parameters.
     */
    private ArrayList<FilterParam> selections = new ArrayList<>();
    /**
     * Starts at -1 until loadPage or a category pick sets it.
     */
    private int currentPage = -1;

    /**
     * Creates the SbcApi instance used by every request in this presenter.
     */
    public SbcHubPresenter() {
        sbcApi = ApiClient3.getApi().create(SbcApi.class);
    }

    // Only one selection per filter type is kept; a new one replaces the old.
    private void addOrReplaceSelection(FilterParam leagueSelection) {
        // A null selection, for example an unmatched id from findCategory, or an inactive view
        // leaves the list and display unchanged.
        if (leagueSelection == null || !view.isActive()) {
            return;
        }

        // Classes are compared by name, so a second PriceFilterParam replaces the first; the loop
        // breaks right after remove, because advancing the for-each iterator after the list
        // changes would throw ConcurrentModificationException.
        for (FilterParam item : selections) {
            if (item.getClass().getName().equals(leagueSelection.getClass().getName())) {
                selections.remove(item);
                break;
            }
        }
        selections.add(leagueSelection);
        view.showSelections(selections);
    }

    /**
     * Matches ids ignoring case and builds a new CategoryFilterParam from the category's name and
     * id; returns null when the list is null or nothing matches.
     */
    private CategoryFilterParam findCategory(List<SbcCategory> categories, String catId) {
        if (categories == null) {
            return null;
        }
        for (SbcCategory category : categories) {
            if (category.getId().equalsIgnoreCase(catId)) {
                return new CategoryFilterParam(category.getName(), category.getId());
            }
        }
        return null;
    }

    /**
     * Clearing the view makes pending delayed and network callbacks return early; the top panel is
     * expanded only when a GlobalActivity instance exists.
     */
    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
        setMenuVisible();
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setTopPanelCollapsed(false);
        }
    }

    /**
     * Needs an attached view, because the emptied list is pushed to it right away.
     */
    public void clearSelections() {
        selections.clear();
        view.showSelections(selections);
    }

    public int getSelectionCount() {
        return selections.size();
    }

    /**
     * The dialog gets the current category selection's value, or null; a pick sets currentPage to
     * 1 and replaces any earlier category selection.
     */
    public void openCategoriesDialog() {
        AppServices.register(new SbcBestValuesCategoriesEvent(findSquadName(), new SbcBestValuesCategoriesDialog.CategorySelectionListener() {
            @Override
            public void onCategorySelected(SbcCategory category) {
                currentPage = 1;
                FilterParam selection = new CategoryFilterParam(category.getName(), category.getId());
                addOrReplaceSelection(selection);
            }
        }));
    }

    /**
     * The dialog gets the current price preset value and name, both null when no price selection
     * exists.
     */
    public void openPricePresets() {
        AppServices.register(new SbcCommunityPricePresetsEvent(getPricePresetValue(), getPricePresetName(), new SbcCommunityPricePresetsDialog.PriceRangeListener() {
            @Override
            public void onPriceRangeSelected(String option, String filter) {
                if (view == null) {
                    return;
                }

                FilterParam selection = new PriceFilterParam(option, filter);
                // The selection is applied 300 ms later on the looper of the calling thread. The
                // view is checked again when it runs.
                new Handler().postDelayed(() -> {
                    if (view != null) {
                        applySelection(selection);
                    }
                }, 300);
            }

            private void applySelection(FilterParam selection) {
                addOrReplaceSelection(selection);
            }
        }));
    }

    /**
     * The dialog gets the value of the current SetIdFilterItem selection, or null; the picked
     * selection replaces any earlier one of the same class.
     */
    public void openSetsChallenges() {
        AppServices.register(new SetChallengeFilterItem(171, getPositionName(), new SetsChallengesDialog.SelectionListener() {
            @Override
            public void onSelected(FilterParam selection) {
                addOrReplaceSelection(selection);
            }
        }));
    }

    /**
     * Returns getLeagueId of the first CategoryFilterParam in the list, or null.
     */
    private String findSquadName() {
        for (FilterParam selection : selections) {
            if (selection instanceof CategoryFilterParam) {
                return selection.getLeagueId();
            }
        }

        return null;
    }

    /**
     * Returns the preset name of the first PriceFilterParam, or null when there is none.
     */
    private String getPricePresetName() {
        for (FilterParam selection : selections) {
            if (selection instanceof PriceFilterParam) {
                return ((PriceFilterParam) selection).getPresetName();
            }
        }

        return null;
    }

    /**
     * Returns the preset value of the first PriceFilterParam, or null when there is none.
     */
    private String getPricePresetValue() {
        for (FilterParam selection : selections) {
            if (selection instanceof PriceFilterParam) {
                return ((PriceFilterParam) selection).getPresetValue();
            }
        }

        return null;
    }

    /**
     * Returns getLeagueId of the first SetIdFilterItem, or null.
     */
    private String getPositionName() {
        for (FilterParam selection : selections) {
            if (selection instanceof SetIdFilterItem) {
                return selection.getLeagueId();
            }
        }

        return null;
    }

    /**
     * Removes by equals and does nothing if the object is absent, but it still redraws the list,
     * so it needs an attached view.
     */
    public void removeSelection(Object object) {
        selections.remove(object);
        view.showSelections(selections);
    }

    /**
     * Logged-in users get completion data fetched with their token before the dialog opens; guests
     * go straight to the dialog with null, so the spent total stays 0; if checkConnectionPanel is
     * false, no dialog opens.
     */
    public void loadBestValues(final SbcSetResponse squad, final List<ChallengeData> challenges, final String squadName, List<PricePoint> pricePoints) {
        if (FbApplication.getSessionManager().isLoggedIn()) {
            Observable<CompletedChallengesResponse> call = sbcApi.getCompletedChallenges(RenvevanUrls.completedChallengesUrl(RenvevanUrls.getVersion()), FbApplication.getSessionManager().getUser().getToken());
            requestPlayerRefresh();
            if (checkConnectionPanel()) {
                Disposable d = (Disposable) call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<CompletedChallengesResponse>(true) {
                    @Override
                    public void onNext(CompletedChallengesResponse result) {
                        showBestValueDialog(squad, challenges, squadName, result, pricePoints);
                    }
                });
                RxHelper.addDisposable(d);
            }
        } else {
            showBestValueDialog(squad, challenges, squadName, null, pricePoints);
        }
    }

    /**
     * Sums challenge prices into totals. For example, prices 1000, 2500 and 400 with only the
     * second at status 1 give rawTotal 3900, spentTotal 2500 and totalSpent 1400.
     */
    private void showBestValueDialog(SbcSetResponse squad, List<ChallengeData> challenges, String squadName, CompletedChallengesResponse sbcCompletedChallengeResponse, List<PricePoint> pricePoints) {
        HashMap<String, Integer> completedStatuses = new HashMap<>();
        // Without a response, the map stays empty, so no challenge counts toward spentTotal.
        if (sbcCompletedChallengeResponse != null) {
            completedStatuses = parsePriceMap(sbcCompletedChallengeResponse.getData());
        }

        float rawTotal = 0;
        float spentTotal = 0;
        if (challenges != null) {
            for (ChallengeData challenge : challenges) {
                // A challenge whose plain price is null is skipped entirely, while an unparsable
                // price counts as 0.
                String stringPrice = PriceFormatter.toPlainPrice(challenge.getPrice());
                if (stringPrice == null) {
                    continue;
                }
                float price = 0;
                try {
                    price = Float.parseFloat(stringPrice);
                } catch (NumberFormatException ignored) {
                }

                // Challenges with status 1 go to the spent total
                Integer status = completedStatuses.get(String.valueOf(challenge.getId()));
                if (status != null && status == 1) {
                    spentTotal += price;
                }
                // Every priced challenge adds to rawTotal whatever its status.
                rawTotal += price;
            }
        }

        float totalSpent = rawTotal - spentTotal;
        // squadName is matched against challenge ids to pick the challenge the request describes;
        // the totals are passed in the order raw, totalSpent, spentTotal.
        SbcBestValuesRequest request = new SbcBestValuesRequest(squad, findChallengeById(challenges, squadName), FormatUtils.formatCompactFloat(rawTotal), FormatUtils.formatCompactFloat(totalSpent), FormatUtils.formatCompactFloat(spentTotal), pricePoints, new SbcBestValuesOptionsDialog.ActionListener() {
            @Override
            public void onSolutionsRequested(String squadLink, String challengeLink) {
                FbApplication.getInstance().getDataStore().openSbcSolutions(squadLink, challengeLink);
            }

            @Override
            public void onDetailsRequested(String url) {
                FbApplication.getInstance().getDataStore().openUrl(url, null);
            }
        });
        AppServices.register(request);
    }

    // Collects the integer values of every nested object of the JSON.
    private HashMap<String, Integer> parsePriceMap(String jsonString) {
        // Null input or invalid JSON gives an empty map. For example,
        // {"a":{"12":1,"13":"x"},"b":5} gives {12=1}, because "b" is not an object and "13" is not
        // an Integer.
        HashMap<String, Integer> prices = new HashMap<>();
        if (jsonString == null) {
            return prices;
        }
        try {
            JSONObject json = new JSONObject(jsonString);
            for (Iterator<String> it = json.keys(); it.hasNext();) {
                String key = it.next();
                try {
                    Object value = json.get(key);
                    if (value instanceof JSONObject) {
                        collectIntegerValues(prices, (JSONObject) value);
                    }
                } catch (JSONException e) {
                    // A failed get ends the scan but keeps everything already collected.
                    break;
                }
            }
        } catch (JSONException e) {
        }
        return prices;
    }

    /**
     * Only Integer values are kept; if two nested objects share a key, the later one overwrites
     * the earlier in the map.
     */
    private void collectIntegerValues(@NonNull HashMap<String, Integer> prices, @NonNull JSONObject object) {
        for (Iterator<String> it = object.keys(); it.hasNext();) {
            String key = it.next();
            try {
                Object value = object.get(key);
                if (value instanceof Integer) {
                    prices.put(key, (Integer) value);
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Returns the first challenge whose id, turned into text, passes ViewUtils3.textEquals with
     * challengeId; a null list or id gives null.
     */
    private ChallengeData findChallengeById(List<ChallengeData> challenges, String challengeId) {
        if (challenges == null || challengeId == null) {
            return null;
        }
        for (ChallengeData challenge : challenges) {
            if (ViewUtils3.textEquals(String.valueOf(challenge.getId()), challengeId)) {
                return challenge;
            }
        }
        return null;
    }

    /**
     * Sends the page number, the session platform and the current selections as parameters; the
     * result is mapped to list items and shown.
     */
    public void loadPage(int page) {
        currentPage = page;

        requestPlayerRefresh();
        Observable<BestValuesResponse> call = sbcApi.getBestValues(RenvevanUrls.stcChallengesUrl(RenvevanUrls.getVersion()), page, FbApplication.getSessionManager().getPlatform(), null, null, selectionsToMap());
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            Disposable d = (Disposable) call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<BestValuesResponse>(true) {
                @Override
                public void onNext(BestValuesResponse result) {
                    // A result that arrives after unregisterScreen is dropped.
                    if (view == null)  {
                        return;
                    }

                    view.showItems(toItemList(result.getItems()));
                }
            });
            RxHelper.addDisposable(d);
        }
    }

    /**
     * Maps each selection's key to its getLeagueId value; if two selections share a key, the later
     * one in the list wins, and an empty list gives an empty map.
     */
    private Map<String, String> selectionsToMap() {
        Map<String, String> params = new HashMap<>();
        for (FilterParam selected : selections) {
            params.put(selected.getKey(), selected.getLeagueId());
        }
        return params;
    }

    /**
     * Wraps each challenge in an SbcBestValueModel in list order; a null list gives an empty list.
     */
    private List<Countable> toItemList(List<SbcChallengeData> squadChallenges) {
        List<Countable> result = new ArrayList<>();
        if (squadChallenges != null) {
            for (int i = 0; i < squadChallenges.size(); i++) {
                result.add(new SbcBestValueModel(squadChallenges.get(i)));
            }
        }
        return result;
    }

    /**
     * Registers on the event bus before storing the view; unregisterScreen undoes both.
     */
    public void attachView(SbcBestValueView view) {
        super.registerEventBus();
        this.view = view;
    }

    /**
     * Even when the category id finds no match and nothing is added, an attached view is cleared
     * and reloaded from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterPickedEvent event) {
        FilterParam selection = findCategory(categories, event.getCategoryId());
        addOrReplaceSelection(selection);
        if (view != null) {
            view.clearItems();
            loadPage(1);
        }
    }

    /**
     * Pairs the returned challenges with the sticky SbcSelectedEvent and opens the top-squads
     * screen for the matching challenge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcChallengesReturnedEvent event) {
        if (view == null) {
            return;
        }

        // An inactive view drops the pending selection, so it is not acted on later.
        if (!view.isActive()) {
            AppServices.removeStickyEvent(SbcSelectedEvent.class);
            return;
        }

        SbcSelectedEvent result = AppServices.getComponent(SbcSelectedEvent.class);
        if (result == null || event.getChallenges() == null || event.getChallenges().size() == 0) {
            return;
        }

        Long challengeId = result.getChallengeId();
        SbcSetResponse set = new SbcSetResponse(result.getSetId(), result.getSetName(), result.getSetImage());
        // The sticky event is removed before the search, so a given selection is handled once
        // whether or not a challenge matches.
        AppServices.removeStickyEvent(SbcSelectedEvent.class);

        for (ChallengeData challenge : event.getChallenges()) {
            if (challengeId.equals(challenge.getId())) {
                openTopSquads(set, challenge);
                return;
            }
        }

        // Reached only when no returned challenge has the selected id.
        AppServices.register(new ErrorEvent(R.string.common_error, 268));
    }

    /**
     * Refreshes only when isCurrentActivity reports SbcBestValueFragment and a view is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent2 event) {
        if (isCurrentActivity(SbcBestValueFragment.class)) {
            if (view != null) {
                view.refresh();
            }
        }
    }

    /**
     * The target fragment receives the challenge and the set as parcelables under the keys
     * "KEY_ITEM_CHALLENGE" and "KEY_ITEM_SET".
     */
    private void openTopSquads(SbcSetResponse set, ChallengeData challenge) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_ITEM_CHALLENGE", challenge);
        bundle.putParcelable("KEY_ITEM_SET", set);
        AppServices.register(new FragmentRequest(SbcTopSquadsFragment.class, bundle));
    }

    /**
     * Starts the pricing chain: sets by id, then searchSquadByName, then fetchPriceDetails, then
     * loadBestValues, then showBestValueDialog; it needs a non-null set id and challenge id.
     */
    public void loadBestValuesForCategory(SbcChallengeData category, List<PricePoint> pricePoints) {
        if (category == null || category.getSetId() == null || category.getChallengeId() == null) {
            return;
        }

        requestPlayerRefresh();
        Observable<List<SbcSetResponse>> call = sbcApi.getSets(RenvevanUrls.allSbcSetsByIdsUrl(RenvevanUrls.getVersion()), "ALL", category.getSetId());
        if (checkConnectionPanel()) {
            Disposable d = (Disposable) call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<List<SbcSetResponse>>(true) {
                @Override
                public void onNext(List<SbcSetResponse> result) {
                    // An empty list or a detached view stops the chain here.
                    if (result.isEmpty() || view == null) {
                        return;
                    }

                    SbcSetResponse set = searchSquadByName(result, category.getSetId());
                    if (set != null) {
                        fetchPriceDetails(set, category.getChallengeId(), pricePoints);
                    }
                }
            });
            RxHelper.addDisposable(d);
        }
    }

    /**
     * Despite its name, this matches by id through ViewUtils3.textEquals and returns the first
     * hit, or null.
     */
    private SbcSetResponse searchSquadByName(List<SbcSetResponse> squads, String id) {
        if (squads == null || id == null) {
            return null;
        }

        for (SbcSetResponse squad : squads) {
            if (ViewUtils3.textEquals(squad.getId(), id)) {
                return squad;
            }
        }
        return null;
    }

    /**
     * Loads every challenge of the set so the dialog can total their prices.
     */
    private void fetchPriceDetails(final SbcSetResponse set, final String challengeId, final List<PricePoint> pricePoints) {
        if (set == null || challengeId == null) {
            return;
        }

        Observable<ChallengesResponse> call = sbcApi.getChallengesBySet(RenvevanUrls.challengesBySetIdUrl(RenvevanUrls.getVersion()), String.valueOf(set.getId()));
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            Disposable d = (Disposable) call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<ChallengesResponse>(true) {
                @Override
                public void onNext(ChallengesResponse result) {
                    if (view == null || result.getChallenges() == null) {
                        return;
                    }

                    // challengeId is passed as squadName, which showBestValueDialog uses to find
                    // the chosen challenge among the set's challenges.
                    loadBestValues(set, result.getChallenges(), challengeId, pricePoints);
                }
            });
            RxHelper.addDisposable(d);
        }
    }
}
