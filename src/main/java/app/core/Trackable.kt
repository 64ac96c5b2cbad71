/*
 * Selects a current TrackItem, scrolls by offsets and reports a length.
 */
package app.core

interface Trackable {

    fun setCurrent(item: TrackItem?, animated: Boolean)

    fun scrollBy(dx: Float, dy: Float, item: TrackItem, animated: Boolean): Boolean

    fun getLength(): Float
}
