package app.core;

import java.util.ArrayList;

public interface TradingFiltersView {

    boolean isAttached();
    String getSearchText();
    String getSortOption();
    String getOrder();
    void showFilters(ArrayList<FilterParam> p0);
    void showLoading();
}
