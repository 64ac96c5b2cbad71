package core;
// PROBE (generated, to be replaced)
public class HomePresenter {
    public HomePresenter(Object... a) {}
    public static final class R_HomePresenter__removeFilter {}
    public R_HomePresenter__removeFilter removeFilter(Object... a) { return null; }
    public static final class R_HomePresenter__onTabSelected {}
    public R_HomePresenter__onTabSelected onTabSelected(Object... a) { return null; }
    public static final class R_HomePresenter__refreshFilters {}
    public R_HomePresenter__refreshFilters refreshFilters(Object... a) { return null; }
    public static final class R_HomePresenter__onBackPressed {}
    public R_HomePresenter__onBackPressed onBackPressed(Object... a) { return null; }
    public static final class R_HomePresenter__attachView {}
    public R_HomePresenter__attachView attachView(Object... a) { return null; }
    public static final class R_HomePresenter__detachView {}
    public R_HomePresenter__detachView detachView(Object... a) { return null; }
    public static final class R_HomePresenter__sortAsc {}
    public R_HomePresenter__sortAsc sortAsc(Object... a) { return null; }
    public static final class R_HomePresenter__sortDesc {}
    public R_HomePresenter__sortDesc sortDesc(Object... a) { return null; }
    public static final class R_HomePresenter__clearAllFilters {}
    public R_HomePresenter__clearAllFilters clearAllFilters(Object... a) { return null; }
    public static final class R_HomePresenter__removeItem {}
    public R_HomePresenter__removeItem removeItem(Object... a) { return null; }
    public static final class R_HomePresenter__sendAnalytics {}
    public R_HomePresenter__sendAnalytics sendAnalytics(Object... a) { return null; }
    public static final class R_HomePresenter__postSearchQuery {}
    public R_HomePresenter__postSearchQuery postSearchQuery(Object... a) { return null; }
    public static final class R_HomePresenter__openCurrentPage {}
    public R_HomePresenter__openCurrentPage openCurrentPage(Object... a) { return null; }
    public static final class R_HomePresenter__openNews {}
    public R_HomePresenter__openNews openNews(Object... a) { return null; }
    public static final class R_HomePresenter__applyPageTab {}
    public R_HomePresenter__applyPageTab applyPageTab(Object... a) { return null; }
    public static final class R_HomePresenter__goHome {}
    public R_HomePresenter__goHome goHome(Object... a) { return null; }
    public static final class R_HomePresenter__loadHomeSections {}
    public R_HomePresenter__loadHomeSections loadHomeSections(Object... a) { return null; }
    public static final class R_HomePresenter__updateFilterState {}
    public R_HomePresenter__updateFilterState updateFilterState(Object... a) { return null; }
    public static final class R_HomePresenter__openNotificationSettings {}
    public R_HomePresenter__openNotificationSettings openNotificationSettings(Object... a) { return null; }
    public static final class R_HomePresenter__isHomeShown {}
    public R_HomePresenter__isHomeShown isHomeShown(Object... a) { return null; }
    public static final class R_HomePresenter__requestReset {}
    public R_HomePresenter__requestReset requestReset(Object... a) { return null; }
    public static final class R_HomePresenter__openFilters {}
    public R_HomePresenter__openFilters openFilters(Object... a) { return null; }
    public static final class R_HomePresenter__handleBack {}
    public R_HomePresenter__handleBack handleBack(Object... a) { return null; }
    public static final class R_HomePresenter__refreshAll {}
    public R_HomePresenter__refreshAll refreshAll(Object... a) { return null; }
    public static final class R_HomePresenter__bindFilterStream {}
    public R_HomePresenter__bindFilterStream bindFilterStream(Object... a) { return null; }
    public static final class R_HomePresenter__unregisterScreen {}
    public R_HomePresenter__unregisterScreen unregisterScreen(Object... a) { return null; }
    public static final class R_HomePresenter__isPrimaryFilterActive {}
    public R_HomePresenter__isPrimaryFilterActive isPrimaryFilterActive(Object... a) { return null; }
    public static final class R_HomePresenter__resetLastLoad {}
    public R_HomePresenter__resetLastLoad resetLastLoad(Object... a) { return null; }
    public static final class R_HomePresenter__sortAscending {}
    public R_HomePresenter__sortAscending sortAscending(Object... a) { return null; }
    public static final class R_HomePresenter__sortDescending {}
    public R_HomePresenter__sortDescending sortDescending(Object... a) { return null; }
    public static final class R_HomePresenter__requestDataRefresh {}
    public R_HomePresenter__requestDataRefresh requestDataRefresh(Object... a) { return null; }
    public static final class R_HomePresenter__loadTransferTargets {}
    public R_HomePresenter__loadTransferTargets loadTransferTargets(Object... a) { return null; }
    public static final class R_HomePresenter__loadAuctionPlayers {}
    public R_HomePresenter__loadAuctionPlayers loadAuctionPlayers(Object... a) { return null; }
    public static final class R_HomePresenter__loadRecentPlayers {}
    public R_HomePresenter__loadRecentPlayers loadRecentPlayers(Object... a) { return null; }
    public static final class R_HomePresenter__loadPinned {}
    public R_HomePresenter__loadPinned loadPinned(Object... a) { return null; }
    public static final class R_HomePresenter__loadPromos {}
    public R_HomePresenter__loadPromos loadPromos(Object... a) { return null; }
    public static final class R_HomePresenter__loadSearchPlayers {}
    public R_HomePresenter__loadSearchPlayers loadSearchPlayers(Object... a) { return null; }
    public static final class R_HomePresenter__loadSquadSection {}
    public R_HomePresenter__loadSquadSection loadSquadSection(Object... a) { return null; }
}
