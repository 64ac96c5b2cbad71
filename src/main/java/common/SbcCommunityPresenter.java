/*
 * Lists pages of community SBC solution squads, narrowed by a list of chips. Each filter method
 * opens a picker through an AppServices event, and putFilter puts the pick back, keeping one chip
 * per class. loadPage turns the chips into request parameters. narrow seeds set and challenge
 * chips that carry only ids, and the first page loaded after it fills in their names. The view
 * must be attached before loading; once it is detached, results and picks redraw nothing.
 */
package common;

import android.os.Handler;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.sbc_community.dialogs.set_challenges.SetsChallengesDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AddPlayerEvent;
import app.core.ApiClient3;
import app.core.AppServices;
import app.core.BasePresenter;
import app.core.ChallengeFilterItem;
import app.core.ChallengeParam;
import app.core.ChemistryFilterItem;
import app.core.Countable;
import app.core.FilterParam;
import app.core.MySquadsChemistryEvent;
import app.core.MySquadsRatingEvent;
import app.core.PlayerCardRecord;
import app.core.PlayersFilter;
import app.core.PremiumUtils;
import app.core.PriceFilter;
import app.core.RatingFilter;
import app.core.RenvevanUrls;
import app.core.SafeObserver;
import app.core.SbcApi;
import app.core.SbcCommunityItem;
import app.core.SbcCommunityPricePresetsEvent;
import app.core.SbcCommunityResponse;
import app.core.SetChallengeFilterItem;
import app.core.SetIdFilterItem;
import app.core.SetItem;
import app.core.ShowToast24Event;
import app.core.ViewUtils3;
import app.core.Schedulers;
import app.core.Disposable;
import app.core.AndroidSchedulers;

/**
 * Presenter of the SBC community solutions: pages of solution squads narrowed by the chips (set,
 * challenge, price, rating, chemistry, players), one chip per kind.
 */
public class SbcCommunityPresenter extends BasePresenter {

    /**
     * Number of solutions asked for per page.
     */
    private static final int PAGE_SIZE = 20;

    private SbcCommunityView view;
    private final SbcApi api = ApiClient3.getApi().create(SbcApi.class);
    /**
     * Chips are held in the order they were added; putFilter moves a replaced kind to the end.
     */
    private final List<FilterParam> filters = new ArrayList<>();
    // The set and the challenge handed in, until the first page names their chips
    private SetItem narrowedSet;
    private ChallengeParam narrowedChallenge;

    public void attachView(SbcCommunityView view) {
        this.view = view;
        registerEventBus();
    }

    public void detachView() {
        unregisterScreen();
        view = null;
    }

    public void loadPage(int page) {
        if (view == null || !checkConnectionPanel()) {
            return;
        }
        view.showProgress();
        Map<String, String> params = new HashMap<>();
        // Each chip adds one key and value; if two chips shared a key, only the later one's value
        // would be sent.
        for (FilterParam filter : filters) {
            params.put(filter.getKey(), filter.getLeagueId());
        }
        disposables.add((Disposable) api.getSbcCommunity(RenvevanUrls.communitySquadsUrl(RenvevanUrls.getVersion()), page, PAGE_SIZE, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SbcCommunityResponse>(true) {
            @Override
            public void onNext(SbcCommunityResponse response) {
                if (view == null) {
                    return;
                }
                // The progress shown above is hidden here, once a response reaches an attached
                // view.
                view.hideProgress();
                if (nameNarrowed(response.getData())) {
                    showFilters();
                    return;
                }
                List<Countable> rows = new ArrayList<>();
                if (response.getData() != null) {
                    for (PlayerCardRecord record : response.getData()) {
                        rows.add(new SbcCommunityItem(record));
                    }
                }
                // For users without premium, ad rows are mixed into the results before they are
                // shown.
                if (!PremiumUtils.isPremium()) {
                    rows = ViewUtils3.addAdItems(rows, 2, 2, 2, 8, 0, true);
                }
                view.showResults(rows);
            }
        }));
    }

    /**
     * Narrows to the set and the challenge handed in (either may be null); their chips show once
     * the first page names them.
     */
    public void narrow(String setId, String challengeId) {
        // The chips hold these same SetItem and ChallengeParam objects, so naming them later in
        // nameNarrowed renames the chips without rebuilding them; no chips are drawn yet.
        if (setId != null) {
            narrowedSet = new SetItem();
            narrowedSet.setId(setId);
            filters.add(new SetIdFilterItem(narrowedSet));
        }
        if (challengeId != null) {
            narrowedChallenge = new ChallengeParam();
            narrowedChallenge.setId(challengeId);
            filters.add(new ChallengeFilterItem(narrowedChallenge));
        }
    }

