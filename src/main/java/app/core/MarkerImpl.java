/*
 * Declares a final class with no members that implements the Marker interface.
 */
package app.core;

public final class MarkerImpl implements Marker {}
