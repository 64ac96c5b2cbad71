/*
 * Merges one HeadersBuilder into another, with private equality and hash helpers for header entry
 * sets.
 */
package app.core

internal fun HeadersBuilder.appendAll(builder: HeadersBuilder): HeadersBuilder {
    for ((name, values) in builder.entries()) {
        appendAll(name, values)
    }

    return this
}

private fun Set<Map.Entry<String, List<String>>>.equalEntries(other: Set<Map.Entry<String, List<String>>>): Boolean =
    this == other

/**
 * Folds this set's hash into a running value, for example result 1 and hash 5 give 36.
 */
private fun Set<Map.Entry<String, List<String>>>.hashEntries(result: Int): Int = 31 * result + hashCode()
