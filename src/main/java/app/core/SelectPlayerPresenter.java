package app.core;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.mvp.generations_builder.select_player.GenerationsSelectPlayerFragmentNew;
import com.renvevan.mvp.select_player.SelectPlayerTabsFragment;
import android.widget.EditText;

@Getter
@Setter
public class SelectPlayerPresenter {

    private GenerationsSelectPlayerFragmentNew view;
    private int screenType;

    public void destroy() {
    }

    public void clearFilters() {
    }

    public void reload() {
    }

    public void loadFiltered(String p0, String p1, String p2, int p3) {
    }

    public void loadFiltered(String p0, Object p1, String p2, int p3) {
    }

    public void prepareInput(EditText p0) {
    }

    public boolean hasFilters() {
        return false;
    }

    public void search(String p0, int p1) {
    }

    public void search(String p0, String p1) {
    }

    public void loadSearchPage(String p0, int p1) {
    }

    public void removeFilter(Object p0) {
    }

    public void attachView(common.SelectPlayerView p0) {
    }

    public void attachView(SelectPlayerTabsFragment p0) {
    }

    public void detachView() {
    }

    public void onFilterClicked() {
    }

    public void onSortOrderClicked() {
    }

    public void clearAllFilters() {
    }

    public void loadSuggestions(String p0, String p1) {
    }

    public void loadPage(int p0) {
    }

    public void unregisterScreen() {
    }

    public void toggleSortOrder() {
    }

    public void showFilters() {
    }

    public void loadPlayers(String p0) {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void onItemClicked(Object p0) {
    }
}
