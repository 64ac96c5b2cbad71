package app.core;

/**
 * A screen with a collapsing app bar that its presenter can open fully again (on
 * ContentReloadEvent).
 */
public interface AppBarExpander {

    void expandAppBar();
}