    /**
     * Names the handed-in set and challenge from the first solution listed (their ids when none
     * is); true when there was one to name.
     */
    private boolean nameNarrowed(List<PlayerCardRecord> records) {
        // Only the first response after narrow does the naming: both fields are cleared at the
        // end, so later pages return false.
        if (narrowedSet == null && narrowedChallenge == null) {
            return false;
        }
        // An empty or missing page names the set and the challenge by their ids instead.
        PlayerCardRecord first = records != null && !records.isEmpty() ? records.get(0) : null;
        if (narrowedSet != null) {
            narrowedSet.setName(first != null ? first.getSetName() : narrowedSet.getId());
        }
        if (narrowedChallenge != null) {
            narrowedChallenge.setName(first != null ? first.getChallengeName() : narrowedChallenge.getId());
        }
        narrowedSet = null;
        narrowedChallenge = null;
        return true;
    }

    /**
     * The chip was removed: its narrowing goes.
     */
    public void applyFilter(Object filter) {
        // Removal goes by equals on the object the chip gave back. An object not in the list
        // leaves the list as it was, and the chips are redrawn either way.
        filters.remove(filter);
        showFilters();
    }

    public void clearFilters() {
        filters.clear();
        showFilters();
    }

    private void showFilters() {
        if (view != null) {
            view.showFilters(filters);
        }
    }

    /**
     * A new chip replaces the one of its kind and goes last.
     */
    private void putFilter(FilterParam filter) {
        // Kinds are compared by exact class name, so a price chip replaces only a price chip. The
        // break right after removing stops the loop from stepping on over the list it just
        // changed.
        for (FilterParam item : filters) {
            if (item.getClass().getName().equals(filter.getClass().getName())) {
                filters.remove(item);
                break;
            }
        }
        filters.add(filter);
        showFilters();
    }

    private FilterParam findFilter(Class<?> type) {
        for (FilterParam item : filters) {
            // The match is on the exact class, so a subclass of the asked type is not found.
            if (item.getClass().getName().equals(type.getName())) {
                return item;
            }
        }
        return null;
    }

    public void filterSets() {
        AppServices.register(new SetChallengeFilterItem(171, null, selection -> {
            // A null pick leaves the chips as they were.
            if (selection != null) {
                putFilter(selection);
            }
        }));
    }

    public void filterChallenges() {
        AppServices.register(new SetChallengeFilterItem(635, null, selection -> {
            if (selection != null) {
                putFilter(selection);
            }
        }));
    }

    public void filterPrice() {
        PriceFilter current = (PriceFilter) findFilter(PriceFilter.class);
        // The current price chip's bounds seed the picker, or null when there is none; the pick
        // becomes a new chip 300 ms later through a Handler.
        AppServices.register(new SbcCommunityPricePresetsEvent(current != null ? current.getMinPrice() : null, current != null ? current.getMaxPrice() : null,
                (minPrice, maxPrice) -> new Handler().postDelayed(() -> putFilter(new PriceFilter(minPrice, maxPrice)), 300)));
    }

    public void filterRating() {
        RatingFilter current = (RatingFilter) findFilter(RatingFilter.class);
        // Without a rating chip the picker opens on the full 40 to 99 span; with one, its stored
        // string bounds are turned back into ints.
        int min = current != null ? ViewUtils3.toInt(current.getMinRating()) : 40;
        int max = current != null ? ViewUtils3.toInt(current.getMaxRating()) : 99;
        AppServices.register(new MySquadsRatingEvent(min, max, (minRating, maxRating) ->
                new Handler().postDelayed(() -> putFilter(new RatingFilter(String.valueOf(minRating), String.valueOf(maxRating))), 300)));
    }

    public void filterChemistry() {
        ChemistryFilterItem current = (ChemistryFilterItem) findFilter(ChemistryFilterItem.class);
        int min = current != null ? ViewUtils3.toInt(current.getMin()) : 0;
        // Without a chemistry chip the picker opens on 0 to 33.
        int max = current != null ? ViewUtils3.toInt(current.getMax()) : 33;
        AppServices.register(new MySquadsChemistryEvent(309, min, max, (minValue, maxValue) ->
                new Handler().postDelayed(() -> putFilter(new ChemistryFilterItem(String.valueOf(minValue), String.valueOf(maxValue))), 300)));
    }

    /**
     * At most two players narrow the solutions; a third is refused with a toast.
     */
    public void filterPlayers() {
        AppServices.register(new AddPlayerEvent(986, RenvevanUrls.getVersion(), player -> {
            if (player == null) {
                return;
            }
            PlayersFilter current = (PlayersFilter) findFilter(PlayersFilter.class);
            // The chip's list is copied, so the chip on screen stays unchanged until putFilter
            // swaps in the new one.
            ArrayList<SearchPlayer> players = current != null ? new ArrayList<>(current.getList()) : new ArrayList<>();
            // With one player chosen, a second pick gives a chip holding both; with two already
            // chosen, a third pick shows the toast and the chips stay as they are.
            if (players.size() >= 2) {
                AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.community_squads_no_more_players_error), 431));
                return;
            }
            players.add(player);
            putFilter(new PlayersFilter(players));
        }));
    }
}
