package app.core;

import com.renvevan.mvp.items.tabs.manager_prices.ManagerPricesFragment;

public class ManagerPricesPresenter {


    public void applyFilter(Object p0) {
    }

    public void clearFilters() {
    }

    public void attachView(ManagerPricesFragment p0) {
    }

    public void loadData(String p0) {
    }

    public void destroy() {
    }

    public void onNationClicked() {
    }
}
