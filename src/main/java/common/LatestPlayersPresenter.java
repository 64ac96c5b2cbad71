/*
 * Fetches the newest players once per loadPlayers call, keeps them in players, and rebuilds the
 * shown rows from that cache whenever the colour filter changes or a response arrives. attachView
 * must run before results can show; unregisterScreen drops the view so a late response is ignored.
 */
package common;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.BasePresenter;
import x.ChemistryItem;
import app.core.PlayerService;
import app.core.RenvevanUrls;
import app.core.RxHelper;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.SearchPlayersResponse;
import app.core.ViewUtils3;

/**
 * Loads the latest (newest) players and shows those of the chosen card colour: 394 gold (rated
 * 75 and above), 535 silver (65 to 74), 638 bronze (below 65), 451 all.
 */
public class LatestPlayersPresenter extends BasePresenter {

    public static final int ALL = 451;
    public static final int GOLD = 394;
    public static final int SILVER = 535;
    public static final int BRONZE = 638;

    private LatestPlayersView view;
    private int rarityFilter = ALL;
    private List<SearchPlayer> players = new ArrayList<>();
    private final PlayerService service = ApiClient3.getApi().create(PlayerService.class);

    public void attachView(LatestPlayersView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * Refilters the cached players only; no new request is made.
     */
    public void setRarityFilter(int rarityFilter) {
        this.rarityFilter = rarityFilter;
        show();
    }

    /**
     * Example: rating 74 passes SILVER but not GOLD, 75 passes GOLD, 64 passes BRONZE; ALL or any
     * other filter value lets every rating through.
     */
    static boolean matches(int rarityFilter, int rating) {
        switch (rarityFilter) {
            case GOLD:
                return rating >= 75;
            case SILVER:
                return rating >= 65 && rating < 75;
            case BRONZE:
                return rating < 65;
            default:
                return true;
        }
    }

    private void show() {
        if (view == null) return;
        List<ChemistryItem> items = new ArrayList<>();
        for (SearchPlayer player : players) {
            // A rating that parses to 0 lands in bronze. Each row takes the view's grid mode as it
            // is at this moment.
            if (matches(rarityFilter, ViewUtils3.parseIntOrZero(player.getRating()))) {
                items.add(new LatestPlayerItem(player, view.isGridMode()));
            }
        }
        view.showItems(items);
    }

    public void loadPlayers() {
        String version = RenvevanUrls.getVersion();
        // Without a connection nothing is requested and the current rows stay.
        if (checkConnectionPanel()) {
            RxHelper.subscribe(service.searchPlayers(RenvevanUrls.newPlayersUrl(), version, new HashMap<String, String>(), 1)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<SearchPlayersResponse>(false) {
                        @Override
                        public void onNext(SearchPlayersResponse response) {
                            // A null list becomes empty, so show then clears the rows instead of
                            // failing.
                            players = response.getPlayers() == null ? new ArrayList<SearchPlayer>() : response.getPlayers();
                            show();
                        }
                    }));
        }
    }
}
