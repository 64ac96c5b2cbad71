package app.core;
// PROBE (generated, to be replaced)
public class ImportTopGamesItem {
    public ImportTopGamesItem(Object... a) {}
    public static final class R_ImportTopGamesItem__getPlayerResult {}
    public R_ImportTopGamesItem__getPlayerResult getPlayerResult(Object... a) { return null; }
}
