package app.core;
// PROBE (generated, to be replaced)
public class CardCreatorRoleItem implements Countable {
    public CardCreatorRoleItem(Object... a) {}
    public int getCount() { return 0; }
    public static final class R_CardCreatorRoleItem__getRole {}
    public R_CardCreatorRoleItem__getRole getRole(Object... a) { return null; }
}
