package app.core;

/**
 * Sticky marker: the compare screen should offer the unsaved draft when it next attaches.
 */
public class PendingCompareRequest {
}
