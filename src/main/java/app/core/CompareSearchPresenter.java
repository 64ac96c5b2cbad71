package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the player search that adds a player to the compare screen: before a query it shows
 * the recently watched players; a query searches the players of the chosen year by name, page by
 * page (release loads the next page).
 */
public class CompareSearchPresenter extends BasePresenter {

    private CompareSearchView view;
    private final PlayerService searchService = ApiClient3.getApi().create(PlayerService.class);
    private String query;
    private String year;
    private boolean evolution;
    private int page = 1;

    public void attachView(CompareSearchView view) {
        this.view = view;
        super.registerEventBus();
    }

    /**
     * Results are shown as a list (1) with a header row and ad places.
     */
    public int getViewMode() {
        return 1;
    }

    /**
     * Shows the recently watched players until a query is typed.
     */
    public void start() {
        PreferencesManager.loadWatchedPlayers(new PreferencesManager.WatchedPlayersCallback() {
            @Override
            public void onLoaded(ArrayList<SearchPlayer> players) {
                if (view == null) return;
                List<Countable> items = new ArrayList<>();
                if (players != null) {
                    for (SearchPlayer player : players) {
                        items.add(new SearchPlayerItem(player));
                    }
                }
                view.onRecentResults(items);
            }
        }, false);
    }

    public void search(String query, String year, boolean evolution) {
        this.query = query;
        this.year = year == null ? RenvevanUrls.getVersion() : year;
        this.evolution = evolution;
        this.page = 1;
        if (view != null) {
            view.setQuery(query);
            view.setSearchActive(true);
        }
        load();
    }

    /**
     * Loads the next page of the current query.
     */
    public void release() {
        if (query == null || (view != null && view.isLoading())) return;
        page++;
        load();
    }

    private void load() {
        final int requested = page;
        final String requestedQuery = query;
        if (view != null) {
            view.showLoading();
        }
        Observable<PlayerSearchResponse> request = searchService.searchPlayersFiltered(year, query, year, String.valueOf(requested), evolution ? "evolution" : null, null, null);
        if (checkConnectionPanel()) {
            RxHelper.subscribe(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PlayerSearchResponse>(false) {
                @Override
                public void onNext(PlayerSearchResponse response) {
                    // A page for a query typed over in the meantime is dropped.
                    if (view == null || !requestedQuery.equals(query)) return;
                    List<SearchPlayer> players = response.getPlayers() == null ? new ArrayList<SearchPlayer>() : SquadMapper.toSearchPlayers(response.getPlayers());
                    view.onLoadStart();
                    if (requested == 1) {
                        view.onSearchResults(players);
                    } else {
                        view.onPlayersLoaded(players);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (requested > 1 && page == requested && requestedQuery.equals(query)) page--;
                    if (view != null) view.onLoadStart();
                }
            }));
        } else {
            if (requested > 1 && page == requested) page--;
            if (view != null) view.onLoadStart();
        }
    }

    public void destroy() {
        unregisterScreen();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * A player was picked (SearchPlayerActions): the search screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseSearchEvent event) {
        if (view != null && GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }
}
