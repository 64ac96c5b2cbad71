/*
 * Sealed FontFamily base with a private constructor, passing isDefaultGeneric false.
 */
package app.core

sealed class Fallback private constructor() : FontFamily(
    isDefaultGeneric = false
)
