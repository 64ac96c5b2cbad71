package app.core;

/**
 * SimpleQueue plus requestFusion, which takes and returns an int mode.
 */
public interface FusionSource<T> extends SimpleQueue<T> {
    int requestFusion(int mode);
}
