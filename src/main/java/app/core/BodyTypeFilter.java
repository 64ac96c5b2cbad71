package app.core;
// PROBE (generated, to be replaced)
public class BodyTypeFilter {
    public BodyTypeFilter(Object... a) {}
}
