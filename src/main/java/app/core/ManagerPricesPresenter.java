/*
 * Loads the rarity images and the per-nation manager prices into a ManagerPricesView, and reloads
 * the prices whenever the nation filter changes. attachView must come first because it stores the
 * view and registers for bus events. destroy unregisters and drops the view, so every callback
 * checks for a null view. loadData fixes the year for later reloads, fetches the rarities and then
 * the prices. The filter methods and the NationDialogSaveEvent handler only rebuild the filter
 * list and call loadPrices again.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Presenter of the manager prices tab: it loads the rarity images and the prices per nation for
 * the user's platform, narrowed by the picked nation.
 */
public class ManagerPricesPresenter extends BasePresenter {

    interface ManagersApi {
        @GET
        Observable<ManagerPricesResponse> getManagerPrices(@Url String url, @Query("platform") String platform, @QueryMap Map<String, String> filters);

        @GET
        Observable<RaritiesResponse> getItemRarities(@Url String url);
    }

    private ManagerPricesView view;
    private final ManagersApi api = ApiClient3.getApi().create(ManagersApi.class);
    private final List<FilterParam> filters = new ArrayList<>();
    /**
     * Set by loadData and reused by every later loadPrices call.
     */
    private String year;

    public void attachView(ManagerPricesView view) {
        this.view = view;
        registerEventBus();
    }

    public void destroy() {
        unregisterScreen();
        view = null;
    }

    public void loadData(String version) {
        // The view's year wins over the version argument; version applies only with no view or a
        // null year.
        this.year = view != null && view.getYear() != null ? view.getYear() : version;
        // Without a connection nothing is requested, neither rarities nor prices.
        if (!checkConnectionPanel()) {
            return;
        }
        disposables.add((Disposable) api.getItemRarities(RenvevanUrls.itemRaritiesUrl(year)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<RaritiesResponse>(false) {
            @Override
            public void onNext(RaritiesResponse response) {
                if (view != null) {
                    view.onRaritiesLoaded(response);
                }
            }
        }));
        loadPrices();
    }

    private void loadPrices() {
        Map<String, String> params = new HashMap<>();
        // Each filter becomes one query parameter, its key mapped to its league id; a later filter
        // with the same key overwrites the earlier one.
        for (FilterParam filter : filters) {
            params.put(filter.getKey(), filter.getLeagueId());
        }
        disposables.add((Disposable) api.getManagerPrices(RenvevanUrls.managerPricesUrl(year), FbApplication.getDataController().getPlatform(), params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<ManagerPricesResponse>(true) {
            @Override
            public void onNext(ManagerPricesResponse response) {
                if (view == null) {
                    return;
                }
                List<Countable> items = new ArrayList<>();
                // A null data list still reaches the view as an empty list, which clears the rows.
                if (response.getData() != null) {
                    for (NationPriceData nation : response.getData()) {
                        items.add(new ManagerPricesItem(nation));
                    }
                }
                view.onItemsLoaded(items);
            }
        }));
    }

    /**
     * Opens the nation picker; the picked nation narrows the prices.
     */
    public void onNationClicked() {
        AppServices.register(new NationSelectEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NationDialogSaveEvent event) {
        if (view == null) {
            return;
        }
        // Only one nation filter is kept: the picked nation replaces any earlier filter.
        filters.clear();
        filters.add(new NationFilter(event.getNation()));
        view.showFilters(filters);
        loadPrices();
    }

    /**
     * The filter's chip was removed: its narrowing goes.
     */
    public void applyFilter(Object filter) {
        // Removal uses the filter's equals, so an object not in the list leaves it unchanged, yet
        // the prices still reload.
        filters.remove(filter);
        if (view != null) {
            view.showFilters(filters);
        }
        loadPrices();
    }

    public void clearFilters() {
        filters.clear();
        if (view != null) {
            view.showFilters(filters);
        }
        loadPrices();
    }
}
