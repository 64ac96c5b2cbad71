/*
 * Pairs a target entry with an integer index; the class is open for subclassing.
 */
package app.core

open class IndexedTarget(
    val target: TargetEntry,
    val index: Int,
)
