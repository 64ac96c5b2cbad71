package app.core;
// PROBE (generated, to be replaced)
public class FilterStatsItem implements Countable {
    public FilterStatsItem(Object... a) {}
    public int getCount() { return 0; }
}
