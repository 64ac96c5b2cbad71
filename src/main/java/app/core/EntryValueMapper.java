/*
 * A TransformingIterator from map entries to objects, built on a null source, whose map throws
 * AbstractMethodError.
 */
package app.core;

import java.util.Map;

class EntryValueMapper extends TransformingIterator<Map.Entry<Object, Object>, Object> {
	protected EntryValueMapper() {
		super(null);
	}

	protected Object map(Object element) {
		throw new AbstractMethodError();
	}
}
