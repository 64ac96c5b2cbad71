package app.core;

/**
 * Posted when the store's subscription prices have been loaded.
 */
public class DataUpdated {
}
