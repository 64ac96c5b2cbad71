package app.core;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The ListResult that ListResult.of() wraps a list in.
 */
final class SimpleListResult extends ListResult {

    private final List<SearchQueryResult> items;

    SimpleListResult(List<SearchQueryResult> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public List<SearchQueryResult> getItems() {
        return items;
    }
}
