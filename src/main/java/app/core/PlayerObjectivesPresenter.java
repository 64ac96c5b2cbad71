package app.core;

import com.renvevan.mvp.player_objectives.PlayerObjectivesFragment;

public class PlayerObjectivesPresenter {


    public void attachView(PlayerObjectivesFragment p0) {
    }

    public void detachView() {
    }
}
