package app.core;

/**
 * Asks the left menu to open its "more" submenu.
 */
public class MoreSubmenuEvent {
}
