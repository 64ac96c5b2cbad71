package com.renvevan.mvp.filter.previous_dialog;

import java.util.List;

import app.core.FilterParam;

/**
 * A list of saved or recent filters whose rows hand back the filters of the row tapped.
 */
public interface FavoriteFilterCallback {

    void onFiltersSelected(List<FilterParam> filters);
}
