/*
 * Room entity that maps a work spec id and generation to a system id, keyed by that pair so each
 * generation has at most one row. The cascading foreign key removes or rewrites these rows when
 * the parent WorkSpec row is deleted or its id changes.
 */
package app.core

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    primaryKeys = ["work_spec_id", "generation"],
    foreignKeys = [
        ForeignKey(
            entity = WorkSpec::class,
            parentColumns = ["id"],
            childColumns = ["work_spec_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
        ),
    ],
)
class SystemIdInfo(
    @ColumnInfo(name = "work_spec_id")
    val workSpecId: String,
    @ColumnInfo(defaultValue = "0")
    val generation: Int,
    @ColumnInfo(name = "system_id")
    val systemId: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemIdInfo) return false
        if (workSpecId != other.workSpecId) return false
        if (generation != other.generation) return false
        if (systemId != other.systemId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = workSpecId.hashCode()
        // For example, id "a" (hash 97), generation 0 and systemId 5 give (97×31+0)×31+5 = 93222.
        result = 31 * result + generation
        result = 31 * result + systemId
        return result
    }

    override fun toString(): String {
        return "SystemIdInfo(workSpecId=$workSpecId, generation=$generation, systemId=$systemId)"
    }
}
