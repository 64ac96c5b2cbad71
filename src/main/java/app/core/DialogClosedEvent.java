package app.core;

/**
 * An SBC best value dialog was closed.
 */
public class DialogClosedEvent {
}
