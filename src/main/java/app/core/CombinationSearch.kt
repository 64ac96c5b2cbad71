/*
 * Searches for the cheapest multiset of combinations whose values add up to at least a target, one
 * generation per step. CombinationSearch keeps a growing tree in parallel arrays: each node holds
 * a capped sum, its cost, its parent and the combo index that reached it, and node 0 is the empty
 * root. Each step expands the frontier, prunes by a cost lower bound and by dominance, and records
 * the cheapest node at the target. SolverState filters the candidates, sets the generation limit,
 * forwards steps and turns the best path into picks.
 */
package app.core

private class CombinationSearch(
    private val target: Int,
    private val maxIterations: Int,
    private val combos: List<Combination>,
    private var bound: Double,
    private val maxSize: Long,
) {
    private val baseline = computeBaseline(target, combos)
    /**
     * Cheapest cost per unit of value; multiplied by the value still missing, it gives a cost that
     * no completion can go below.
     */
    private val minRatio = combos.minOf { it.cost.toDouble() / it.value }

    private var gen = 0
    private var done = false

    /**
     * Storage starts at 65536 slots, or maxSize if smaller, and doubles through growStorage; size
     * counts used slots, and slot 0 is the root with sum and cost zero from the array defaults.
     */
    private var sums = IntArray(minOf(1L shl 16, maxSize).toInt())
    private var costs = DoubleArray(sums.size)
    private var prev = IntArray(sums.size)
    private var counts = IntArray(sums.size)
    private var size = 1

    private var frontier = intArrayOf(0)
    private var bestNode = -1

    private fun growStorage() {
        val newSize = minOf(sums.size * 2L, maxSize).toInt()

        sums = sums.copyOf(newSize)
        costs = costs.copyOf(newSize)
        prev = prev.copyOf(newSize)
        counts = counts.copyOf(newSize)
    }

    fun getBound() = bound
    fun getSize() = size
    fun getGen() = gen
    fun isDone() = done

    fun step() {
        if (done) return

        gen += 1

        // Expand every node in the frontier by every combo (with replacement).
        // Deduplicate by sum, keeping the lowest cost.
        val rMap = HashMap<Int, Int>()
        val rSums = ArrayList<Int>()
        val rCosts = ArrayList<Double>()
        val rPrev = ArrayList<Int>()
        val rIdx = ArrayList<Int>()
        for (ni in frontier) {
            val s0 = sums[ni]
            val c0 = costs[ni]
            for ((i, combo) in combos.withIndex()) {
                // Sums above target are capped, so overshooting counts as reaching it.
                val s = minOf(target, s0 + combo.value)
                val c = c0 + combo.cost

                // lower bound check
                val lowerBound = c + minRatio * (target - s)
                // Example: with target 10 and combos (value 4, cost 3) and (6, 5), minRatio is
                // 0.75; once a node at sum 10 sets bound to 8, extending node (8, 6) by the first
                // combo gives 9 + 0 > 8, so it is skipped.
                if (lowerBound > bound) {
                    continue
                }

                val ri = rMap[s]
                if (ri == null) {
                    rMap[s] = rSums.size
                    rSums.add(s)
                    rCosts.add(c)
                    rPrev.add(ni)
                    rIdx.add(i)
                } else if (c < rCosts[ri]) {
                    rCosts[ri] = c
                    rPrev[ri] = ni
                    rIdx[ri] = i
                }
            }
        }

        val newFrontier = ArrayList<Int>()
        var lastCost = Double.POSITIVE_INFINITY
        // Visit candidates by descending sum.
        for (ri in rSums.indices.sortedWith(IndexComparator(rSums))) {
            // prune dominated nodes (lower sum and higher cost than last inserted)
            if (rCosts[ri] >= lastCost) {
                continue
            }
            lastCost = rCosts[ri]

            // Reaching maxSize ends the search at once, keeping any best node already found.
            if (size.toLong() == maxSize) {
                done = true
                return
            }

            if (size == sums.size) {
                growStorage()
            }
            val ni = size

            sums[ni] = rSums[ri]
            costs[ni] = rCosts[ri]
            prev[ni] = rPrev[ri]
            counts[ni] = rIdx[ri]
            size += 1

            // Because the test is <=, a later node of equal cost replaces bestNode.
            if (rSums[ri] == target && rCosts[ri] <= bound) {
                bound = rCosts[ri]
                bestNode = ni
            }

            newFrontier.add(ni)
        }
        frontier = newFrontier.toIntArray()

        // Stops once the bound is within 1e-9 of the baseline, after maxIterations generations, or
        // when pruning leaves nothing to expand.
        if (bound <= baseline + 1e-9 || gen == maxIterations || frontier.isEmpty()) {
            done = true
        }
    }

    /**
     * Follows prev links from bestNode back to the root and counts how often each combo index
     * occurs; returns null if no node reached the target.
     */
    fun getCounts(): Map<Int, Int>? {
        if (bestNode < 0) return null
        val result = LinkedHashMap<Int, Int>()
        var ni = bestNode
        while (ni > 0) {
            val ci = counts[ni]
            result[ci] = (result[ci] ?: 0) + 1
            ni = prev[ni]
        }
        return result
    }
}

/**
 * Drives one CombinationSearch for the streamlined solver: allowedValues is the value to reach,
 * maxValue the most picks allowed (null: no limit). Candidates with no value are dropped, equal ones
 * merged and at most maxCandidateCombos of the cheapest per unit kept.
 */
class SolverState(
    allowedValues: Int,
    maxValue: Int?,
    combos: List<Combination>,
    maxCandidateCombos: Long,
    maxNodes: Long,
) {
    private val candidates: List<Combination> =
        combos.filter { it.value > 0 && it.cost >= 0 }
            .distinct()
            .sortedBy { it.cost.toDouble() / it.value }
            .take(minOf(maxCandidateCombos, Int.MAX_VALUE.toLong()).toInt())

    // Every pick adds at least the smallest value, so no solution needs more picks than this.
    private val maxIterations: Int =
        if (candidates.isEmpty() || allowedValues <= 0) {
            0
        } else {
            val minValue = candidates.minOf { it.value }
            val needed = (allowedValues + minValue - 1) / minValue
            if (maxValue != null) minOf(maxValue, needed) else needed
        }

    private val search: CombinationSearch? =
        if (maxIterations > 0) {
            CombinationSearch(allowedValues, maxIterations, candidates, Double.POSITIVE_INFINITY, maxNodes)
        } else {
            null
        }

    fun isFinished() = search == null || search.isDone()

    fun step() {
        search?.step()
    }

    /**
     * Reports total once finished, so progress reaches total even when the search stops early.
     */
    fun progress() = if (isFinished()) total() else search?.getGen() ?: 0

    fun total() = maxIterations

    fun result(): SolverResult? {
        // Indices from the search refer to candidates, since that filtered list is what the search
        // was given.
        val counts = search?.getCounts() ?: return null
        val picks = counts.map { (index, count) ->
            val combo = candidates[index]
            SolverPick(combo.value, combo.cost, combo.value * count, count)
        }
        return SolverResult(picks, picks.size, picks.sumOf { it.partnerCount }, picks.sumOf { it.score })
    }
}
