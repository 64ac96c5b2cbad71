/*
 * attachView must come first: it stores the view and registers on the event bus, and load does
 * nothing while no view is set. searchPlayers resets query, year and page and asks for page 1, and
 * loadNextPage moves page on and asks again. load routes the first page to showSubstitutes and
 * later pages to showPlayers, and it moves page back when a later page cannot be sent or fails.
 * unregisterScreen clears the view, so answers that arrive afterwards are dropped.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Searches the players the evolution builder can start from, by name and game year, a page at a
 * time; before a search it shows the recently viewed players.
 */
public class EvoBuilderSearchPresenter extends BaseScreen {

    private EvoBuilderSearchView view;
    /**
     * Created once per presenter from the shared client. The name search uses its address-taking
     * searchEvoPlayers overload.
     */
    private EvoBuilderApi repository = ApiClient3.getApi().create(EvoBuilderApi.class);
    /**
     * Null until the first searchPlayers call; loadNextPage does nothing while it is null.
     */
    private String query;
    private String year;
    /**
     * Counted from 1. load undoes an increment it could not send, and onError undoes one whose
     * request failed.
     */
    private int page = 1;

    public void attachView(EvoBuilderSearchView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * The false argument goes straight to PreferencesManager. The players go to showReserves and
     * are dropped if the view was detached first.
     */
    public void loadRecentlyViewed() {
        PreferencesManager.loadWatchedPlayers(new PreferencesManager.WatchedPlayersCallback() {
            @Override
            public void onLoaded(ArrayList<SearchPlayer> players) {
                if (view != null) {
                    view.showReserves(toItems(players));
                }
            }
        }, false);
    }

    public void searchPlayers(String text, String year) {
        this.query = text;
        // the dialog passes the year's label ("EA FC 26"); the URL takes its code
        this.year = year == null || year.isEmpty() ? RenvevanUrls.getVersion() : ViewUtils3.toYearValue(year);
        // A new search always restarts at page 1, which load treats as the cue to show the spinner
        // and fill a fresh list.
        this.page = 1;
        load();
    }

    public void loadNextPage() {
        if (query == null) {
            return;
        }
        page++;
        load();
    }

    private void load() {
        if (view == null || !checkConnectionPanel()) {
            // Example: offline, loadNextPage moved page from 2 to 3; this puts it back to 2, so
            // the next try asks for page 3 again.
            if (page > 1) {
                page--;
            }
            return;
        }
        // Captured because page can change before the answer arrives, so the callbacks decide
        // first or later page from this copy.
        final int requested = page;
        if (requested == 1) {
            view.showLoading();
        }
        disposables.add(repository.searchEvoPlayers(RenvevanUrls.filteredEvoPlayersUrl(year), year,
                        Collections.singletonMap("name", query), requested)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<SearchPlayersResponse>(false) {
                    @Override
                    public void onNext(SearchPlayersResponse response) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        view.hidePagination();
                        List<SearchPlayer> players = response.getPlayers();
                        if (players != null) {
                            for (SearchPlayer player : players) {
                                // Each player gets the year code this search used, overwriting any
                                // year it came with.
                                player.setYear(year);
                            }
                        }
                        if (requested == 1) {
                            view.showSubstitutes(toItems(players));
                        } else {
                            view.showPlayers(toItems(players));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.hideLoading();
                            // A failed first page only hides the spinner. A failed later page
                            // rolls page back and shows the error, so the same page can be asked
                            // for again.
                            if (requested > 1) {
                                page--;
                                view.showError();
                            }
                        }
                    }
                }));
    }

    /**
     * Wraps each player as a SearchPlayerItem. A null list gives an empty list, so the view never
     * receives null.
     */
    private static List<Countable> toItems(List<SearchPlayer> players) {
        List<Countable> items = new ArrayList<>();
        if (players != null) {
            for (SearchPlayer player : players) {
                items.add(new SearchPlayerItem(player));
            }
        }
        return items;
    }
}
