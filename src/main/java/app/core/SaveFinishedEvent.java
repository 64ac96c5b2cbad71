package app.core;

/**
 * A squad save ended without a saved squad (failed or refused); carries no data.
 */
public class SaveFinishedEvent {
}
