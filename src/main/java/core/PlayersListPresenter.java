package core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;
import com.renvevan.mvp.players_list.PlayersListTabsFragment;
import app.core.SortFilterItem;

@Getter
@Setter
public class PlayersListPresenter {

    private String searchKey;
    private boolean evoMode;
    private String version;
    private List<Object> filters;
    private boolean descending;
    private int page;

    public void attachView(PlayersListTabsFragment p0) {
    }

    public void resetAndReload() {
    }

    public void confirmPremiumAccess() {
    }

    public void applyPriceSearch(String p0) {
    }

    public void applyAttributeFilter(String p0, String p1, String p2) {
    }

    public void applyRatingFilter(String p0, String p1, String p2) {
    }

    public void applyStatFilter(String p0, String p1, String p2) {
    }

    public void applyRangeFilter(String p0, String p1, String p2) {
    }

    public void applyPairFilter(String p0, String p1, String p2, String p3) {
    }

    public void applyRenvevanRatingFilter(String p0, String p1, String p2) {
    }

    public void clearAllFilters() {
    }

    public void trackTab(int p0) {
    }

    public void unregisterScreen() {
    }

    public void removeFilter(Object p0) {
    }

    public void openSavedFilters() {
    }

    public void openNameFilter() {
    }

    public void openYearFilter() {
    }

    public void openVersionFilter() {
    }

    public void openPositionFilter() {
    }

    public void openClubFilter() {
    }

    public void openLeagueFilter() {
    }

    public void openNationFilter() {
    }

    public void openMiscFilter() {
    }

    public void openPriceFilter() {
    }

    public void openEvolutionFilter() {
    }

    public void openComboFilter() {
    }

    public void openRatingFilter() {
    }

    public void openMetaRatingFilter() {
    }

    public void openStatsFilter() {
    }

    public void openWorkRateFilter() {
    }

    public void openRolesFilter() {
    }

    public void openBuildFilter() {
    }

    public void openSkillWfFilter() {
    }

    public void openPlayStylesFilter() {
    }

    public void openFootFilter() {
    }

    public void removeNameFilter() {
    }

    public void applySort(SortFilterItem p0, String p1) {
    }

    public void loadNextPage() {
    }
}
