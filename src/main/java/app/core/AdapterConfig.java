package app.core;
// PROBE (generated, to be replaced)
public class AdapterConfig {
    public AdapterConfig(Object... a) {}
    public static final class R_AdapterConfig__onPlayerClick {}
    public R_AdapterConfig__onPlayerClick onPlayerClick(Object... a) { return null; }
    public static final class R_AdapterConfig__onPlayerClicked {}
    public R_AdapterConfig__onPlayerClicked onPlayerClicked(Object... a) { return null; }
}
