package app.core;

/**
 * A players list page request has started.
 */
public class LoadingEvent {
}
