package app.core;

/**
 * Posted after the user picked another app language: the texts are loaded again in it.
 */
public class ReloadLanguageEvent {
}
