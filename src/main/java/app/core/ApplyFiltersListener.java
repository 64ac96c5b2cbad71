package app.core;

/**
 * Called by a filter chip when its filter is applied or removed, with what the chip holds.
 */
public interface ApplyFiltersListener {

    void onApply(Object item);
}
