package app.core

/**
 * Binds parameter values of a statement by index.
 */
interface Binder {
    /**
     * Values are nullable, so implementations must accept null for either binding type.
     */
    fun bindString(index: Int, value: String?)
    fun bindLong(index: Int, value: Long?)
}
