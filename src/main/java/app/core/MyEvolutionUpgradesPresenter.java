/*
 * Loads the signed-in user's upgrades for one evolution, page by page, and feeds them to the
 * attached view. attachView must run first. loadPlayers does nothing while the user is logged out
 * or no view is attached. Page 1 replaces the list and later pages are appended, each page wrapped
 * into items with ad items inserted by ViewUtils3. Refresh events make the view reload its data,
 * and unregistering clears the view and registers AnalyticsToggleEvent(false).
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import app.core.Schedulers;
import app.core.AndroidSchedulers;

public class MyEvolutionUpgradesPresenter extends BasePresenter {

    private EvoBuilderApi dataService = ApiClient3.getApi().create(EvoBuilderApi.class);
    private EvolutionPlayersView view;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
        AppServices.register(new AnalyticsToggleEvent(false));
    }

    public void loadPlayers(final int page, String sortBy) {
        if (FbApplication.getDataController().isLoggedIn() && view != null) {
            // The URL comes from the view's evolution id, sent with the user's token, page number
            // and sort key.
            Observable<EvolutionPlayersResponse> playersEvolutionsObservable = dataService.getEvolutionPlayers(RenvevanUrls.evolutionUpgradesUrl(view.getEvolutionId()), FbApplication.getDataController().getUser().getToken(), page, sortBy);
            // Runs before the connection check, so it happens even when no request is sent.
            requestPlayerRefresh();
            if (checkConnectionPanel()) {
                RxHelper.addDisposable(playersEvolutionsObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SafeObserver<EvolutionPlayersResponse>(true) {
                            @Override
                            public void onNext(EvolutionPlayersResponse holder) {
                                // A response with no data is routed to the observer's own onError
                                // with a plain Throwable.
                                if (holder.getData() != null) {
                                    // view is checked again because unregisterScreen may have
                                    // cleared it while the request was running.
                                    if (view != null) {
                                        if (page == 1) {
                                            view.setItems(mapToItems(holder.getData().getItems()));
                                        } else {
                                            view.addItems(mapToItems(holder.getData().getItems()));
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

    public void attachView(EvolutionPlayersView view) {
        this.view = view;
        super.registerEventBus();
    }

    protected List<Countable> mapToItems(List<EvolutionDetails> players) {
        List<Countable> items = new ArrayList<>();
        // Returns an empty list, with no ads inserted, when no view is attached, since each item
        // needs the view's evolution id.
        if (view == null) return items;
        for (EvolutionDetails playerEvolution : players) {
            items.add(new EvolutionUpgradeItem(playerEvolution, view.getEvolutionId()));
        }
        return ViewUtils3.insertAdItems(items, 2, 3, 3, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvolutionsEvent event) {
        if(view != null) view.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent2 event) {
        if (view != null) view.refreshData();
    }
}
