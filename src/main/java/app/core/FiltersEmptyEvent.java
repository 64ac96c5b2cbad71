package app.core;

/**
 * Posted when no filter is applied any more.
 */
public class FiltersEmptyEvent {
}
