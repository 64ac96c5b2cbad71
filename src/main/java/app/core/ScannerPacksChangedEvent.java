package app.core;

/**
 * A scanner pack was saved, renamed or removed: the pack lists redraw.
 */
public class ScannerPacksChangedEvent {
}
