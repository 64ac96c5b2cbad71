package app.core;

import java.io.Serializable;

/**
 * A serializable wrapper for a long value.
 */
public final class LongValue implements Serializable {

	/**
	 * Public and mutable, so holders update it in place. It starts at 0.
	 */
	public long value;

	/**
	 * Returns a string representation of the encapsulated value.
	 */
	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
