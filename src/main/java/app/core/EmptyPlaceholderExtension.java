/*
 * Declares a final subclass of PlaceholderBase that adds no members.
 */
package app.core;

public final class EmptyPlaceholderExtension extends PlaceholderBase {

}
