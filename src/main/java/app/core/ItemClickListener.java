package app.core;

/**
 * Receives the item of a list row that the user tapped. Adapters hand one listener to every
 * holder they bind, and the listener may be null.
 */
public interface ItemClickListener<T> {

    void onItemClick(T item);
}
