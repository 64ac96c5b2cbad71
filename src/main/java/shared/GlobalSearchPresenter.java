/*
 * Drives the global search screen from events. A sticky QueryHolder sets the query. An empty query
 * hands a SearchPlayersRequest to AppServices and shows the watched players that a
 * GetWatchedPlayersReturnedEvent carries. A non-empty query runs a paged name search. page holds
 * the last page asked for: loadData resets it to 1, loadMore advances it, and a failed or offline
 * request rolls it back. The view from attachView is the only output, and it is null once the
 * screen unregisters.
 */
package shared;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.AppServices;
import app.core.BasePresenter;
import app.core.Observable;
import app.core.PlayerSearchResponse;
import app.core.PlayerSearchView;
import app.core.PlayerService;
import app.core.PreferencesManager;
import app.core.QueryHolder;
import app.core.RenvevanUrls;
import app.core.RxHelper;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.SearchPlayersRequest;
import app.core.SquadMapper;
import app.core.GetWatchedPlayersReturnedEvent;

/**
 * Presenter of the global search: without a query it lists the recently watched players; a query
 * typed in the top bar searches the players by name, page by page.
 */
public class GlobalSearchPresenter extends BasePresenter {

    public static final int MODE_LIST = 1;

    private PlayerSearchView view;
    private String query;
    /**
     * The last page requested, counted from 1.
     */
    private int page = 1;
    private final PlayerService searchService = ApiClient3.getApi().create(PlayerService.class);

    public void attachView(PlayerSearchView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * The search lists its results as players list rows.
     */
    public int getListMode() {
        return MODE_LIST;
    }

    public void loadData() {
        if (query == null || query.isEmpty()) {
            AppServices.register(new SearchPlayersRequest(false));
        } else {
            page = 1;
            search();
        }
    }

    public void loadMore() {
        if (query == null || query.isEmpty()) return;
        page++;
        search();
    }

    public void clearRecentPlayers() {
        PreferencesManager.saveWatchedPlayers(new ArrayList<SearchPlayer>());
        AppServices.register(new SearchPlayersRequest(true));
    }

    private void search() {
        // The page is captured so the callbacks know which page they answer, even if loadMore
        // moves page in the meantime.
        final int requested = page;
        String year = FbApplication.getInstance().getCurrentScreenYear();
        // With no screen year, RenvevanUrls.getVersion() is used as the year.
        if (year == null) year = RenvevanUrls.getVersion();
        Observable<PlayerSearchResponse> request = searchService.searchPlayersFiltered(year, query, year, String.valueOf(requested), null, null, null);
        if (checkConnectionPanel()) {
            if (view != null) view.setLoading(true);
            RxHelper.subscribe(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PlayerSearchResponse>(false) {
                @Override
                public void onNext(PlayerSearchResponse response) {
                    if (view == null) return;
                    List<SearchPlayer> players = response.getPlayers() == null ? new ArrayList<SearchPlayer>() : SquadMapper.toSearchPlayers(response.getPlayers());
                    view.setLoading(false);
                    view.setResultCount(response.getTotalCount());
                    // Page 1 replaces the shown list; later pages are appended to it.
                    if (requested == 1) {
                        view.showPlayers(players);
                    } else {
                        view.appendPlayers(players);
                    }
                    view.onLoadComplete();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Rolls back only if no newer page was asked for since. For example, if
                    // loadMore to page 3 fails while page is still 3, page goes back to 2, so the
                    // next loadMore asks for 3 again. Page 1 is never rolled back.
                    if (requested > 1 && page == requested) page--;
                    if (view == null) return;
                    view.setLoading(false);
                    view.onLoadComplete();
                }
            }));
        } else if (requested > 1 && page == requested) {
            page--;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(QueryHolder event) {
        // Without a view, the query is ignored and the previous one is kept.
        if (view == null) return;
        query = event.getValue();
        if (query == null || query.isEmpty()) {
            view.clearResults();
        }
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetWatchedPlayersReturnedEvent event) {
        // While a query is active, the watched players would overwrite the search results, so they
        // are ignored.
        if (view == null || (query != null && !query.isEmpty())) return;
        view.showPlayers(event.getItems() == null ? new ArrayList<SearchPlayer>() : event.getItems());
    }
}
