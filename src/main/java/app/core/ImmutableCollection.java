package app.core;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

/**
 * A {@link Collection} whose contents will never change.
 */
public abstract class ImmutableCollection<E> extends AbstractCollection<E>
	implements Serializable {
	/**
	 * A shared zero-length array. toArray() passes it so that a correctly sized array gets
	 * allocated, or, for an empty collection, this array itself is returned.
	 */
	private static final Object[] EMPTY_ARRAY = new Object[0];

	ImmutableCollection() {
	}

	/**
	 * Returns an {@link ImmutableList} containing this collection's elements.
	 */
	public ImmutableList<E> asImmutableList() {
		// Empty collections reuse ImmutableList.of() instead of copying.
		if (isEmpty()) {
			return ImmutableList.of();
		}
		return ImmutableList.asImmutableList(toArray());
	}

	/**
	 * Copies the contents of this immutable collection into the specified array at the specified
	 * offset. Returns {@code offset + size()}.
	 */
	int copyTo(Object[] dst, int offset) {
		// dst needs room for size() elements from offset, otherwise an
		// ArrayIndexOutOfBoundsException is thrown.
		for (E e : this) {
			dst[offset++] = e;
		}
		return offset;
	}

	/**
	 * Returns an unmodifiable iterator across the elements in this collection.
	 */
	@Override
	public abstract UnmodifiableIterator<E> iterator();

	/**
	 * Guaranteed to throw an exception and leave the collection unmodified.
	 *
	 * @throws UnsupportedOperationException always
	 * @deprecated Unsupported operation.
	 */
	@Deprecated
	@Override
	public final boolean add(E e) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Guaranteed to throw an exception and leave the collection unmodified.
	 *
	 * @throws UnsupportedOperationException always
	 * @deprecated Unsupported operation.
	 */
	@Deprecated
	@Override
	public final boolean remove(Object object) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Guaranteed to throw an exception and leave the collection unmodified.
	 *
	 * @throws UnsupportedOperationException always
	 * @deprecated Unsupported operation.
	 */
	@Deprecated
	@Override
	public final boolean addAll(Collection<? extends E> newElements) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Guaranteed to throw an exception and leave the collection unmodified.
	 *
	 * @throws UnsupportedOperationException always
	 * @deprecated Unsupported operation.
	 */
	@Deprecated
	@Override
	public final boolean removeAll(Collection<?> oldElements) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Guaranteed to throw an exception and leave the collection unmodified.
	 *
	 * @throws UnsupportedOperationException always
	 * @deprecated Unsupported operation.
	 */
	@Deprecated
	@Override
	public final boolean retainAll(Collection<?> elementsToKeep) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Guaranteed to throw an exception and leave the collection unmodified.
	 *
	 * @throws UnsupportedOperationException always
	 * @deprecated Unsupported operation.
	 */
	@Deprecated
	@Override
	public final void clear() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object[] toArray() {
		return toArray(EMPTY_ARRAY);
	}

	@Override
	public final <T> T[] toArray(T[] other) {
		Preconditions3.checkNotNull(other);
		int size = size();
		// A too-small array is replaced by a new one of the same component type. Collections with
		// a backing array copy its range directly.
		if (other.length < size) {
			Object[] internal = internalArray();
			if (internal != null) {
				return ArrayUtil.copyRange(internal, internalArrayStart(), internalArrayEnd(), other);
			}
			other = ObjectArrays.newArray(other, size);
		} else if (other.length > size) {
			// As the Collection contract requires, the slot after the last element is nulled when
			// the array is larger.
			other[size] = null;
		}
		copyTo(other, 0);
		return other;
	}

	/**
	 * null means there is no backing array. A subclass that returns one must also override the
	 * start and end methods.
	 */
	Object[] internalArray() {
		return null;
	}

	int internalArrayStart() {
		throw new UnsupportedOperationException();
	}

	int internalArrayEnd() {
		throw new UnsupportedOperationException();
	}

	@Override
	public abstract boolean contains(Object object);

	abstract boolean isPartialView();

	abstract static class ArrayBuilder<E> extends Builder<E> {

		/**
		 * When set, the next write clones contents first, so the current array is never changed in
		 * place.
		 */
		boolean forceCopy;
		Object[] contents;
		int size;

		ArrayBuilder(int initialCapacity) {
			Util.checkNonnegative(initialCapacity, "initialCapacity");
			this.contents = new Object[initialCapacity];
			this.size = 0;
		}

		private void ensureCapacity(int minCapacity) {
			if (contents.length < minCapacity) {
				contents =
					Arrays.copyOf(
						contents, Builder.expandCapacity(contents.length, minCapacity));
				forceCopy = false;
			} else if (forceCopy) {
				contents = contents.clone();
				forceCopy = false;
			}
		}

		@Override
		public Builder<E> addAll(Iterable<? extends E> elements) {
			if (elements instanceof Collection) {
				Collection<?> collection = (Collection<?>) elements;
				// Capacity grows once for the whole collection. Immutable ones copy straight into
				// contents; others fall back to add per element.
				ensureCapacity(size + collection.size());
				if (collection instanceof ImmutableCollection) {
					size = ((ImmutableCollection<?>) collection).copyTo(contents, size);
					return this;
				}
			}
			super.addAll(elements);
			return this;
		}

		public ArrayBuilder<E> addElement(E element) {
			// Null elements are rejected.
			Preconditions3.checkNotNull(element);
			ensureCapacity(size + 1);
			contents[size++] = element;
			return this;
		}

		public Builder<E> addElements(E... elements) {
			addArray(elements, elements.length);
			return this;
		}

		/**
		 * Copies only the first minCapacity entries of array. Each is checked for null before
		 * anything is written.
		 */
		final void addArray(Object[] array, int minCapacity) {
			ObjectArrays.checkElementsNotNull(array, minCapacity);
			ensureCapacity(size + minCapacity);
			System.arraycopy(array, 0, contents, size, minCapacity);
			size += minCapacity;
		}
	}

	/**
	 * Abstract base class for builders of {@link ImmutableCollection} types.
	 **/
	public abstract static class Builder<E> {

		static int expandCapacity(int oldCapacity, int minCapacity) {
			// A negative minimum means size plus the added count overflowed int.
			if (minCapacity < 0) {
				throw new AssertionError("cannot store more than MAX_VALUE elements");
			}
			// careful of overflow!
			int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
			if (newCapacity < minCapacity) {
				newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
			}
			// Growth past MAX_VALUE wraps negative and is capped here.
			if (newCapacity < 0) {
				newCapacity = Integer.MAX_VALUE;
			}
			return newCapacity;
		}

		Builder() {
		}

		/**
		 * Adds {@code element} to the {@code ImmutableCollection} being built.
		 *
		 * @return this {@code Builder} object
		 */
		public abstract Builder<E> add(E element);

		public Builder<E> addAll(Iterable<? extends E> elements) {
			for (E element : elements) {
				add(element);
			}
			return this;
		}
	}
}
