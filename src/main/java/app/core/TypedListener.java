package app.core;

/**
 * A listener kept by ListenerRegistry2 for one type T of the values it handles.
 */
public interface TypedListener<T> {
}
