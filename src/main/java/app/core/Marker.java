package app.core;

/**
 * Posted to ask the controllers that listen for it to refresh their data.
 */
public class Marker {
}
