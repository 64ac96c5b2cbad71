/*
 * Declares an empty final class in app.core with no members.
 */
package app.core;

public final class EmptyStub {}
