package x;

/**
 * Asks the main window to open the filter drawer.
 */
public class OpenFiltersEvent {
}
