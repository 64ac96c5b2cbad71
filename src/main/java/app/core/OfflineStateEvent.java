package app.core;

/**
 * The open screen shows its offline state.
 */
public class OfflineStateEvent {
}
