/*
 * Read-only view over a RawStringList. Reads such as get, getRaw, size, underlyingElements and
 * iteration go straight to the wrapped list. Mutators throw UnsupportedOperationException, either
 * here or through AbstractList's defaults. The wrapped list is held by reference and not copied,
 * so changes made to it elsewhere show through.
 */
package app.core;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class UnmodifiableStringList extends AbstractList<String> implements RawStringList, RandomAccess  {
  private final RawStringList delegate;

  public UnmodifiableStringList(RawStringList list) {
    this.delegate = list;
  }

  @Override
  public String get(int index) {
    return delegate.get(index);
  }

  @Override
  public void addBytes(ByteString element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object getRaw(int index) {
    return delegate.getRaw(index);
  }

  @Override
  public int size() {
    return delegate.size();
  }

  /**
   * Wraps the delegate's iterator rather than returning it, so that remove cannot reach the
   * wrapped list.
   */
  @Override
  public Iterator<String> iterator() {
    return new Iterator<String>() {
      Iterator<String> delegate = UnmodifiableStringList.this.delegate.iterator();
      @Override
      public String next() {
        return delegate.next();
      }

      @Override
      public boolean hasNext() {
        return delegate.hasNext();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

  /**
   * List iterators are wrapped the same way. The start index goes to the delegate, which does any
   * range checking.
   */
  @Override
  public ListIterator<String> listIterator(final int index) {
    return new ListIterator<String>() {
      ListIterator<String> delegate = UnmodifiableStringList.this.delegate.listIterator(index);
      @Override
      public void add(String e) {
        throw new UnsupportedOperationException();
      }

      @Override
      public boolean hasNext() {
        return delegate.hasNext();
      }

      @Override
      public String next() {
        return delegate.next();
      }

      @Override
      public boolean hasPrevious() {
        return delegate.hasPrevious();
      }

      @Override
      public String previous() {
        return delegate.previous();
      }

      @Override
      public int nextIndex() {
        return delegate.nextIndex();
      }

      @Override
      public int previousIndex() {
        return delegate.previousIndex();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }

      @Override
      public void set(String e) {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public List<?> underlyingElements() {
    // Returns the delegate's result as it is, without wrapping it here.
    return delegate.underlyingElements();
  }

  @Override
  public RawStringList unmodifiableView() {
    // The view is already unmodifiable, so it returns itself instead of adding another wrapper.
    return this;
  }
}
