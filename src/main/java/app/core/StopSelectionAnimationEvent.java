package app.core;

/**
 * A card event of the generations builder's pitch.
 */
public class StopSelectionAnimationEvent {
}
