package app.core;
// PROBE (generated, to be replaced)
public class ClubPlayerItem {
    public ClubPlayerItem(Object... a) {}
    public static final class R_ClubPlayerItem__getId {}
    public R_ClubPlayerItem__getId getId(Object... a) { return null; }
    public static final class R_ClubPlayerItem__getPlayer {}
    public R_ClubPlayerItem__getPlayer getPlayer(Object... a) { return null; }
    public static final class R_ClubPlayerItem__getName {}
    public R_ClubPlayerItem__getName getName(Object... a) { return null; }
}
