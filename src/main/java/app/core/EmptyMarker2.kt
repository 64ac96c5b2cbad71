/*
 * Declares an internal marker class with no members.
 */
package app.core

internal class EmptyMarker2
