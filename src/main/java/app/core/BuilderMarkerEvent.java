package app.core;

/**
 * Posted to the generations builder's pitch; carries nothing.
 */
public class BuilderMarkerEvent {
}
