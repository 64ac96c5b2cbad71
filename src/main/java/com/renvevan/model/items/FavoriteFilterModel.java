package com.renvevan.model.items;

import com.renvevan.mvp.search_and_filters.filter.models.SavedFilterSet;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A row of the saved filter sets list.
 */
@Getter
@AllArgsConstructor
public class FavoriteFilterModel {
    private SavedFilterSet filterSet;
}
