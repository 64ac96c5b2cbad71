package app.core;

/**
 * Opens the comparison of the generations favourites.
 */
public class OpenCompareEvent {
}
