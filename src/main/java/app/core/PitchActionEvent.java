package app.core;

/**
 * A pitch card asks the pitch to redraw its cards.
 */
public class PitchActionEvent {
}
