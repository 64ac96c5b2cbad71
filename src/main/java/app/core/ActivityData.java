package app.core;

/**
 * State the main window keeps for its screens across a configuration change; it holds nothing
 * the screens read yet.
 */
public class ActivityData {
}
