package app.core;

/**
 * Asks LeftMenuPresenter to close the left menu.
 */
public class CloseLeftMenuEvent {
}
