/*
 * String list backed by a List<Object> whose entries are String, ByteString or byte[]. get decodes
 * an entry as UTF-8 and writes the String back only when the bytes are valid UTF-8, so invalid
 * entries stay raw and are decoded again on each read. Every mutator except set calls
 * ensureIsMutable and bumps modCount. EMPTY is one shared instance that is frozen before use.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * A list of strings whose entries are stored as String, ByteString or byte[] and converted to
 * String when they are read.
 *
 * <p>This class is not thread-safe and requires external synchronization.
 */
public class LazyStringArrayList extends AbstractProtobufList<String>
    implements LazyStringList, RandomAccess {
  private static final LazyStringArrayList EMPTY_LIST = new LazyStringArrayList();

  static {
    // Freezing happens in the static block, so EMPTY is never seen in a mutable state.
    EMPTY_LIST.makeImmutable();
  }

  public static final LazyStringList EMPTY =
      EMPTY_LIST;

  private final List<Object> list;

  public LazyStringArrayList() {
    this(10);
  }

  public LazyStringArrayList(final int initialCapacity) {
    this(new ArrayList<Object>(initialCapacity));
  }

  private LazyStringArrayList(ArrayList<Object> list) {
    this.list = list;
  }

  /**
   * Any entry that is not a String or ByteString is cast to byte[], and an entry of any other type
   * would throw ClassCastException.
   */
  private static String asString(Object o) {
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteString) {
      ByteString bs = (ByteString) o;
      return bs.toStringUtf8();
    } else {
      byte[] ba = (byte[]) o;
      return Internal.toStringUtf8(ba);
    }
  }

  @Override
  public boolean addAll(Collection<? extends String> c) {
    return addAll(size(), c);
  }

  @Override
  public boolean addAll(int index, Collection<? extends String> c) {
    ensureIsMutable();
    // When copying from another LazyStringList, directly copy the underlying
    // elements in order to avoid converting back and forth.
    Collection<?> collection =
        (c instanceof LazyStringList) ? ((LazyStringList) c).getUnderlyingElements() : c;
    boolean ret = list.addAll(index, collection);
    modCount++;
    return ret;
  }

  @Override
  public void add(int index, String element) {
    ensureIsMutable();
    list.add(index, element);
    modCount++;
  }

  @Override
  public void clear() {
    ensureIsMutable();
    list.clear();
    modCount++;
  }

  @Override
  public String get(int index) {
    Object o = list.get(index);
    if (o instanceof String) {
      return (String) o;
    }
    if (o instanceof ByteString) {
      ByteString bs = (ByteString) o;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        // The decoded String replaces the ByteString only when it is lossless, so later reads
        // return it directly.
        list.set(index, s);
      }
      return s;
    } else {
      byte[] ba = (byte[]) o;
      String s = Internal.toStringUtf8(ba);
      if (Internal.isValidUtf8(ba)) {
        list.set(index, s);
      }
      return s;
    }
  }

  @Override
  public LazyStringList getUnmodifiableView() {
    // A list that is already unmodifiable is returned as is instead of being wrapped again.
    return isModifiable() ? new UnmodifiableLazyStringList(this) : this;
  }

  @Override
  public LazyStringArrayList mutableCopyWithCapacity(int capacity) {
    // A capacity smaller than size() throws. The new list shares the same element objects, and
    // only the backing ArrayList is new.
    if (capacity < size()) {
      // The capacity is less than the current size.
      throw new IllegalArgumentException();
    }
    ArrayList<Object> newList = new ArrayList<>(capacity);
    newList.addAll(list);
    return new LazyStringArrayList(newList);
  }

  @Override
  public String remove(int index) {
    ensureIsMutable();
    Object o = list.remove(index);
    modCount++;
    return asString(o);
  }

  @Override
  public String set(int index, String s) {
    ensureIsMutable();
    Object o = list.set(index, s);
    return asString(o);
  }


  @Override
  public Object getRaw(int index) {
    // Returns the stored object undecoded and does not cache a String.
    return list.get(index);
  }

  @Override
  public List<?> getUnderlyingElements() {
    // A read-only view over the live backing list, so later changes show through it.
    return Collections.unmodifiableList(list);
  }

  @Override
  public void add(ByteString element) {
    ensureIsMutable();
    list.add(element);
    modCount++;
  }

  @Override
  public int size() {
    return list.size();
  }
}
