package app.core;

/**
 * How two players of a squad are linked for chemistry: by nation, club and/or league, or not at
 * all (DEAD).
 */
public enum ChemistryLink {
    DEAD,
    NATION,
    CLUB,
    LEAGUE,
    NATION_CLUB,
    NATION_LEAGUE,
    CLUB_LEAGUE,
    NATION_CLUB_LEAGUE
}
