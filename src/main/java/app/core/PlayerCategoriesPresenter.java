package app.core;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.mvp.home.tabs.categories.PlayerCategoriesTabsFragment;

@Getter
@Setter
public class PlayerCategoriesPresenter {

    private int tabPosition;

    public void onFirstTabSelected() {
    }

    public void onSecondTabSelected() {
    }

    public void attachView(PlayerCategoriesTabsFragment p0) {
    }

    public void detachView() {
    }
}
