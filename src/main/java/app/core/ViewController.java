package app.core;

/**
 * What an ad controller may hold to drive its ad's view. No controller in this build sets one.
 */
public interface ViewController {
}
