package app.core;

/**
 * A screen a presenter can attach to; it asks nothing of the screen beyond being one.
 */
public interface MvpView {
}
