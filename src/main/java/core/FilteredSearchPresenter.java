/*
 * Sends player searches, either by a filter map with a page number or by a typed name. The player
 * search URL or the evolution search URL is chosen by asking the attached view. Each response is
 * turned into SearchPlayerItem rows on the main thread. Page 1 replaces the view's list and later
 * pages go to onPageLoaded.
 */
package core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.BasePresenter;
import app.core.Countable;
import app.core.Observable;
import app.core.PlayerService;
import app.core.RenvevanUrls;
import app.core.RxHelper;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.SearchPlayerItem;
import app.core.SearchPlayersResponse;

/**
 * Searches the players for the filters a screen opened this list with, or for a typed name, for
 * one version; page 1 replaces the list and later pages extend it.
 */
public class FilteredSearchPresenter extends BasePresenter {

    private FilteredSearchView view;
    /**
     * One API service is created per presenter and reused for every request.
     */
    private final PlayerService searchService = ApiClient3.getApi().create(PlayerService.class);

    public void attachView(FilteredSearchView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    private String url(String year) {
        // The evolution URL is used only while a view is attached and reports isForEvolution; with
        // no view the plain search URL is used.
        return view != null && view.isForEvolution() ? RenvevanUrls.getEvoSearchUrl(year) : RenvevanUrls.getSearchUrl(year);
    }

    private static String orVersion(String year) {
        // A null year falls back to the current version, which is then used both for the URL and
        // as a request argument.
        return year == null ? RenvevanUrls.getVersion() : year;
    }

    public void loadPage(Map<String, String> filters, String year, int page) {
        String version = orVersion(year);
        // A null filter map is sent as an empty one; the page number goes both into the request
        // and to run, which decides replace or append.
        run(searchService.searchPlayers(url(version), version, filters == null ? new HashMap<String, String>() : filters, page), page);
    }

    public void searchPlayers(String name, String year) {
        String version = orVersion(year);
        // Name searches always ask for page 1, so their results replace the list.
        run(searchService.searchPlayers(url(version), version, name, 1), 1);
    }

    private void run(Observable<SearchPlayersResponse> request, final int page) {
        // With no connection, checkConnectionPanel returns false and the request is never
        // subscribed.
        if (checkConnectionPanel()) {
            RxHelper.subscribe(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SearchPlayersResponse>(false) {
                @Override
                public void onNext(SearchPlayersResponse response) {
                    // A response arriving after unregisterScreen cleared the view is dropped.
                    if (view == null) return;
                    List<Countable> items = new ArrayList<>();
                    // A response without players still reaches the view as an empty list, so page
                    // 1 then clears it.
                    if (response.getPlayers() != null) {
                        for (SearchPlayer player : response.getPlayers()) {
                            items.add(new SearchPlayerItem(player));
                        }
                    }
                    if (page == 1) {
                        view.setItems(items);
                    } else {
                        view.onPageLoaded(items);
                    }
                }
            }));
        }
    }
}
