package app.core;
// PROBE (generated, to be replaced)
public class ListFooter implements Countable {
    public ListFooter(Object... a) {}
    public int getCount() { return 0; }
    public static final class R_ListFooter__getUpgradesNumber {}
    public R_ListFooter__getUpgradesNumber getUpgradesNumber(Object... a) { return null; }
    public static final class R_ListFooter__setUpgradesNumber {}
    public R_ListFooter__setUpgradesNumber setUpgradesNumber(Object... a) { return null; }
}
