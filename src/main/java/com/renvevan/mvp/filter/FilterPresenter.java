package com.renvevan.mvp.filter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.FilterListEvent;
import app.core.PreviousFiltersEvent;

/**
 * The older filter drawer's panel: it shows the applied filters (the app's filter list) and hands
 * remove, reset, apply and save to the filter presenter of the live drawer, which keeps that list.
 */
public class FilterPresenter extends BaseScreen {

    private final app.core.FilterPresenter filters = new app.core.FilterPresenter();
    private FilterView view;

    public void attachView(FilterView view) {
        this.view = view;
        registerEventBus();
        showFilters(AppServices.getComponent(FilterListEvent.class));
    }

    public void detachView() {
        unregisterScreen();
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterListEvent event) {
        showFilters(event);
    }

    private void showFilters(FilterListEvent event) {
        if (view == null) {
            return;
        }
        if (event != null && event.getFilters() != null && !event.getFilters().isEmpty()) {
            view.showAddedFilters(event.getFilters());
        } else {
            view.clearFilters();
        }
    }

    public void removeFilter(Object filter) {
        filters.removeFilter(filter);
    }

    public void resetFilters() {
        filters.resetFilters();
    }

    public void applyFilters() {
        filters.onApplyClicked();
    }

    public void saveToFavorites() {
        filters.saveFilters();
    }

    public void openPreviouslyUsed() {
        AppServices.register(new PreviousFiltersEvent());
    }
}
