package app.core;

/**
 * A list row that binds one item of the list it is in.
 */
public interface ListItemBinder {
}
