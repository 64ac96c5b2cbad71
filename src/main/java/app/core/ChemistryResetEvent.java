package app.core;

/**
 * The squad's formation changed; chemistry shown for the old one is dropped.
 */
public class ChemistryResetEvent {
}
