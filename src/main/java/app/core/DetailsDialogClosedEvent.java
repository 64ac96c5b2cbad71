package app.core;

/**
 * The SBC solution details dialog was closed.
 */
public class DetailsDialogClosedEvent {
}
