package app.core;
// PROBE (generated, to be replaced)
public class ConsumablesPresenter {
    public ConsumablesPresenter(Object... a) {}
    public static final class R_ConsumablesPresenter__loadItems {}
    public R_ConsumablesPresenter__loadItems loadItems(Object... a) { return null; }
    public static final class R_ConsumablesPresenter__onItemSelected {}
    public R_ConsumablesPresenter__onItemSelected onItemSelected(Object... a) { return null; }
    public static final class R_ConsumablesPresenter__attachView {}
    public R_ConsumablesPresenter__attachView attachView(Object... a) { return null; }
    public static final class R_ConsumablesPresenter__detachView {}
    public R_ConsumablesPresenter__detachView detachView(Object... a) { return null; }
}
