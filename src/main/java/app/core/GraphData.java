package app.core;
// PROBE (generated, to be replaced)
public class GraphData {
    public GraphData(Object... a) {}
    public static final class R_GraphData__isEmpty {}
    public R_GraphData__isEmpty isEmpty(Object... a) { return null; }
}
