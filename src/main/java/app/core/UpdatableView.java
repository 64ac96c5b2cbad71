package app.core;

/**
 * A screen that updates itself when asked (ScreenUpdateEvent).
 */
public interface UpdatableView {
    void update();
}
