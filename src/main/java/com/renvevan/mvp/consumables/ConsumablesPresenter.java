/*
 * Loads the consumables of one tab type for the user's platform and delivers them to the bound
 * view on the main thread. tab remembers the last type asked for, so attachView and refresh reload
 * it. onTabChanging cancels requests still in flight, so a slow answer for the old tab cannot
 * overwrite the new one.
 */
package com.renvevan.mvp.consumables;

import com.renvevan.FbApplication;
import com.renvevan.gateway.response.ConsumableItem;

import java.util.List;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.BaseScreen;
import app.core.Disposable;
import app.core.Observable;
import app.core.RenvevanUrls;
import app.core.SafeObserver;
import app.core.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;
import x.AppUrls;

/**
 * Presenter of the older consumables screen: loads the consumables of the shown tab (Contracts,
 * Position, Chemistry) with their lowest prices on the user's platform.
 */
public class ConsumablesPresenter extends BaseScreen {

    interface ConsumablesApi {
        @GET
        Observable<List<ConsumableItem>> fetchConsumables(@Url String url, @Query("type") String type, @Query("platform") String platform);
    }

    private final ConsumablesApi api = ApiClient3.getApi().create(ConsumablesApi.class);
    private ConsumablesView view;
    /**
     * Starts as "Contracts", so the first attach loads that tab.
     */
    private String tab = "Contracts";

    public void attachView(ConsumablesView view) {
        this.view = view;
        registerScreen();
        loadTab(tab);
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }

    /** A tab switch drops the answer of the tab still loading. */
    public void onTabChanging() {
        disposables.clear();
    }

    public void onContractsTabShown() {
        tab = "Contracts";
    }

    public void refresh() {
        loadTab(tab);
    }

    public void loadTab(String type) {
        // The type is recorded before the guard. A load skipped for lack of a view or a connection
        // is therefore retried with the same type by refresh.
        tab = type;
        if (view == null || !checkConnectionPanel()) {
            return;
        }
        disposables.add((Disposable) api.fetchConsumables(AppUrls.fetchConsumablesUrl(RenvevanUrls.getVersion()), type, FbApplication.getDataController().getPlatform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<List<ConsumableItem>>(false) {
                    @Override
                    public void onNext(List<ConsumableItem> items) {
                        // The answer can arrive after detach; it is then dropped.
                        if (view != null) {
                            view.hideRefreshing();
                            view.setItems(items);
                        }
                    }
                }));
    }
}
