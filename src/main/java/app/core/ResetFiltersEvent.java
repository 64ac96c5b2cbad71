/*
 * Marker event; LeftMenuPresenter reacts by rebuilding the menu as logged out.
 */
package app.core;

public class ResetFiltersEvent {
}
