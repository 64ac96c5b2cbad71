package app.core;

import com.renvevan.mvp.search_and_filters.search.SearchAndFiltersSearchFragment;

public class SearchTabsPresenter {


    public void registerScreen(SearchAndFiltersSearchFragment p0) {
    }

    public void unregisterScreen() {
    }
}
