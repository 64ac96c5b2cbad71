/*
 * Declares an internal generic Wrapper implementation with no members of its own.
 */
package app.core

internal class GenericWrapper<T> : Wrapper<T>
