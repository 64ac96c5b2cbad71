/*
 * Contract for a screen that shows filter results or progress and reports its loading and empty
 * state.
 */
package app.core;

import java.util.List;

public interface FilterResultsView {

    boolean isLoading();

    void showResults(List<Countable> items);

    void showProgress();

    boolean isEmpty();
}
