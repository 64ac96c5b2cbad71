/*
 * Empty class with no fields or methods; it only declares the type.
 */
package app.core;

public class PlaceholderE {}
