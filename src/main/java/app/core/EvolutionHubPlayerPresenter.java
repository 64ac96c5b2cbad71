/*
 * Fetches player lists for a hub screen and hands them to an attached view. attach must be called
 * first to join the event bus and set the view; after unregisterScreen clears it, loads and
 * callbacks return early. The view's type picks the source: type 168 loads one popular-players
 * list, and type 518 loads paged saved players, which needs a logged-in user. Responses are
 * observed on the main thread and turned into list items, one per player or rows of three when the
 * view is grouped. Event-bus events reload type 518 after login or mark a pending refresh.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class EvolutionHubPlayerPresenter extends BaseScreen implements PlayerActionDialog.PlayerActionListener {
    private EvolutionHubView mView;

    private EvoBuilderApi mApi = ApiClient3.getApi().create(EvoBuilderApi.class);

    /**
     * Set by a PendingRefreshEvent on a type-518 view and consumed by retryPendingRefresh, which
     * reloads page 1.
     */
    private boolean mFetchAgainRequested = false;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        mView = null;
    }

    /**
     * Any other type does nothing, and page is used only for type 518.
     */
    public void refreshForType(int type, int page) {
        if (type == 168) {
            loadAllPlayers();
        } else if (type == 518) {
            loadPlayersPage(page);
        }
    }

    public void loadAllPlayers() {
        if (mView == null) return;
        Observable<HubPlayersResponse> observable = mApi.getPopularPlayers(RenvevanUrls.popularEvoPlayersUrl(mView.getYear()));
        requestPlayerRefresh();
        // The request runs on the io scheduler, its result arrives on the main thread, and the
        // subscription is handed to RxHelper.addDisposable.
        RxHelper.addDisposable(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<HubPlayersResponse>(true) {
            @Override
            public void onNext(HubPlayersResponse data) {
                // The view may have been detached while the request was in flight.
                if (mView == null) return;

                ArrayList<SearchPlayer> list = new ArrayList<>();
                if (data.getData() != null && data.getData().getPlayers() != null) {
                    for (HubPlayerEntry player : data.getData().getPlayers()) {
                        if (player != null) {
                            SearchPlayer searchPlayer = player.getSearchPlayer();
                            // Each player is stamped with the view's year before items are built
                            // from it.
                            searchPlayer.setYear(mView.getYear());
                            list.add(searchPlayer);
                        }
                    }
                }
                // The whole list replaces the view's contents.
                mView.setPlayers(buildPlayerItems(list, 1));

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    // On failure the view is given an empty list.
                    mView.setPlayers(new ArrayList<>());
                }
            }
        }));
    }

    public void loadPlayersPage(int page) {
        // Returns without a request when no user is logged in.
        if (!FbApplication.getInstance().isLoggedIn()) return;
        if (mView == null) return;
        // Pages after the first post a PageLoadingEvent through AppServices.register.
        if (page != 1) {
            AppServices.register(new PageLoadingEvent());
        }
        Observable<EvolutionPlayersResponse> observable = mApi.getEvoPlayers(RenvevanUrls.savedEvolutionsListUrl(mView.getYear()), FbApplication.getInstance().getPlatformSettings().getPlatform(), page);
        requestPlayerRefresh();
        RxHelper.addDisposable(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<EvolutionPlayersResponse>(true) {
            @Override
            public void onNext(EvolutionPlayersResponse data) {
                if (mView == null) return;
                // A response without data or players leaves the view unchanged, unlike onError,
                // which empties it.
                if (data.getData() != null && data.getData().getPlayers() != null) {
                    List<Countable> items;
                    // A grouped view builds card items straight from the entries, keeping each
                    // entry's status; otherwise entries become plain SearchPlayer items.
                    if (mView.isGrouped()) {
                        items = buildCardItems(data.getData().getPlayers());
                    } else {
                        List<SearchPlayer> list = new ArrayList<>();
                        for (HubPlayerEntry player : data.getData().getPlayers()) {
                            if (player != null) {
                                SearchPlayer searchPlayer = player.getSearchPlayer();
                                searchPlayer.setYear(mView.getYear());
                                list.add(searchPlayer);
                            }
                        }
                        items = buildPlayerItems(list, page);
                    }
                    // Page 1 replaces the list, and later pages append to it.
                    if (page == 1) {
                        mView.setPlayers(items);
                    } else {
                        mView.addPlayers(items);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.setPlayers(new ArrayList<>());
                }
            }
        }));
    }

    public void showLoginRequired() {
        AppServices.register(new ShowLoginEvent(FbApplication.getInstance().getResourceString(R.string.evolution_hub_have_to_login), null, FbApplication.getInstance().getResourceString(R.string.evolution_hub_login_title)));
    }

    public void attach(EvolutionHubView view) {
        super.registerEventBus();
        mView = view;
    }

    public void retryPendingRefresh() {
        if (mFetchAgainRequested) {
            // The flag is cleared before reloading, so one pending event causes one reload.
            mFetchAgainRequested = false;
            loadPlayersPage(1);
        }
    }

    /**
     * Returns an empty list when detached or when players is null. Grouped views get rows of
     * three, and other views get one item per player.
     */
    protected List<Countable> buildPlayerItems(List<SearchPlayer> players, int page) {
        if (mView == null || players == null) return new ArrayList<>();
        if (mView.isGrouped()) {
            return groupPlayersIntoRows(players, mView.isAscending(), page);
        }
        return toPlayerItems(players);
    }

    private List<Countable> toPlayerItems(List<SearchPlayer> players) {
        List<Countable> items = new ArrayList<>();
        for (SearchPlayer p : players) {
            // A missing LC price is set to "0" on the player object itself before it is wrapped.
            if (p != null && p.getLCPrice() == null) {
                p.setLCPrice("0");
            }
            items.add(new SearchPlayerItem(p, false));
        }
        return items;
    }

    private List<Countable> groupPlayersIntoRows(List<SearchPlayer> players, boolean groupByTotalStats, int page) {
        List<Countable> items = new ArrayList<>();
        List<SearchPlayer> players1 = new ArrayList<>();
        List<SearchPlayer> players2 = new ArrayList<>();
        List<SearchPlayer> players3 = new ArrayList<>();

        // Deal players round-robin into three columns
        int count = 1;
        // Players are dealt in turn into three columns. With 7 players the columns hold indices
        // 0,3,6 / 1,4 / 2,5, so players1 is never shorter than the others.
        for (SearchPlayer p : players) {
            if (count == 1) {
                players1.add(p);
            } else if (count == 2) {
                players2.add(p);
            } else if (count == 3) {
                players3.add(p);
            }
            count++;
            if (count == 4) {
                count = 1;
            }
        }
        // Rows follow the first column, and slots missing from the second or third column are
        // null. For 7 players the rows are (0,1,2), (3,4,5) and (6,null,null).
        for (int index = 0; index < players1.size(); index++) {
            SearchPlayer p1 = players1.get(index);
            SearchPlayer p2 = players2.size() > index ? players2.get(index) : null;
            SearchPlayer p3 = players3.size() > index ? players3.get(index) : null;
            // Both view types build the same row item, and a view of any other type yields no
            // rows.
            if (mView.getType() == 168) {
                items.add(new Global3PlayersFullCardsItem(p1, p2, p3, 863, this));
            } else if (mView.getType() == 518) {
                items.add(new Global3PlayersFullCardsItem(p1, p2, p3, 863, this));

            }
        }
        return items;
    }

    protected List<Countable> buildCardItems(List<HubPlayerEntry> cards) {
        List<Countable> items = new ArrayList<>();
        // Returns an empty list when detached or when cards is null.
        if (mView == null || cards == null) return items;
        for (int i = 0; i < cards.size(); i++) {
            SearchPlayer data = cards.get(i).getSearchPlayer();
            data.setYear(mView.getYear());
            // Status 0 selects 270 for the item's third argument, and any other status selects
            // 996.
            int xhCells = (cards.get(i).getStatus() == 0) ? 270 : 996;
            items.add(new EvolutionPlayerGridItem(data, cards.get(i).getStatus(), xhCells, 3, this));
        }
        return items;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onSelectEvolution(String mEvolution) {
        // Ignored once the view is detached.
        if (mView != null) {
            mView.selectEvolution(mEvolution);
        }
    }

    @Override
    public void onClear() {

    }

    @Override
    public void onRemovePlayer(String mPage) {

    }

    @Override
    public void onAddPlayer(String mPage) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateChangedEvent event) {
        if (FbApplication.getInstance().isLoggedIn()) {
            if (mView != null && mView.getType() == 518) {
                mView.clearPlayers();
                loadPlayersPage(1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PendingRefreshEvent event) {
        if (mView != null && mView.getType() == 518) {
            mFetchAgainRequested = true;
        }
    }
}
