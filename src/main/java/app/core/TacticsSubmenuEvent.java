package app.core;

/**
 * Asks the left menu to open its tactics submenu.
 */
public class TacticsSubmenuEvent {
}
