package app.core;

import java.util.ArrayList;
import java.util.List;
import lombok.Setter;

import lombok.Getter;
import lombok.Setter;

/**
 * The list of filters applied in the filter drawer, with the sort order; held sticky by AppServices.
 */
@Getter
@Setter
public class FilterListEvent {
    private List<FilterParam> filters;
    private boolean ascending;

    public FilterListEvent() {
        this(new ArrayList<FilterParam>());
    }

    @SuppressWarnings("unchecked")
    public FilterListEvent(List<? extends FilterParam> filters) {
        // The list itself is kept, so changes made through the event reach the sender's list.
        this.filters = (List<FilterParam>) filters;
    }

    public List<FilterParam> getItems() {
        return filters;
    }

    public boolean isEmpty() {
        return filters == null || filters.isEmpty();
    }

    /**
     * Called before the sort order is asked again; the order is kept until a new one is set.
     */
    public void refresh() {
    }
}
