package app.core;
// PROBE (generated, to be replaced)
public class DataPayload {
    public DataPayload(Object... a) {}
}
