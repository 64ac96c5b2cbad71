package app.core;

/**
 * Where a rendered ad's controller stands: loading until its ad is ready, then resumed or paused
 * while shown, destroyed at the end.
 */
public enum RenderState {
    LOADING,
    READY,
    RESUMED,
    PAUSED,
    DESTROYED
}
