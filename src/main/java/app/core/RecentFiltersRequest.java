package app.core;

/**
 * Asks for the recent filter groups; answered with RecentFiltersReturnedEvent.
 */
public class RecentFiltersRequest {
}
