/*
 * Room data-access interface that declares no query methods yet.
 */
package app.core

import androidx.room.Dao

@Dao
interface CardDao
