/*
 * Immutable edit command holding how many code points to remove before and after the cursor;
 * construction rejects a negative length through failPrecondition.
 */
package app.core

internal data class DeleteSurroundingTextInCodePointsCommand(
    val lengthBeforeCursor: Int,
    val lengthAfterCursor: Int
) : EditCommand {
    init {
        // Zero is accepted on either side, so (0, 3) passes while (-1, 0) fails.
        if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
            failPrecondition(
                "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, " +
                    "were $lengthBeforeCursor and $lengthAfterCursor respectively."
            )
        }
    }

    override fun toString(): String =
        "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=$lengthBeforeCursor, " +
            "lengthAfterCursor=$lengthAfterCursor)"
}
