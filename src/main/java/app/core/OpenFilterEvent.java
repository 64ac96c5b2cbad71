package app.core;

/**
 * Opens the player filter of the generations favourites.
 */
public class OpenFilterEvent {
}
