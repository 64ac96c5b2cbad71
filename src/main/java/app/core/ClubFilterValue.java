package app.core;
// PROBE (generated, to be replaced)
public class ClubFilterValue {
    public ClubFilterValue(Object... a) {}
    public static final class R_ClubFilterValue__getClub {}
    public R_ClubFilterValue__getClub getClub(Object... a) { return null; }
}
