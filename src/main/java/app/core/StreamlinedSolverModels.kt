package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A candidate of the streamlined SBC solver: primaryKey is the item score one copy adds,
 * secondaryKey its price; card is the card it stands for (null when the caller has none).
 */
data class Combo(
    val primaryKey: Int,
    val secondaryKey: Long,
    val card: CardInfo? = null,
)

/**
 * What the search sees of a candidate: the value it adds towards the target and what it costs.
 */
data class Combination(
    val value: Int,
    val cost: Long,
)

/**
 * The lowest cost that can possibly reach target: every missing unit bought at the cheapest cost
 * per unit. A found solution at this cost can't be beaten, so the search stops there.
 */
internal fun computeBaseline(target: Int, combos: List<Combination>): Double {
    if (combos.isEmpty() || target <= 0) return 0.0
    return combos.minOf { it.cost.toDouble() / it.value } * target
}

/**
 * One line of the solver's answer: the candidate's key pair, the value all its copies add (score)
 * and how many copies are used (partnerCount).
 */
data class SolverPick(
    val primaryKey: Int,
    val secondaryKey: Long,
    val score: Int,
    val partnerCount: Int,
)

/**
 * The cheapest pick set found: its lines, their number, the copies used in all and the value they
 * add up to.
 */
data class SolverResult(
    val picks: List<SolverPick>,
    val pickCount: Int,
    val totalPartners: Int,
    val totalScore: Int,
)

/**
 * A line of a solution: the candidate used, the score its copies add and how many copies.
 */
data class SolutionCombo(
    val combo: Combo,
    val score: Int,
    val partnerCount: Int,
)

/**
 * A solved streamlined SBC: its lines, their number, the cards used and the item score reached.
 */
data class Solution(
    val combos: List<SolutionCombo>,
    val pickCount: Int,
    val totalPartners: Int,
    val totalScore: Int,
) {
    /** The price of all cards used. */
    val totalCost: Long
        get() = combos.sumOf { it.combo.secondaryKey * it.partnerCount }
}

/**
 * What the solve flow emits: progress while it runs, then either the solution or Empty when no pick
 * set reaches the target within the limits.
 */
sealed class SolveUpdate {
    data class Progress(val progress: Int, val total: Int) : SolveUpdate()

    object Empty : SolveUpdate()

    data class Solved(val solution: Solution) : SolveUpdate()
}

/**
 * Told of every update of a running solve, on the main thread.
 */
fun interface SolveListener {
    fun onUpdate(update: SolveUpdate)
}

/**
 * Starts solveStreamlinedSbc for Java callers and hands its updates to listener on the main
 * thread; cancel the returned job to stop it. maxValue 0 means no limit on the cards used.
 */
fun launchStreamlinedSbcSolve(
    combos: List<Combo>,
    allowedValues: Int,
    maxValue: Int,
    listener: SolveListener,
): Job =
    CoroutineScope(Dispatchers.Main).launch {
        solveStreamlinedSbc(combos, allowedValues, maxValue).collect { listener.onUpdate(it) }
    }
