package app.core;

/**
 * Makes the filter for one image request; the primary result may be shown differently from a
 * thumbnail.
 */
public interface FilterFactory<R> {

    Filter<R> create(RequestOptions options, boolean isPrimaryResult);
}
