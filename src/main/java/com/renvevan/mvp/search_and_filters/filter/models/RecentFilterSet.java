package com.renvevan.mvp.search_and_filters.filter.models;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A recent search: its filters and the version (year) it was made in.
 */
@Getter
@AllArgsConstructor
public class RecentFilterSet {
    private String year;
    private List<FilterItem> filters;
}
