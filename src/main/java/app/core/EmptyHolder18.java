/*
 * Declares an empty final class with no members and no behavior.
 */
package app.core;

public final class EmptyHolder18 { }
