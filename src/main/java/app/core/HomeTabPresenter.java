package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the presenters of the home screen's player tabs (popular, new, watched, TOTW, ...):
 * each tab loads its players in loadData, and the base turns them into rows for the tab's list
 * or grid and records the tab's actions.
 */
public abstract class HomeTabPresenter extends BaseScreen {

    protected HomeTabView view;
    protected boolean additionalInfo;

    public void attachView(HomeTabView view) {
        this.view = view;
        registerScreen();
    }

    /**
     * The same as attachView, under the name some tabs use.
     */
    public void register(HomeTabView view) {
        attachView(view);
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }

    public void destroy() {
        detachView();
        unregisterScreen();
    }

    public abstract void loadData();

    /**
     * One row per player; rows follow the tab's grid or list mode. A null list gives no rows.
     */
    protected List<Countable> prepareItems(List<SearchPlayer> players) {
        List<Countable> items = new ArrayList<>();
        if (players == null) {
            return items;
        }
        boolean grid = view != null && view.isGridMode();
        for (SearchPlayer player : players) {
            items.add(new SearchPlayerItem(player, grid));
        }
        return items;
    }

    public void setAdditionalInfo(boolean additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void onRefresh() {
        AppServices.register(new TrackUserActionEvent("Home", "Tab refreshed"));
    }

    public void onGridToggled() {
        AppServices.register(new TrackUserActionEvent("Home", "Grid toggled"));
    }

    public void onAllClicked() {
        AppServices.register(new TrackUserActionEvent("Home", "See all clicked"));
    }

    public void onScrollUp() {
    }

    public void onScrollDown() {
    }
}
