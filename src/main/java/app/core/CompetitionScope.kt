/*
 * Enumerates three scopes: club, league and nation, in that declared order.
 */
package app.core

enum class CompetitionScope {
    CLUB, LEAGUE, NATION
}
