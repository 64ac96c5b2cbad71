/*
 * Searches players by name and year, loads one player's full record by id, and feeds the results
 * to an attached view, talking to other screens over the event bus. attachView registers for
 * events and stores the view; unregisterScreen drops it, so network callbacks check the view for
 * null. A search goes through the bus: searchByName posts a SearchRequestEvent that the handler
 * here receives and sends to the player service. Requests run on the IO scheduler with results on
 * the main thread, are added to the inherited disposables, and start only when
 * checkConnectionPanel passes.
 */
package app.core;

import android.view.View;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class GenerationsFavoritesPresenter extends BaseScreen {
    private GenerationsFavoritesView view;
    /**
     * Service proxy created from ApiClient3 when the presenter is built.
     */
    private PlayerService repository = ApiClient3.getApi().create(PlayerService.class);

    /**
     * A null name posts nothing; the year is passed on as given.
     */
    private void postSearchEvent(String name, String year) {
        if (name == null) {
            return;
        }
        EventBusHolder.getInstance().post(new SearchRequestEvent(name, year));
    }

    /**
     * Names of the checked items in list order; an empty array when none are checked.
     */
    private String[] getSelectedNames(List<SelectionListItemModel> list) {
        List<String> names = new ArrayList<>();
        for (SelectionListItemModel item : list) {
            if (item.isChecked()) {
                names.add(item.getName());
            }
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * Each record becomes a search player with its price hidden, wrapped as highlighted and
     * selected; a null list gives an empty list. It reads view.isActive, so the view must be
     * attached when it runs.
     */
    private List<GenericListItemSuggestionPlayer> toItemsFromCards(List<PlayerInformationData> cards) {
        List<GenericListItemSuggestionPlayer> result = new ArrayList<>();
        if (cards != null) {
            for (PlayerInformationData card : cards) {
                SearchPlayer obj = card.toSearchPlayer();
                obj.setHidePrice(true);
                GenericListItemSuggestionPlayer wrapper = new GenericListItemSuggestionPlayer(obj, view.isActive());
                wrapper.setHighlighted(true);
                wrapper.setSelected(true);
                result.add(wrapper);
            }
        }
        return result;
    }

    /**
     * Like toItemsFromCards, but the players are used directly and the wrappers are not
     * highlighted.
     */
    private List<GenericListItemSuggestionPlayer> toItems(List<SearchPlayer> players) {
        List<GenericListItemSuggestionPlayer> result = new ArrayList<>();
        if (players != null) {
            for (SearchPlayer player : players) {
                player.setHidePrice(true);
                GenericListItemSuggestionPlayer wrapper = new GenericListItemSuggestionPlayer(player, view.isActive());
                wrapper.setSelected(true);
                result.add(wrapper);
            }
        }
        return result;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        this.view = null;
    }

    /**
     * Needs a player with an id; otherwise an ErrorEvent is posted. If the connection check fails
     * it returns silently after requestPlayerRefresh.
     */
    public void fetchPlayer(SearchPlayer player) {
        if (player != null && player.getId() != null) {
            // The player's year picks both the info URL and the year id sent with the request.
            Observable<PlayerListResponse> request = repository.getPlayerById(RenvevanUrls.playerInfoUrl(player.getYear()), player.getId(), FbApplication.getDataController().getYearId(player.getYear()));
            requestPlayerRefresh();
            if (checkConnectionPanel()) {
                disposables.add((Disposable) request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PlayerListResponse>(true) {
                    @Override
                    public void onNext(PlayerListResponse response) {
                        // A response without players posts an error. If no record matches the id,
                        // nothing is posted and progress stays shown.
                        if (response.getPlayers() == null) {
                            EventBusHolder.post(new ErrorEvent(R.string.common_error, 268));
                            return;
                        }
                        PlayerInformationData playerInfo = PlayerStatsUtil.findPlayerRecord(response.getPlayers(), player.getId());
                        if (playerInfo != null) {
                            // The record gets the year of the player that started the fetch before
                            // PlayerDetailsEvent is posted.
                            playerInfo.setYear(player.getYear());
                            EventBusHolder.post(new PlayerDetailsEvent(playerInfo));
                            if (view != null) {
                                view.hideProgress();
                            }
                        }
                    }
                }));
                return;
            }
            return;
        }
        EventBusHolder.post(new ErrorEvent(R.string.common_error, 268));
    }

    public void openPlayerFilter() {
        EventBusHolder.post(new OpenFilterEvent());
    }

    /**
     * Uses the view without a null check, so it needs an attached view. A null year falls back to
     * RenvevanUrls.getVersion before ViewUtils3.getShortYear is applied.
     */
    public void searchByName(String name, String year) {
        view.onRefresh();
        postSearchEvent(name, ViewUtils3.getShortYear(year == null ? RenvevanUrls.getVersion() : year));
    }

    public void openHelp() {
        EventBusHolder.post(new RecyclerTouchEvent());
    }

    /**
     * Consumes the back press by hiding progress only when the view has items; needs an attached
     * view.
     */
    public boolean handleBackPress() {
        if (view.hasItems()) {
            view.hideProgress();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Posts the built record as a ModelHolder; while registered, this presenter's own ModelHolder
     * handler also receives it and shows the filter with that record.
     */
    public void openPlayerDetail(SearchPlayer player) {
        if (player == null) {
            return;
        }
        PlayerInformationData result = PlayerStatsUtil.buildPlayerRecord(player);
        EventBusHolder.post(new ModelHolder(result));
    }

    public void openCompare() {
        EventBusHolder.post(new OpenCompareEvent());
    }

    /**
     * The options are the "all years" label followed by the recent years, each checked when it
     * appears in selectedNames; with only the label selected, just the first item is checked.
     * selectedNames must not be null, since Arrays.asList rejects a null array.
     */
    public void openYearFilter(String[] selectedNames) {
        String[] names = FilterFormatter.getRecentYearOptions();
        String[] addedFirstName = new String[(names.length + 1)];
        addedFirstName[0] = FbApplication.getDataController().getString(R.string.generations_all_years);
        System.arraycopy(names, 0, addedFirstName, 1, names.length);
        List<SelectionListItemModel> items = new ArrayList<>();
        for (int i = 0; i < addedFirstName.length; i++) {
            String name = addedFirstName[i];
            if (Arrays.asList(selectedNames).contains(name)) {
                items.add(new SelectionListItemModel(name, true));
            } else {
                items.add(new SelectionListItemModel(name, false));
            }
        }
        EventBusHolder.post(new SelectionListEvent(735, FbApplication.getDataController().getString(R.string.generations_filter_by_year_title), items));
    }

    /**
     * Registers on the bus before storing the view, and handlers here run on the main thread.
     */
    public void attachView(GenerationsFavoritesView view) {
        super.registerEventBus();
        this.view = view;
    }

    public void showPagination(int count, int total) {
        EventBusHolder.post(new PaginationEvent(count, total));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchRequestEvent event) {
        final String name = event.getName();
        final String year = event.getYear();
        if (name != null) {
            Observable<SearchPlayersResponse> request = repository.searchPlayers(year, name);
            requestPlayerRefresh();
            if (checkConnectionPanel()) {
                disposables.add((Disposable) request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SearchPlayersResponse>(true) {
                    @Override
                    public void onNext(SearchPlayersResponse response) {
                        if (response.getPlayers() != null) {
                            for (SearchPlayer player : response.getPlayers()) {
                                player.setYear(year);
                            }
                            if (view != null) {
                                view.addItems(toItems(response.getPlayers()));
                                return;
                            }
                            return;
                        }
                        // When the response has no players, the view gets an empty list instead.
                        if (view != null) {
                            view.addItems(new ArrayList());
                        }
                    }
                }));
            }
        }
    }

    @Override
    public void animateView(View v) {
        // Posts the keyboard event for this view after a 1000 ms delay.
        EventBusHolder.postDelayed(new ShowSoftKeyboardEvent(v), 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerListEvent event) {
        if (view == null) {
            return;
        }
        // Shows the records as highlighted, selected items, then hides progress; skipped when no
        // view is attached.
        view.showItems(toItemsFromCards(event.getCards()));
        view.hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        view.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModelHolder event) {
        if (view == null) {
            return;
        }
        view.showFilter(event.getModel());
    }

    /**
     * Updates the tabs only while a view is attached, but reposts the checked names as a
     * StringArrayWrapper in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectionListDialogSaveEvent event) {
        if (view != null) {
            view.setTabs(getSelectedNames(event.getList()));
        }
        EventBusHolder.post(new StringArrayWrapper(getSelectedNames(event.getList())));
    }
}
