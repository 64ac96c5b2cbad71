/*
 * Always throws IllegalArgumentException, whatever argument is passed.
 */
package app.core;

public final class ArgumentChecks {
	public static void rejectArgument(Object argument) {
		throw new IllegalArgumentException();
	}
}
