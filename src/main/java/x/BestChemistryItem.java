package x;
// PROBE (generated, to be replaced)
public class BestChemistryItem {
    public BestChemistryItem(Object... a) {}
    public static final class R_BestChemistryItem__getSquad {}
    public R_BestChemistryItem__getSquad getSquad(Object... a) { return null; }
    public static final class R_BestChemistryItem__isExpanded {}
    public R_BestChemistryItem__isExpanded isExpanded(Object... a) { return null; }
    public static final class R_BestChemistryItem__hasSpaceLeft {}
    public R_BestChemistryItem__hasSpaceLeft hasSpaceLeft(Object... a) { return null; }
    public static final class R_BestChemistryItem__hasSpaceRight {}
    public R_BestChemistryItem__hasSpaceRight hasSpaceRight(Object... a) { return null; }
    public static final class R_BestChemistryItem__getAnalysis {}
    public R_BestChemistryItem__getAnalysis getAnalysis(Object... a) { return null; }
}
