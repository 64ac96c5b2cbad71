/*
 * Declares a bindable statement that executes, closes, and runs scoped queries.
 */
package app.core

interface DatabaseStatement : Binder {
    fun execute(): Long
    fun close()
    fun <R> use(block: TransactionScope.() -> Query<R>): R
}
