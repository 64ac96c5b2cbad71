package app.core;

/**
 * Asks for the read-only chem style selector of the current screen's year.
 */
public class ChemStyleSelectorEvent {
}
