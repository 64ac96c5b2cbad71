/*
 * Final subclass of PlaceholderBase that adds no members of its own.
 */
package app.core;

public final class PlaceholderView extends PlaceholderBase {
}
