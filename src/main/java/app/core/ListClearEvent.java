package app.core;

/**
 * The evolutions hub players list is to be emptied.
 */
public class ListClearEvent {
}
