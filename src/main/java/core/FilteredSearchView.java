package core;

import java.util.List;

import app.core.Countable;

/**
 * The players found for a set of filters (or a typed name), page by page.
 */
public interface FilteredSearchView {

    boolean isForEvolution();

    void setItems(List<Countable> items);

    void onPageLoaded(List<Countable> items);
}
