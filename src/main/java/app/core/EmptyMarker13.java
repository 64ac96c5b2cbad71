/*
 * Final class with no fields or methods, so it declares nothing.
 */
package app.core;

public final class EmptyMarker13 {
}
