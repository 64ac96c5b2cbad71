package app.core;

/**
 * Asks the SBC handler to load the chemistry data.
 */
public class LoadChemistryEvent {
}
