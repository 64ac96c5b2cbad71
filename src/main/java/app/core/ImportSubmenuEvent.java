package app.core;

/**
 * Asks the left menu to open its club import submenu, or to close it when it is open.
 */
public class ImportSubmenuEvent {
}
