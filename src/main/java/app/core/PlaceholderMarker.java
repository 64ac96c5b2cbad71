/*
 * Empty class declaring no fields, constructors or methods.
 */
package app.core;

public class PlaceholderMarker {
}
