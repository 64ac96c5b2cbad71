package x;

/**
 * Tells the list screen that a load it started has finished.
 */
public class LoadingEndEvent {
}
