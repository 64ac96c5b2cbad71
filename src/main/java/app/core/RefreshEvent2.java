package app.core;

/**
 * Asks the attached list presenters to refresh their rows.
 */
public class RefreshEvent2 {
}
