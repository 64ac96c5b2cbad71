package app.core;

/**
 * Asks the search presenter to open the generations filter builder.
 */
public class OpenGenerationsFilterEvent {
}
