package app.core;

/**
 * Asks the comments lists to show their content again.
 */
public class RefreshViewEvent {
}
