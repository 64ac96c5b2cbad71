package app.core;
// PROBE (generated, to be replaced)
public class ListPresenter2 {
    public ListPresenter2(Object... a) {}
    public static final class R_ListPresenter2__onScrollUp {}
    public R_ListPresenter2__onScrollUp onScrollUp(Object... a) { return null; }
    public static final class R_ListPresenter2__onScrollDown {}
    public R_ListPresenter2__onScrollDown onScrollDown(Object... a) { return null; }
    public static final class R_ListPresenter2__onRefresh {}
    public R_ListPresenter2__onRefresh onRefresh(Object... a) { return null; }
    public static final class R_ListPresenter2__loadData {}
    public R_ListPresenter2__loadData loadData(Object... a) { return null; }
    public static final class R_ListPresenter2__onGridToggled {}
    public R_ListPresenter2__onGridToggled onGridToggled(Object... a) { return null; }
    public static final class R_ListPresenter2__attachView {}
    public R_ListPresenter2__attachView attachView(Object... a) { return null; }
    public static final class R_ListPresenter2__detachView {}
    public R_ListPresenter2__detachView detachView(Object... a) { return null; }
    public static final class R_ListPresenter2__setAdditionalInfo {}
    public R_ListPresenter2__setAdditionalInfo setAdditionalInfo(Object... a) { return null; }
    public static final class R_ListPresenter2__detach {}
    public R_ListPresenter2__detach detach(Object... a) { return null; }
    public static final class R_ListPresenter2__onAllClicked {}
    public R_ListPresenter2__onAllClicked onAllClicked(Object... a) { return null; }
    public static final class R_ListPresenter2__destroy {}
    public R_ListPresenter2__destroy destroy(Object... a) { return null; }
}
