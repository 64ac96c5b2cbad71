package com.renvevan.mvp.search_and_filters.filter.models;

import app.core.FilterParam;

/**
 * One filter of a saved or recent filter set, as the set rows list it.
 */
public class FilterItem {

    private final FilterParam filter;

    public FilterItem(FilterParam filter) {
        this.filter = filter;
    }

    public FilterParam getFilter() {
        return filter;
    }

    /**
     * The filter as the rows show it.
     */
    public String getText() {
        return filter == null ? "" : filter.getLeagueName();
    }
}
