package app.core;

/**
 * Asks the main window to show its side menu.
 */
public class SidebarRequestEvent {
}
