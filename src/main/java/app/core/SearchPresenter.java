package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Searches players by the name typed in the top search bar, for the selected year, and pages the
 * results into the search list. Pages are counted from 0 by the list and from 1 by the server.
 */
public class SearchPresenter extends BasePresenter {

    private SearchScreen view;
    private String query;
    private String queryYear;
    private PlayerService searchService = ApiClient3.getApi().create(PlayerService.class);

    public void attachView(SearchScreen view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    private String getYear() {
        String year = FbApplication.getInstance().getCurrentScreenYear();
        return year == null || year.isEmpty() ? RenvevanUrls.getVersion() : year;
    }

    private List<Countable> toItems(List<SearchPlayer> players) {
        List<Countable> items = new ArrayList<>();
        if (players != null) {
            for (SearchPlayer player : players) {
                items.add(new PlayerListEntry(player));
            }
        }
        return items;
    }

    /**
     * Page 0 replaces the list and turns paging on; later pages are appended. A query shorter
     * than three characters is not sent.
     */
    public void loadPage(final int page) {
        if (query == null || query.length() < 3) return;
        final String year = getYear();
        Observable<PlayerSearchResponse> request = searchService.searchPlayersFiltered(year, query, year, String.valueOf(page + 1), null, null, null);
        if (checkConnectionPanel()) {
            RxHelper.subscribe(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PlayerSearchResponse>(false) {
                @Override
                public void onNext(PlayerSearchResponse response) {
                    if (view == null) return;
                    List<Countable> items = toItems(response.getPlayers() == null ? null : SquadMapper.toSearchPlayers(response.getPlayers()));
                    if (page == 0) {
                        view.setPagingEnabled(true);
                        view.showResults(items);
                    } else {
                        view.appendResults(items);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (view == null) return;
                    if (page == 0) {
                        view.showResults(new ArrayList<Countable>());
                    } else {
                        view.appendResults(new ArrayList<Countable>());
                    }
                }
            }));
        }
    }

    public void onResultsShown() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().hideSearchProgress();
        }
    }

    public void onEmptyShown() {
        query = null;
        onResultsShown();
    }

    /**
     * The typed query: an empty one clears the list, any other (or the same one in another year)
     * starts a new search from page 0.
     * The stats calculator's list (type 612) is not the top search bar's: it takes its players
     * from PlayersLoadedEvent below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(QueryHolder event) {
        if (view == null || view.getType() == 612) return;
        if (event.value == null || event.value.isEmpty()) {
            view.showEmptyResults();
            return;
        }
        if (event.value.equals(query) && getYear().equals(queryYear)) return;
        query = event.value;
        queryYear = getYear();
        view.resetPaging();
        loadPage(0);
    }

    /**
     * The players the stats calculator's presenter found for the name typed there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayersLoadedEvent event) {
        if (view == null || view.getType() != 612) return;
        view.showResults(toItems(event.getPlayers()));
    }
}
