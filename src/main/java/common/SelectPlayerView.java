package common;

import android.view.MenuItem;
import app.core.SelectPlayerPresenter;
import java.util.List;

public interface SelectPlayerView {

    int getType();
    SelectPlayerPresenter getPresenter();
    void showResults(List<Object> tabListItems);
    void refreshList();
    void onReset();
    void resetFilters();
    void clearResults();
    String getSelectedYear();
    boolean isCardView();
    void resetPaging();
    void onSelected(Object id);
    String getYear();
    boolean isUserVisible();
    boolean isTrackingEnabled();
    int getPlayerType();
    boolean onOptionsItemSelected(MenuItem item);
    void onPlayersLoaded(List<Object> items);
    default void onItemClick(Object o) {
    }
}
