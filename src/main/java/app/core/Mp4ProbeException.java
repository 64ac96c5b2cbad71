/*
 * Checked exception type that adds no fields or constructors of its own.
 */
package app.core;

public final class Mp4ProbeException extends Exception {
}
