package x;

import com.renvevan.mvp.player.generations.tabs.PlayerGenerationsTabsFragment;

public class PlayerGenerationsTabsPresenter {


    public void attachView(PlayerGenerationsTabsFragment p0) {
    }

    public void detachView() {
    }
}
