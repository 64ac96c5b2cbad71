package app.core;
// PROBE (generated, to be replaced)
public class FilterChooserSource {
    public FilterChooserSource(Object... a) {}
    public static final class R_FilterChooserSource__onSearchQueryChanged {}
    public R_FilterChooserSource__onSearchQueryChanged onSearchQueryChanged(Object... a) { return null; }
    public static final class R_FilterChooserSource__onBackClicked {}
    public R_FilterChooserSource__onBackClicked onBackClicked(Object... a) { return null; }
    public static final class R_FilterChooserSource__unregisterScreen {}
    public R_FilterChooserSource__unregisterScreen unregisterScreen(Object... a) { return null; }
    public static final class R_FilterChooserSource__attachView {}
    public R_FilterChooserSource__attachView attachView(Object... a) { return null; }
}
