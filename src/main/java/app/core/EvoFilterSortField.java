package app.core;
// PROBE (generated, to be replaced)
public class EvoFilterSortField {
    public EvoFilterSortField(Object... a) {}
}
