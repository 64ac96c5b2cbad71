package app.core;

/**
 * Queue2 plus requestFusion, which takes and returns an int mode.
 */
public interface FusionSource<T> extends Queue2<T> {
    int requestFusion(int mode);
}
