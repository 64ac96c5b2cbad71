package app.core

import kotlinx.coroutines.flow.Flow

/** What a streamlined SBC solve emits while it runs (progress, then its solution or Empty). */
typealias ComboEvent = SolveUpdate

/** A solved streamlined SBC. */
typealias ComboResult = Solution

/**
 * The streamlined SBC solves a ServiceCallFactory hands to its collector: requestCombos runs
 * solveStreamlinedSbc on the candidates (first = the item score to reach, last = the most cards
 * to use, then the candidate and node limits); requestResults gives the solutions kept for a
 * range.
 */
interface ComboService {
    fun requestCombos(
        combos: List<Combo>,
        first: Int,
        last: Int,
        connectTimeout: Long,
        readTimeout: Long,
    ): Flow<ComboEvent> = solveStreamlinedSbc(combos, first, last, connectTimeout, readTimeout)

    fun requestResults(first: Int, last: Int): Flow<ComboResult>
}
