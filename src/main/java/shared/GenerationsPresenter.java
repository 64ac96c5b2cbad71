/*
 * Fetches all versions of one player, regroups their cards by year and turns the groups into the
 * rows of a GenerationsView. loadGenerations starts the request on the io scheduler. On the main
 * thread, toGroups copies each card into a PlayerItem and buckets it by year. showGenerations then
 * lays out each year as a header row followed by rows of up to three cards, and picks each year's
 * top-rated card for the graph. The view set by attach is the only state the callbacks read, and
 * detach clears it so that a late response draws nothing.
 */
package shared;

import com.renvevan.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.BasePresenter;
import app.core.CardVersionGroup;
import app.core.Disposable;
import app.core.JsonMapper;
import app.core.JsonReader3;
import app.core.PlayerInformationData;
import app.core.PlayerService;
import app.core.ResponseParser;
import app.core.SafeObserver;
import app.core.Schedulers;
import x.ChemistryItem;

/**
 * Loads every version of a player across the years (the generations screens' request) and hands
 * the screen one header row and rows of three cards per year, and the best card of each year for
 * the rating graph.
 */
public class GenerationsPresenter extends BasePresenter {

    private GenerationsView view;
    /**
     * Created on the first load and reused by later loads.
     */
    private PlayerService repository;

    public void attach(GenerationsView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detach() {
        view = null;
        super.detach();
    }

    public void loadGenerations(String playerId) {
        // A null id, or a false result from checkConnectionPanel, ends the load with no request
        // and no view update.
        if (playerId == null || !checkConnectionPanel()) {
            return;
        }
        if (repository == null) {
            repository = ApiClient3.getApi().create(PlayerService.class);
        }
        disposables.add((Disposable) repository.getPlayerVersions(playerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<JsonReader3>(false) {
                    @Override
                    public void onNext(JsonReader3 body) {
                        showGenerations(toGroups(ResponseParser.toVersionGroups(body)));
                    }
                }));
    }

    private static List<GenerationGroup> toGroups(List<CardVersionGroup> versions) {
        JsonMapper mapper = new JsonMapper();
        Map<String, GenerationGroup> byYear = new LinkedHashMap<>();
        if (versions != null) {
            for (CardVersionGroup version : versions) {
                if (version == null || version.getCards() == null) {
                    continue;
                }
                for (PlayerInformationData card : version.getCards()) {
                    if (card == null) {
                        continue;
                    }
                    // The card is copied into a PlayerItem by a JSON round trip through
                    // JsonMapper, starting from its SearchPlayer form.
                    PlayerItem player = mapper.fromJson(mapper.toJson(card.toSearchPlayer()), PlayerItem.class);
                    // Years keep the order in which their first card arrives, because
                    // LinkedHashMap keeps insertion order; for example, cards of 24, 23, 24 give
                    // group 24 (two cards) and then group 23 (one card).
                    GenerationGroup group = byYear.get(player.getYear());
                    if (group == null) {
                        group = new GenerationGroup();
                        group.setYear(player.getYear());
                        group.setPlayers(new ArrayList<>());
                        byYear.put(player.getYear(), group);
                    }
                    group.getPlayers().add(player);
                }
            }
        }
        return new ArrayList<>(byYear.values());
    }

    private void showGenerations(List<GenerationGroup> groups) {
        // A response that arrives after detach is dropped here.
        if (view == null) {
            return;
        }
        List<ChemistryItem> items = new ArrayList<>();
        List<PlayerItem> best = new ArrayList<>();
        for (GenerationGroup group : groups) {
            // get(0) cannot fail, because toGroups creates a group only while adding its first
            // card, so no group is empty.
            items.add(new GenerationYearItem(group.getYear(), group.getPlayers().size(), false,
                    group.getPlayers().get(0).getShortName()));
            GenerationPitchRow row = null;
            PlayerItem top = null;
            for (PlayerItem player : group.getPlayers()) {
                // A new row starts at the first card and whenever the current row already has its
                // third card; for example, seven cards give rows of 3, 3 and 1.
                if (row == null || row.getThirdPlayer() != null) {
                    row = new GenerationPitchRow(null);
                    items.add(row);
                }
                if (row.getFirstPlayer() == null) {
                    row.setFirstPlayer(player);
                } else if (row.getSecondPlayer() == null) {
                    row.setSecondPlayer(player);
                } else {
                    row.setThirdPlayer(player);
                }
                // The strict greater-than keeps the earliest card when ratings are equal.
                if (top == null || Utils.parseIntSafe(player.getRating()) > Utils.parseIntSafe(top.getRating())) {
                    top = player;
                }
            }
            best.add(top);
        }
        view.showItems(items);
        view.showGraphPlayers(best);
    }
}
