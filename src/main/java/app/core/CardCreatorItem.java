package app.core;
// PROBE (generated, to be replaced)
public class CardCreatorItem {
    public CardCreatorItem(Object... a) {}
    public static final class R_CardCreatorItem__getEntry {}
    public R_CardCreatorItem__getEntry getEntry(Object... a) { return null; }
}
