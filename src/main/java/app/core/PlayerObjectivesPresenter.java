package app.core;

import com.renvevan.mvp.player_objectives.PlayerObjectivesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the player objectives screen: lists the objectives that give the card the player
 * page was last loaded with.
 */
public class PlayerObjectivesPresenter extends BaseScreen {

    private ResultListener view;

    public void attachView(PlayerObjectivesFragment view) {
        this.view = view;
        registerScreen();
        PlayerLoadedEvent loaded = AppServices.getComponent(PlayerLoadedEvent.class);
        List<PlayerObjectiveItem> items = new ArrayList<>();
        if (loaded != null && loaded.getPlayer() != null && loaded.getPlayer().getGraphPoints() != null) {
            for (PlayerObjective objective : loaded.getPlayer().getGraphPoints()) {
                items.add(new PlayerObjectiveItem(objective, null));
            }
        }
        view.onItemsLoaded(items);
    }

    public void detachView() {
        unregisterScreen();
        view = null;
    }
}
