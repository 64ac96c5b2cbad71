package app.core;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.select_player.SelectPlayerTabsFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.SelectPlayerView;
import lombok.Getter;
import lombok.Setter;
import x.OpenFiltersEvent;

/**
 * Lists the players a builder slot can take: pages of getFilteredPlayers for the view's year,
 * narrowed to the slot's positions (and to icons or heroes when the view's switches ask), in the
 * chosen order. A pick goes back to the builder as the PlayerSelectedEvent its options panel
 * listens for.
 */
@Getter
@Setter
public class SelectPlayerPresenter extends BaseScreen {

    static final String DEFAULT_ORDER = "Chemistry_Score desc, Player_Rating";

    private SelectPlayerView view;
    private SelectPlayerTabsFragment tabs;
    private int screenType;
    private String sortOrder = DEFAULT_ORDER;
    private boolean ascending = false;
    private String query;
    private Object filter;
    private int page = 0;
    private final PlayerService playerService = ApiClient3.getApi().create(PlayerService.class);

    /** The screen type is the last thing the view passes on creation, so the first page loads then. */
    public void setScreenType(int screenType) {
        this.screenType = screenType;
        loadPlayers(sortOrder);
    }

    public void setView(SelectPlayerView view) {
        this.view = view;
        registerEventBus();
    }

    public void attachView(SelectPlayerView view) {
        setView(view);
    }

    /** The tabs host only tracks and listens; its children do the loading. */
    public void attachView(SelectPlayerTabsFragment tabs) {
        this.tabs = tabs;
        registerEventBus();
    }

    /** A player was picked in a tab (SearchPlayerActions, PlayerSelectionHandler): the picker closes, back to the builder. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseSearchEvent event) {
        if (tabs != null && GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        disposables.clear();
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    public void destroy() {
        detachView();
    }

    /** First page in the given order; the view's paging starts over. */
    public void loadPlayers(String order) {
        if (order != null) {
            sortOrder = order;
        }
        if (view != null) {
            view.clearPaging();
        }
        loadPage(0);
    }

    public void reload() {
        loadPlayers(sortOrder);
    }

    public void loadPage(int page) {
        this.page = page;
        if (view == null) return;
        String year = view.getYear() != null ? view.getYear() : RenvevanUrls.getVersion();
        String order = ascending ? sortOrder.replace(" desc", "") : sortOrder;
        // The players as SearchPlayer, with the prices a pick carries to its slot.
        Map<String, String> params = new HashMap<>();
        putIfSet(params, "name", query);
        putIfSet(params, "order", order);
        putIfSet(params, "version", rarityFilter());
        putIfSet(params, "position", view.getSelectedCardPositions());
        putIfSet(params, "platform", FbApplication.getDataController().getPlatform());
        Observable<SearchPlayersResponse> request = playerService.searchPlayers(RenvevanUrls.filteredPlayersUrl(year), year, params, page + 1);
        if (!checkConnectionPanel()) {
            view.onPlayersFailed();
            return;
        }
        showLoading();
        final int requested = page;
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SearchPlayersResponse>(false) {
            @Override
            public void onNext(SearchPlayersResponse response) {
                hideLoading();
                if (view == null) return;
                List<Object> items = toItems(response);
                view.setPagingEnabled(true);
                if (requested == 0) {
                    view.showResults(items);
                } else {
                    view.onPlayersLoaded(items);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                if (view != null) view.onPlayersFailed();
            }
        }));
    }

    private static void putIfSet(Map<String, String> params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    /** The switches of the select tab narrow the list to one rarity; both off gives every card. */
    String rarityFilter() {
        if (view == null) return null;
        if (view.isIconsOnly()) return "icons";
        if (view.isHeroesOnly()) return "heroes";
        return filter == null ? null : String.valueOf(filter);
    }

    static List<Object> toItems(SearchPlayersResponse response) {
        List<Object> items = new ArrayList<>();
        if (response == null || response.getPlayers() == null) return items;
        for (SearchPlayer player : response.getPlayers()) {
            items.add(new GenericListItemSuggestionPlayer(player, false));
        }
        return items;
    }

    public void loadFiltered(String order, Object level, String year, int page) {
        filter = level;
        if (order != null) sortOrder = order;
        loadPage(Math.max(page - 1, 0));
    }

    public void loadFiltered(String order, String level, String year, int page) {
        loadFiltered(order, (Object) level, year, page);
    }

    public void search(String text, int page) {
        query = text == null || text.trim().isEmpty() ? null : text.trim();
        loadPage(Math.max(page - 1, 0));
    }

    public void search(String text, String order) {
        if (order != null) sortOrder = order;
        search(text, 1);
    }

    public void loadSearchPage(String text, int page) {
        search(text, page);
    }

    public void loadSuggestions(String order, String rarity) {
        filter = rarity;
        loadPlayers(order);
    }

    public boolean hasFilters() {
        return filter != null || query != null;
    }

    public void removeFilter(Object removed) {
        if (removed != null && removed.equals(filter)) {
            filter = null;
        }
        loadPlayers(sortOrder);
    }

    public void clearFilters() {
        filter = null;
        query = null;
        if (view != null) view.resetFilters();
    }

    public void clearAllFilters() {
        clearFilters();
        loadPlayers(DEFAULT_ORDER);
    }

    /** The search box searches on the keyboard's search key. */
    public void prepareInput(EditText input) {
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search(v.getText().toString(), 1);
            return true;
        });
    }

    public void toggleSortOrder() {
        ascending = !ascending;
        if (view != null) view.setSortAscending(ascending);
        loadPlayers(sortOrder);
    }

    public void onSortOrderClicked() {
        toggleSortOrder();
    }

    public void showFilters() {
        AppServices.post(new OpenFiltersEvent());
    }

    public void onFilterClicked() {
        showFilters();
    }

    /** The slot's card sends its order 400 ms after opening this screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuilderSortEvent event) {
        if (view != null && event.getType() == screenType) {
            loadPlayers(event.getSort());
        }
    }

    /** Hands the picked player to the builder, whose options panel places it in the focused slot. */
    public void onItemClicked(Object item) {
        SearchPlayer player = null;
        if (item instanceof SearchPlayer) {
            player = (SearchPlayer) item;
        } else if (item instanceof GenericListItemSuggestionPlayer) {
            player = ((GenericListItemSuggestionPlayer) item).getSearchPlayer();
        }
        if (player == null) return;
        String year = view != null ? view.getYear() : RenvevanUrls.getVersion();
        new PlayerSelectionHandler("SELECTION_BUILDER", year).onItemClick(player);
    }
}
