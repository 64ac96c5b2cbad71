package app.core;

/**
 * The alternative players dialog, as its presenter holds it.
 */
public interface SbcAlternativesView extends ScreenView {
}
