/*
 * Counts repeated elements under one lock, keeping a count map alongside a list of every addition
 * in order and a set of distinct elements. The list and set are replaced by new unmodifiable
 * copies on each change, so getUniqueElements and iterator hand out snapshots that later adds and
 * removes do not alter.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * Multiset的实现
 */
public final class Multiset<E> implements Iterable<E> {
	private final Object lock = new Object();

	private final Map<E, Integer> counts = new HashMap<>();
	/**
	 * Starts as the shared empty set; add replaces it on the first occurrence of each element.
	 */
	private Set<E> uniqueElements = Collections.emptySet();

	private List<E> elements = Collections.emptyList();

	/**
	 * 获取当前set实现中的所有不同的元素
	 *
	 * @return 所有唯一的元素
	 */
	public Set<E> getUniqueElements() {
		synchronized (lock) {
			return uniqueElements;
		}
	}

	/**
	 * 将一个元素添加到multiset中，并记录每个元素被添加的次数
	 */
	public void add(E element) {
		synchronized (lock) {
			List<E> newElements = new ArrayList<>(elements);
			newElements.add(element);
			elements = Collections.unmodifiableList(newElements);

			// A missing count means the element is new, so only then is the distinct set copied
			// and extended.
			Integer countInteger = counts.get(element);
			if (countInteger == null) {
				Set<E> newUniqueElements = new HashSet<>(uniqueElements);
				newUniqueElements.add(element);
				uniqueElements = Collections.unmodifiableSet(newUniqueElements);
			}
			// Example: adding a twice gives a count of 2 and two list entries, but one distinct
			// element.
			counts.put(element, countInteger == null ? 1 : countInteger + 1);
		}
	}

	public int count(E episode) {
		synchronized (lock) {
			// Elements never added, or fully removed, count 0.
			return counts.containsKey(episode) ? counts.get(episode) : 0;
		}
	}

	public void remove(E element) {
		synchronized (lock) {
			Integer countInteger = counts.get(element);
			if (countInteger == null) {
				return;
			}

			List<E> newEpisodes = new ArrayList<>(elements);
			// List.remove(Object) drops only the first equal entry, keeping the list length in
			// step with the count.
			newEpisodes.remove(element);
			elements = Collections.unmodifiableList(newEpisodes);

			// The distinct set changes only when the last copy of the element goes.
			if (countInteger == 1) {
				counts.remove(element);
				Set<E> newUniqueElements = new HashSet<>(uniqueElements);
				newUniqueElements.remove(element);
				uniqueElements = Collections.unmodifiableSet(newUniqueElements);
			} else {
				counts.put(element, countInteger - 1);
			}
		}
	}

	@Override
	public Iterator<E> iterator() {
		synchronized (lock) {
			return elements.iterator();
		}
	}
}
