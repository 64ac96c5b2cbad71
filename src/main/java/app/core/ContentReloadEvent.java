package app.core;

/**
 * Asks the screens whose presenters hold their page (BaseScreen.setContent) to open their app bar
 * fully again, so their content shows from the top.
 */
public class ContentReloadEvent {
}
