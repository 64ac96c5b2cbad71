package app.core;
// PROBE (generated, to be replaced)
public class LinkData {
    public LinkData(Object... a) {}
    public static final class R_LinkData__getId {}
    public R_LinkData__getId getId(Object... a) { return null; }
    public static final class R_LinkData__getExtra {}
    public R_LinkData__getExtra getExtra(Object... a) { return null; }
    public static final class R_LinkData__getType {}
    public R_LinkData__getType getType(Object... a) { return null; }
}
