/*
 * Exposes a logger tag for storage-not-low tracking, built with WorkManager's tagWithPrefix.
 */
package app.core

object StorageNotLowTag {
    val tag: String = androidx.work.Logger.tagWithPrefix("StorageNotLowTracker")
}
