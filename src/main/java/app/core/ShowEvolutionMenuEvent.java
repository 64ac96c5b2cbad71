package app.core;

/**
 * Asks the side menu to show its evolutions submenu.
 */
public class ShowEvolutionMenuEvent {
}
