package app.core;

/**
 * Tells the startup handler that the lists it waits for have loaded.
 */
public class ListLoadedEvent {
}
