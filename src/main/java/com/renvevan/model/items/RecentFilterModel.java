package com.renvevan.model.items;

import com.renvevan.mvp.search_and_filters.filter.models.RecentFilterSet;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A row of the recent searches list.
 */
@Getter
@AllArgsConstructor
public class RecentFilterModel {
    private RecentFilterSet filterSet;
}
