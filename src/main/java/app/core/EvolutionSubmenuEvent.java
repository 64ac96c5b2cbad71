package app.core;

/**
 * Asks the left menu to open its evolutions submenu.
 */
public class EvolutionSubmenuEvent {
}
