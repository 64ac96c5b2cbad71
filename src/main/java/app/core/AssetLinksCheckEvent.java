package app.core;

/**
 * Asks for the check of the app's signing certificate against the published asset links.
 */
public class AssetLinksCheckEvent {
}
