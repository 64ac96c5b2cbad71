package app.core;

/**
 * Goes back one step inside the filter drawer.
 */
public class FilterBackEvent {
}
