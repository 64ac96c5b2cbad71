package core;

/**
 * The older home screen was opened.
 */
public class HomeScreenOpenedEvent {
}
