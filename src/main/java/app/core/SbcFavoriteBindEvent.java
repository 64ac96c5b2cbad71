package app.core;

/**
 * Posted each time an SBC set row shows its favourite mark.
 */
public class SbcFavoriteBindEvent {
}
