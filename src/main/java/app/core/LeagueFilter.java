package app.core;
// PROBE (generated, to be replaced)
public class LeagueFilter {
    public LeagueFilter(Object... a) {}
    public static final class R_LeagueFilter__getLeagueId {}
    public R_LeagueFilter__getLeagueId getLeagueId(Object... a) { return null; }
}
