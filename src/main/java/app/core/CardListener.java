package app.core;

/**
 * Handed to a drawn pitch card that takes taps on its parts (the card generator's editable card).
 * The card clears its tap areas when a listener is set and rebuilds them on the next draw.
 */
public interface CardListener {
}
