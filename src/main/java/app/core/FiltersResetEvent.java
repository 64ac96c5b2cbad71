package app.core;

/**
 * Posted sticky when the filters were reset; list screens reset their filter views.
 */
public class FiltersResetEvent {
}
