package app.core;

/**
 * Retries loading the filter screen's list.
 */
public class FilterRetryEvent {
}
