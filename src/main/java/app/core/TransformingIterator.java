/*
 * Iterator adapter over a source iterator. hasNext and remove go straight to the source, while
 * next takes one source element and returns the subclass's transform of it.
 */
package app.core;

import java.util.Iterator;

/** An iterator that transforms a backing iterator. */
abstract class TransformingIterator<F, T> implements Iterator<T> {
  final Iterator<? extends F> source;

  TransformingIterator(Iterator<? extends F> source) {
    this.source = Preconditions3.checkNotNull(source);
  }

  @Override
  public final boolean hasNext() {
    return source.hasNext();
  }

  @Override
  public final T next() {
    return transform(source.next());
  }

  @Override
  public final void remove() {
    source.remove();
  }

  abstract T transform(F from);
}
