/*
 * Runs a step-by-step solver over the given combos as a cold flow on the dispatcher. It emits an
 * initial progress update, then throttled progress while it steps, then one final Solved or Empty
 * result. The solver's picks are mapped back to the caller's Combo objects by their key pair.
 */
package app.core

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.yield

private fun SolverState.toState() = SolveUpdate.Progress(progress(), total())

fun solveStreamlinedSbc(
    combos: List<Combo>,
    allowedValues: Int,
    maxValue: Int,
    maxCandidates: Long = 2_000_000,
    maxNodes: Long = 2_000_000,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    progressInterval: Duration = 16.milliseconds,
    timeSource: TimeSource = TimeSource.Monotonic,
    ): Flow<SolveUpdate> =
    flow {
        // A maxValue of zero or less is passed as null, so it puts no upper limit on the solver.
        val state =
            SolverState(
                allowedValues = allowedValues,
                maxValue = if (maxValue > 0) maxValue else null,
                combos =
                    combos.map { combo ->
                        Combination(combo.primaryKey, combo.secondaryKey)
                    },
                maxCandidateCombos = maxCandidates,
                maxNodes = maxNodes,
            )
        // Progress is emitted before any step, so collectors always see a first update.
        emit(state.toState())
        var lastEmit = timeSource.markNow()
        while (!state.isFinished()) {
            // Checks for cancellation between steps, since step itself never suspends.
            currentCoroutineContext().ensureActive()
            state.step()
            // Progress is sent at most once per interval and never after the last step. With 16
            // ms, steps finishing at 5, 12 and 17 ms emit only at 17 ms.
            if (!state.isFinished() && lastEmit.elapsedNow() >= progressInterval) {
                emit(state.toState())
                lastEmit = timeSource.markNow()
                // Let other coroutines run between progress updates.
                yield()
            }
        }
        // A null result means the solver found nothing, so Empty is emitted.
        val solver = state.result()
        emit(
            if (solver == null) {
                SolveUpdate.Empty
            } else {
                SolveUpdate.Solved(groupCombos(solver, combos))
            },
        )
    }.flowOn(dispatcher)

private fun groupCombos(solver: SolverResult, combos: List<Combo>): Solution {
    // Combos that share a key pair fall into one bucket. Each pick takes the first combo in its
    // bucket, and getValue throws if a pick's pair has no matching combo.
    val buckets = combos.groupBy { it.primaryKey to it.secondaryKey }
    return Solution(
        solver.picks.map { spec ->
            SolutionCombo(
                combo = buckets.getValue(spec.primaryKey to spec.secondaryKey).first(),
                score = spec.score,
                partnerCount = spec.partnerCount,
            )
        },
        solver.pickCount,
        solver.totalPartners,
        solver.totalScore,
    )
}
