/*
 * A serializable value for one objective group's progress: its id, completed task count, all-done
 * flag and optional vote. Hand-written equality, hash and text all use every field.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName fixes the type name kotlinx.serialization records, independent of the Kotlin
 * class name.
 */
@Serializable
@SerialName(value = "renvevan.frontenddata.api.sdk.shared.SdkTokenStoreObjectiveGroupProgress")
class ObjectiveGroupProgress(val groupId: Int, val completedTasks: Int, val allTasksCompleted: Boolean, val vote: Vote?) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ObjectiveGroupProgress) return false

		if (groupId != other.groupId) return false
		if (completedTasks != other.completedTasks) return false
		if (allTasksCompleted != other.allTasksCompleted) return false
		if (vote != other.vote) return false

		return true
	}

	override fun hashCode(): Int {
		// Example: groupId 2 and completedTasks 5 give 31*2+5 = 67 before the flag is folded in. A
		// null vote then adds 0.
		var result = 31 * groupId.hashCode() + completedTasks.hashCode()
		result = 31 * result + allTasksCompleted.hashCode()
		result = 31 * result + (vote?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "SdkTokenStoreObjectiveGroupProgress(groupId=" + groupId + ", completedTasks=" + completedTasks + ", allTasksCompleted=" + allTasksCompleted + ", vote=" + vote + ")"
	}
}
