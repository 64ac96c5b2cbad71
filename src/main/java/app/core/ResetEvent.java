package app.core;

/**
 * Asks the filter screens to clear their selection.
 */
public class ResetEvent {
}
