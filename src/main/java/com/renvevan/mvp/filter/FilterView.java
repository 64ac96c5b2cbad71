package com.renvevan.mvp.filter;

import java.util.List;

import app.core.FilterParam;

/**
 * The older filter drawer's panel as its presenter drives it: the applied filters as chips, or
 * none.
 */
public interface FilterView {

    void showAddedFilters(List<FilterParam> filters);

    void clearFilters();

    boolean isSearchable();

    void applyStyles();
}
