package app.core;

/**
 * Called by the clear-all control of a filter panel when every filter is to be removed.
 */
public interface ClearFiltersListener {

    void onClear(Object source);
}
