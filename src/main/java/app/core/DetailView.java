package app.core;

/**
 * A screen a DetailPresenter is attached to.
 */
public interface DetailView {
}
