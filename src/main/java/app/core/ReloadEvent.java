package app.core;

/**
 * Asks the open screens to load their data again, as after coming back in maintenance state.
 */
public class ReloadEvent {
}
