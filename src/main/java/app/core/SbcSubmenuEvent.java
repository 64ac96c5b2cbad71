package app.core;

/**
 * Asks the left menu to open its SBC submenu.
 */
public class SbcSubmenuEvent {
}
