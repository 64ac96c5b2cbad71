package app.core;
// PROBE (generated, to be replaced)
public class ClubFilterItem {
    public ClubFilterItem(Object... a) {}
    public static final class R_ClubFilterItem__getClub {}
    public R_ClubFilterItem__getClub getClub(Object... a) { return null; }
    public static final class R_ClubFilterItem__isSelected {}
    public R_ClubFilterItem__isSelected isSelected(Object... a) { return null; }
    public static final class R_ClubFilterItem__setSelected {}
    public R_ClubFilterItem__setSelected setSelected(Object... a) { return null; }
}
