/*
 * Two scaling choices, FILL and FIT, with no behavior of their own.
 */
package app.core

enum class ScaleMode {
    FILL,
    FIT
}
