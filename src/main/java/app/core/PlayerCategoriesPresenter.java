/*
 * Presenter of the player categories tabs. It keeps the chosen tab position, logs a user-action
 * event for each named tab change and a screen event for the first two tabs, and holds the
 * fragment only between attachView and detachView.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.mvp.home.tabs.categories.PlayerCategoriesTabsFragment;

/**
 * The players categories screen: remembers the shown tab and records the tab changes.
 */
@Getter
@Setter
public class PlayerCategoriesPresenter extends BaseScreen {

    /**
     * Indexed by tab position. A position outside 0 to 4 is still stored but logs nothing.
     */
    private static final String[] TAB_NAMES = {"Popular", "TOTW", "New", "Evolution", "Watched"};

    private int tabPosition;
    private PlayerCategoriesTabsFragment view;

    public void onTabChanged(int position) {
        tabPosition = position;
        if (position >= 0 && position < TAB_NAMES.length) {
            AppServices.register(new TrackUserActionEvent("Players categories", TAB_NAMES[position] + " tab selected"));
        }
    }

    public void onFirstTabSelected() {
        AppServices.register(new ScreenEvent("Popular Players"));
    }

    public void onSecondTabSelected() {
        AppServices.register(new ScreenEvent("TOTW Players"));
    }

    public void attachView(PlayerCategoriesTabsFragment p0) {
        view = p0;
        registerScreen();
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }
}
