package app.core;
// PROBE (generated, to be replaced)
public class ClubFilter {
    public ClubFilter(Object... a) {}
    public static final class R_ClubFilter__getValue {}
    public R_ClubFilter__getValue getValue(Object... a) { return null; }
}
