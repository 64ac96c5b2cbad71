package app.core;

/**
 * Asks the left menu to open its squad builders submenu.
 */
public class SquadBuildersSubmenuEvent {
}
