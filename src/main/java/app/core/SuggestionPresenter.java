package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import java.util.List;
import java.util.ArrayList;

/**
 * The scanner's "add missing player" screen: finds cards for a player the scan could not read. By
 * name, page by page (suggestions and the user's own search), by the ids the scan suggested, or
 * as the other versions of the card being changed. Search results go to showPlayers; suggestions
 * and other versions to appendPlayers.
 */
public class SuggestionPresenter extends BaseScreen {

    /** The server's page size for the card lists. */
    private static final int IDS_PER_REQUEST = 20;

    private SearchResultsView view;
    private final PlayerService searchService = ApiClient3.getApi().create(PlayerService.class);

    public void attachView(SearchResultsView p0) {
        super.registerEventBus();
        this.view = p0;
    }

    public void trackScreen(String p0) {
        AppServices.register(new ScreenEvent(p0));
    }

    /**
     * The other versions of the card being changed; a failure shows an empty list.
     */
    public void loadOtherVersions(String p0) {
        if (p0 == null || !checkConnectionPanel()) {
            deliverSuggestions(new ArrayList<>());
            return;
        }
        RxHelper.add((Disposable) searchService.getPlayerVersions(p0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<JsonReader3>(false) {
                    @Override
                    public void onNext(JsonReader3 response) {
                        List<PlayerInformationData> cards = new ArrayList<>();
                        List<CardVersionGroup> groups = ResponseParser.toVersionGroups(response);
                        if (groups != null) {
                            for (CardVersionGroup group : groups) {
                                if (group.getCards() != null) {
                                    cards.addAll(group.getCards());
                                }
                            }
                        }
                        deliverSuggestions(SquadMapper.toPlayerCards(cards));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        deliverSuggestions(new ArrayList<>());
                    }
                }));
    }

    public void loadSuggestions(String p0, int p1) {
        search(p0, p1, false);
    }

    /**
     * Loads the suggested cards IDS_PER_REQUEST ids at a time from index p1, adding each answer to
     * p2; the whole list goes to the view once the last ids are in. A failed request ends the
     * loading with what has arrived.
     */
    public void loadPlayersByIds(final List<String> p0, final int p1, final ArrayList<Object> p2) {
        if (p0 == null || p1 >= p0.size() || !checkConnectionPanel()) {
            deliverSuggestions(toSearchPlayers(p2));
            return;
        }
        final int end = Math.min(p1 + IDS_PER_REQUEST, p0.size());
        String ids = android.text.TextUtils.join(",", p0.subList(p1, end));
        String year = RenvevanUrls.getVersion();
        RxHelper.add((Disposable) searchService.fetchPlayersById(year, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<SearchPlayersResponse>(false) {
                    @Override
                    public void onNext(SearchPlayersResponse response) {
                        if (response.getPlayers() != null) {
                            p2.addAll(response.getPlayers());
                        }
                        loadPlayersByIds(p0, end, p2);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        deliverSuggestions(toSearchPlayers(p2));
                    }
                }));
    }

    public void searchPlayers(String p0, int p1) {
        search(p0, p1, true);
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * One page of cards by name for the current year; a failure or a missing list counts as an
     * empty page.
     */
    private void search(String query, final int page, final boolean userSearch) {
        if (query == null || !checkConnectionPanel()) {
            deliver(new ArrayList<>(), userSearch);
            return;
        }
        String year = RenvevanUrls.getVersion();
        RxHelper.add((Disposable) searchService.searchPlayersFiltered(year, query,
                        com.renvevan.FbApplication.getDataController().getVersionParam(year), String.valueOf(page), null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerSearchResponse>(false) {
                    @Override
                    public void onNext(PlayerSearchResponse response) {
                        deliver(SquadMapper.toSearchPlayers(response.getPlayers()), userSearch);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        deliver(new ArrayList<>(), userSearch);
                    }
                }));
    }

    private void deliver(List<SearchPlayer> players, boolean userSearch) {
        if (userSearch) {
            if (view != null) {
                view.showPlayers(players);
            }
        } else {
            deliverSuggestions(players);
        }
    }

    private void deliverSuggestions(List<SearchPlayer> players) {
        if (view != null) {
            view.appendPlayers(players);
        }
    }

    private static List<SearchPlayer> toSearchPlayers(List<Object> items) {
        List<SearchPlayer> players = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof SearchPlayer) {
                players.add((SearchPlayer) item);
            }
        }
        return players;
    }
}
