package app.core;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the filter chooser presenters: it holds the attached chooser screen, runs a search for
 * each change of the search text, and closes the chooser on back.
 */
public abstract class FilterChooserSource extends BaseScreen {

    protected FilterChooserView chooserView;

    public void attachView(FilterChooserView view) {
        onAttach(view);
    }

    public void onAttach(FilterChooserView view) {
        this.chooserView = view;
        registerScreen();
    }

    /**
     * Shows the choices matching the query; an empty query shows them all. A chooser without
     * a search keeps its list as it is.
     */
    public Object filter(String query) {
        Object request = createSearchRequest(query);
        if (request != null) {
            AppServices.register(request);
        }
        return request;
    }

    /**
     * The request that loads the choices matching a search text; null for a chooser that filters
     * in memory.
     */
    public Object createSearchRequest(String query) {
        return null;
    }

    public void onSearchQueryChanged(String query) {
        filter(query);
    }

    /**
     * Called with the rows the screen now shows; their selection follows the applied filters.
     */
    public void onItemsUpdated(List<? extends Countable> items) {
        refreshSelection();
    }

    /**
     * Hands the chooser the value of the applied filter of its type, or null when none is applied.
     */
    public void refreshSelection() {
        if (chooserView == null) {
            return;
        }
        String value = null;
        FilterListEvent applied = AppServices.getComponent(FilterListEvent.class);
        if (applied != null && applied.getFilters() != null) {
            for (FilterParam filter : applied.getFilters()) {
                if (filter != null && filter.getClass() == chooserView.getFilterClass()) {
                    value = selectionValue(filter);
                }
            }
        }
        chooserView.updateSelection(value);
    }

    /**
     * The value of an applied filter the chooser's rows are matched against; by default the
     * filter's value.
     */
    protected String selectionValue(FilterParam filter) {
        return filter.getLeagueId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterListEvent event) {
        refreshSelection();
    }

    public void onBackClicked() {
        AppServices.register(new FilterBackEvent());
    }

    @Override
    public void unregisterScreen() {
        chooserView = null;
        super.unregisterScreen();
    }
}
