package core;

import java.util.List;

import app.core.FilterParam;

/**
 * The older home screen (tabs under a filter panel), as HomePresenter drives it.
 */
public interface HomeView {

    void onScreenRefresh();

    void onFragmentHidden();

    boolean hasCustomToolbar();

    void onFiltersUpdated(List<FilterParam> filters);

    void setTabsVisible(boolean visible);
}
