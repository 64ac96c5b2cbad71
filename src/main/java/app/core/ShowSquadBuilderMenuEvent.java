package app.core;

/**
 * Asks the side menu to show its squad builders submenu.
 */
public class ShowSquadBuilderMenuEvent {
}
