package app.core;

/**
 * The animated card settings of one game year, kept as JSON in the preferences.
 */
public class AnimatedCardsSettings {
}
