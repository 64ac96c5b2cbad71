package app.core;
// PROBE (generated, to be replaced)
public class ImportProfitItem {
    public ImportProfitItem(Object... a) {}
    public static final class R_ImportProfitItem__getData {}
    public R_ImportProfitItem__getData getData(Object... a) { return null; }
}
