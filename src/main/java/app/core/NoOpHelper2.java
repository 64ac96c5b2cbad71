/*
 * Offers a single static entry point that does nothing when called.
 */
package app.core;

public final class NoOpHelper2 {

	public static void run() {

	}
}
