/*
 * Declares an empty object with no members, existing as one shared instance.
 */
package app.core

object AppSingleton
