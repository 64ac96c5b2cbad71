/*
 * Presenter for an evolution player list that fetches either the user's own or their saved
 * evolutions page by page and pushes the resulting rows into an attached EvolutionPlayersView.
 * attachView stores the view and registers for event-bus events, unregisterScreen drops it, and
 * each callback checks the view for null so that late network results are discarded. A
 * selection-change event triggers a fresh page-1 request, and a clear event empties the view.
 * Responses become three-across rows or single rows depending on whether the view is already
 * empty, and are then paginated by page number.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvolutionHubPresenter extends BasePresenter {
    private EvolutionPlayersView view;
    private final EvoBuilderApi repository;


    public EvolutionHubPresenter() {
        this.repository = ApiClient3.getApi().create(EvoBuilderApi.class);

    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Dropping the reference keeps in-flight responses from updating a screen that has gone
        // away.
        view = null;
    }

    public void requestEvolution(int id, int page, String platform) {

        // Nothing is posted or requested unless hasSquadLoaded() returns true.
        if (FbApplication.getDataController().hasSquadLoaded()) {

            // The first page and later pages announce different request events before the fetch
            // starts.
            if (page == 1) {
                AppServices.register(new SbcFavoriteRequestEvent());
            } else {
                AppServices.register(new EvoHubRequestEvent());
            }


            Observable<EvoBuilderResponse> requestObservable;
            String event;
            // 550 is the list of the user's own evolutions
            if (id == 550) {

                // The platform argument only shapes the URL; the request's platform parameter
                // comes from the data controller.
                requestObservable = repository.fetchMyEvolutions(RenvevanUrls.myEvolutionsListUrl(platform), FbApplication.getDataController().getPlatform(), page);
                event = "Builder_Select_Player_has_my_evo";

            } else {
                requestObservable = repository.fetchSavedEvolutions(RenvevanUrls.savedEvolutionsListUrl(platform), FbApplication.getDataController().getPlatform(), page);
                event = "Builder_Select_Player_has_saved_evo";
            }


            // Runs before the connection check, so it happens even when no request is then sent.
            requestPlayerRefresh();
            if (checkConnectionPanel()) {
                // The request runs on the IO scheduler and its result is delivered on the Android
                // main thread, where the view can be touched.
                RxHelper.subscribe(requestObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SafeObserver<EvoBuilderResponse>(true) {
                            @Override
                            public void onNext(EvoBuilderResponse evoBuilderResponse) {
                                // A response without data is routed to onError instead of reaching
                                // the view.
                                if (evoBuilderResponse.getData() != null) {
                                    if (evoBuilderResponse.getData().getPlayers() != null && !evoBuilderResponse.getData().getPlayers().isEmpty()) {
                                        // The tracking event, whose name was chosen above from the
                                        // list type, is sent only when the page has at least one
                                        // player.
                                        AppServices.register(new TrackCommonEvent(event));
                                    }
                                    if (view != null) {
                                        // Page 1 results go to addItems; any other page goes to
                                        // setItems.
                                        if (page == 1) {
                                            view.addItems(buildPlayerItems(PremiumUtils.toSearchPlayers(evoBuilderResponse.getData().getPlayers()), view.hasMore(), page));
                                        } else {
                                            view.setItems(buildPlayerItems(PremiumUtils.toSearchPlayers(evoBuilderResponse.getData().getPlayers()), view.hasMore(), page));
                                        }
                                    }
                                } else {
                                    onError(new Throwable());
                                }
                            }
                        }));
            }

        }


    }

    public void showLoginRequired() {
        AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getLocalizedString(R.string.evolution_hub_have_to_login), null, FbApplication.getDataController().getLocalizedString(R.string.evolution_hub_login_title)));
    }

    public void attachView(EvolutionPlayersView view) {
        this.view = view;
        // The view is stored before registering, so events delivered right away find it.
        super.registerEventBus();
    }

    /**
     * Returns an empty list when no view is attached or players is null; the hasMore that is
     * passed on is re-read from view.hasMore().
     */
    protected List<Countable> buildPlayerItems(List<SearchPlayer> players, boolean hasMore, int page) {
        if (view == null || players == null) return new ArrayList<>();
        // An empty view gets three-across rows; a view that already holds items gets one row per
        // player.
        return view.isEmpty() ? groupPlayersIntoRows(players, view.hasMore(), page) : toPlayerRows(players, view.hasMore(), page);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerSelectionChangedEvent event) {
        if (view != null) {
            view.setEnabled(event.isEnabled());
            // Reloads page 1, using the view's list type as the id and its title as the platform
            // argument.
            requestEvolution(view.getListType(), 1, view.getTitle());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListClearEvent event) {
        if (view != null) {
            view.clear();
        }
    }

    /**
     * Deals players round-robin into three columns and zips them into rows. With seven players,
     * left gets 1,4,7, centre 2,5 and right 3,6, giving rows (1,2,3), (4,5,6), (7,null,null); the
     * row count is n divided by 3, rounded up.
     */
    private List<Countable> groupPlayersIntoRows(List<SearchPlayer> players, boolean hasMore, int page) {
        List<Countable> result = new ArrayList<>();

        int columnCount = 3;

        List<SearchPlayer> leftPlayers = new ArrayList<>();
        List<SearchPlayer> centerPlayers = new ArrayList<>();
        List<SearchPlayer> rightPlayers = new ArrayList<>();

        int counter = 1;
        for (SearchPlayer player : players) {
            switch (counter) {
                case 1:
                    leftPlayers.add(player);
                    break;
                case 2:
                    centerPlayers.add(player);
                    break;
                case 3:
                    rightPlayers.add(player);
                    break;
            }
            counter++;
            if (counter == columnCount + 1) {
                counter = 1;
            }
        }

        for (int i = 0; i < leftPlayers.size(); i++) {
            result.add(new HomeThreePlayersListItem(leftPlayers.get(i), centerPlayers.size() > i ? centerPlayers.get(i) : null, rightPlayers.size() > i ? rightPlayers.get(i) : null));
        }

        // Only pages 1 and 2 go through PaginationUtils, each with its own fixed arguments; later
        // pages return the rows unchanged.
        if (page == 1) {
            return PaginationUtils.paginate(result, 2, 4, 2, 0, 20, hasMore);
        } else if (page == 2) {
            return PaginationUtils.paginate(result, 0, 4, 1, 0, 20, hasMore);
        } else {
            return result;
        }
    }

    private List<Countable> toPlayerRows(List<SearchPlayer> players, boolean hasMore, int page) {
        List<Countable> rows = new ArrayList<>();
        for (SearchPlayer player : players) {
            // A missing LC price is set to "0" on the player object itself; null players are still
            // wrapped into an item.
            if (player != null && player.getLCPrice() == null) {
                player.setLCPrice("0");
            }
            rows.add(new SearchPlayerItem(player, false));
        }

        // Only the first page goes through paginateRows; other pages return one item per player.
        if (page == 1) {
            return PaginationUtils.paginateRows(rows, 6, 9, 3, hasMore);
        } else return rows;
    }

}
