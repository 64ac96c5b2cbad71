package app.core;

/**
 * Posted once the generations filter builder has been opened.
 */
public class GenerationsFilterOpenedEvent {
}
