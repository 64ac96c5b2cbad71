package app.core;

/**
 * Asks the left menu to open its previous-year submenu, or to close it when it is open.
 */
public class Fifa22SubmenuEvent {
}
