/*
 * Wraps a raw SQL string as a read query whose argument values are stored by index and only
 * applied when the database asks the query to bind them. Running it through use opens a cursor,
 * hands it to the mapper and closes it afterwards.
 */
package app.core

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

internal class RawSqlQuery(
    override val sql: String,
    private val database: SupportSQLiteDatabase,
    override val argCount: Int,
    private val rowId: Long?,
) : SupportSQLiteQuery, DatabaseStatement {
    /**
     * One slot per argument; a slot stays null until bound, and bindTo expects every slot to be
     * filled.
     */
    private val databindings = MutableList<((SupportSQLiteProgram) -> Unit)?>(argCount) { null }

    override fun execute(): Long = executeVoid()
    override fun <R> use(mapper: (QueryFactory) -> Query<R>): R =
        database.query(this).use { cursor: Cursor -> mapper(CursorQueryFactory(cursor, rowId)).value }

    override fun bindString(index: Int, value: String?) {
        // Indexes here start at 0 but SQLite parameters start at 1, so index 0 binds ?1.
        databindings[index] = { statement: SupportSQLiteProgram ->
            val i = index + 1
            if (value == null) statement.bindNull(i) else statement.bindString(i, value)
        }
    }

    override fun bindLong(index: Int, value: Long?) {
        databindings[index] = { statement: SupportSQLiteProgram ->
            val i = index + 1
            if (value == null) statement.bindNull(i) else statement.bindLong(i, value)
        }
    }

    override fun bindTo(statement: SupportSQLiteProgram) {
        for (binding in databindings) binding!!(statement)
    }

    fun executeVoid(): Nothing = throw UnsupportedOperationException()
    override fun toString() = sql
    override fun close() {}
}
