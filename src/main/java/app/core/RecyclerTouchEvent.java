package app.core;

/**
 * Posted when a list is touched or a drawer toggles, so open popups and keyboards can close.
 */
public class RecyclerTouchEvent {
}
