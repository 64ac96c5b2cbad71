package app.core;

import com.renvevan.mvp.search.SearchFragment;

public class SearchPresenter {


    public void attachView(SearchFragment p0) {
    }

    public void detachView() {
    }

    public void loadPage(int p0) {
    }

    public void onResultsShown() {
    }

    public void onEmptyShown() {
    }
}
