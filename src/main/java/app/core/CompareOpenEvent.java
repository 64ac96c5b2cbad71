package app.core;

/**
 * Posted (sticky) when the compare screen is opened from the menu.
 */
public class CompareOpenEvent {
}
