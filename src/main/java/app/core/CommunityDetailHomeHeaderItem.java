package app.core;
// PROBE (generated, to be replaced)
public class CommunityDetailHomeHeaderItem {
    public CommunityDetailHomeHeaderItem(Object... a) {}
    public static final class R_CommunityDetailHomeHeaderItem__getData {}
    public R_CommunityDetailHomeHeaderItem__getData getData(Object... a) { return null; }
    public static final class R_CommunityDetailHomeHeaderItem__getPresenter {}
    public R_CommunityDetailHomeHeaderItem__getPresenter getPresenter(Object... a) { return null; }
}
