package app.core;

import java.util.ListIterator;

/**
 * An explicitly read-only implementation of {@link ListIterator}; the {@code
 * set} and {@code add} methods throw {@link UnsupportedOperationException}.
 */
public abstract class ReadOnlyListIterator<E> extends UnmodifiableIterator<E>
    implements ListIterator<E> {
  protected ReadOnlyListIterator() {}

  /**
   * Final so no subclass can bring mutation back; deprecated so callers get a compile-time
   * warning.
   */
  @Deprecated
  @Override
  public final void add(E e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void set(E e) {
    throw new UnsupportedOperationException();
  }
}
