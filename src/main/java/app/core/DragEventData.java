package app.core;

/**
 * A drag gesture on the pitch, delivered to every card presenter.
 */
public class DragEventData {
}
