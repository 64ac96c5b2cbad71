/*
 * Abstracts the Android database calls behind an interface: writes go through ContentValues, and
 * reads hand an SqlCursor to a callback.
 */
package app.core

import android.content.ContentValues

/**
 * Interface representing a SQL database to abstract Android database operations.
 */
interface SqlDatabase {
    /**
     * Only update returns a value; delete and both inserts return nothing.
     */
    fun update(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int
    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?)
    fun insertOrThrow(table: String, nullColumnHack: String?, values: ContentValues?)
    fun insert(table: String, nullColumnHack: String?, values: ContentValues?)
    /**
     * Every filter and ordering argument defaults to null, so a caller can pass just the table and
     * block.
     */
    fun query(
        table: String,
        columns: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        groupBy: String? = null,
        having: String? = null,
        orderBy: String? = null,
        limit: String? = null,
        block: (SqlCursor) -> Unit
    )
}
