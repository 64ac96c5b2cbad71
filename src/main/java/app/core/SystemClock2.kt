/*
 * Supplies CurrentTimeProvider with wall-clock time from System.currentTimeMillis.
 */
package app.core

class SystemClock2 : CurrentTimeProvider {
    override fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
