/*
 * Declares card styles as a Scoped type with no members of its own.
 */
package app.core

public interface CardStyle: Scoped
