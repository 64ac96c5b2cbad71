/*
 * Cached string state: Fresh or Stale carry data, Absent carries none.
 */
package app.core

sealed class CacheState {
    data class Stale(val data: String) : CacheState()
    data object Absent : CacheState()
    data class Fresh(val data: String) : CacheState()

}
