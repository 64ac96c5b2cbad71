package app.core;

/**
 * The favourite SBC sets could not be loaded or changed.
 */
public class SbcFavoriteErrorEvent {
}
