package app.core;

import java.util.List;

/**
 * Asks DialogEventHandler for a name under which to save the current search filters.
 */
public class SaveFiltersEvent {

    private final String searchKey;
    private final List<FilterParam> filters;

    public SaveFiltersEvent(String searchKey, List<FilterParam> filters) {
        this.searchKey = searchKey;
        this.filters = filters;
    }

    public String getFilter() {
        return searchKey;
    }

    public List<FilterParam> getCategory() {
        return filters;
    }
}
