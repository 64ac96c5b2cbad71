package app.core;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads the saved (favourite) filter sets for the favourites tab and removes the row of a set the
 * user deletes.
 */
public class SearchAndFiltersFavoritesPresenter extends BasePresenter {

    private ResultsListener view;

    public void attachView(ResultsListener view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void loadData() {
        AppServices.register(new FavoriteFiltersRequestEvent());
    }

    private List<FavoriteItem> toItems(List<FavoriteFilter> filters) {
        List<FavoriteItem> items = new ArrayList<>();
        if (filters != null) {
            for (FavoriteFilter filter : filters) {
                items.add(new FavoriteItem(filter));
            }
        }
        return items;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteFiltersReturnedEvent event) {
        if (view == null) return;
        view.onItemsChanged(toItems(event.getFavoriteFilters()));
    }

    /**
     * The history drops the set at this position; the list drops the same row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteFilterConfirmEvent event) {
        if (view == null) return;
        view.onCountChanged(event.getPosition());
    }
}
