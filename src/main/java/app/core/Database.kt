/*
 * Declares a closeable database that runs SQL with a parameter count and an optional binder,
 * optionally inside a transaction with a mapped result, and that signals table changes.
 */
package app.core

import java.io.Closeable

interface Database : Closeable {
    fun <R> executeInTransaction(identifier: Int?, sql: String, mapper: (TransactionScope) -> QueryOutcome<R>, parameters: Int, binders: ((StatementBinder) -> Unit)?): QueryOutcome<R>
    fun execute(identifier: Int?, sql: String, parameters: Int, binders: ((StatementBinder) -> Unit)? = null): QueryOutcome<Long>
    fun currentTransaction(): DbTransaction?
    fun notifyChanged(vararg tables: String)
}
