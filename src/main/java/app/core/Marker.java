package app.core;

/**
 * Posted (as MarkerImpl) to ask the controllers that listen for it to refresh their data.
 */
public interface Marker {
}
