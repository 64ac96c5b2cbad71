package app.core;

/**
 * A view whose shown state a ClearableFragment keeps until it is unregistered.
 */
public interface ClearableView {
}
