package com.renvevan.mvp.search_and_filters.filter.models;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A filter set saved under a name, with the version (year) it was saved for.
 */
@Getter
@AllArgsConstructor
public class SavedFilterSet {
    private String name;
    private String year;
    private List<FilterItem> filters;
}
