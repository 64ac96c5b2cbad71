/*
 * Orders pairs by the score of their key in ascending order, breaking ties with the secondary
 * score; the item lists are never compared.
 */
package app.core

private object ScoredPairComparator : Comparator<Pair<HashKey, List<HashItem>>> {
    override fun compare(pair1: Pair<HashKey, List<HashItem>>, pair2: Pair<HashKey, List<HashItem>>): Int {
        val scoreComparison = pair1.first.score.compareTo(pair2.first.score)
        if (scoreComparison != 0) {
            return scoreComparison
        }
        return pair1.first.secondaryScore.compareTo(pair2.first.secondaryScore)
    }
}
