package x;

/**
 * Asks the list screen to clear every filter it applies.
 */
public class ClearAllFiltersEvent {
}
