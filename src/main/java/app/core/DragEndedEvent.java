package app.core;

/**
 * The dragged card was dropped; every card puts its pedestal back.
 */
public class DragEndedEvent {
}
