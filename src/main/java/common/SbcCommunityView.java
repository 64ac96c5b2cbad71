package common;

import java.util.List;

import app.core.Countable;
import app.core.FilterParam;

/**
 * The SBC community solutions list with its filter chips.
 */
public interface SbcCommunityView {

    void showResults(List<Countable> results);

    void showFilters(List<FilterParam> filters);

    void refreshAdItems();

    boolean isUserVisible();

    void showProgress();

    void hideProgress();
}
