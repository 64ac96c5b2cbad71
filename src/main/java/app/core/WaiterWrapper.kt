/*
 * Wraps a RetryErrorHandler and labels it in its toString output.
 */
package app.core

internal class WaiterWrapper(@JvmField val waiter: RetryErrorHandler) {
    override fun toString(): String {
        return "WaiterEB($waiter)"
    }
}
