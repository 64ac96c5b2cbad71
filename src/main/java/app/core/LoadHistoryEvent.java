package app.core;

/**
 * Preloads the saved filters, recent filters, watched players and watched squads from the
 * preferences.
 */
public class LoadHistoryEvent {
}
