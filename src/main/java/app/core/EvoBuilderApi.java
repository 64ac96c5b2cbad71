package app.core;
// PROBE (generated, to be replaced)
public class EvoBuilderApi {
    public EvoBuilderApi(Object... a) {}
    public static final class R_EvoBuilderApi__fetchByUrl {}
    public R_EvoBuilderApi__fetchByUrl fetchByUrl(Object... a) { return null; }
    public static final class R_EvoBuilderApi__searchEvoPlayers {}
    public R_EvoBuilderApi__searchEvoPlayers searchEvoPlayers(Object... a) { return null; }
    public static final class R_EvoBuilderApi__getEvolutions {}
    public R_EvoBuilderApi__getEvolutions getEvolutions(Object... a) { return null; }
}
