package x;

/**
 * Sticky: the squad menu's toggle button was pressed, for the screen that shows the squad
 * options next.
 */
public class ToggleSquadOptionsEvent {
}
