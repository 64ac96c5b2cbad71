/*
 * Enumerates four policy constants: REPLACE, KEEP, APPEND and APPEND_OR_REPLACE.
 */
package app.core

enum class ExistingWorkPolicy {
    REPLACE,

    KEEP,

    APPEND,

    APPEND_OR_REPLACE
}
