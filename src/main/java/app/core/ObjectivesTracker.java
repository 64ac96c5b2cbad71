package app.core;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Finds the objectives a player card comes from for the objectives row: they travel with the card
 * the player page loaded.
 */
@Getter
@Setter
public class ObjectivesTracker {

    private ObjectivesView view;

    /**
     * The objectives of the loaded card with this id (of the card type given).
     */
    public void loadObjectives(String playerId, String category) {
        PlayerLoadedEvent loaded = AppServices.getComponent(PlayerLoadedEvent.class);
        if (view == null || playerId == null || loaded == null || loaded.getPlayer() == null
                || !playerId.equals(loaded.getPlayer().getId()) || loaded.getPlayer().getGraphPoints() == null) {
            return;
        }
        List<PlayerObjectiveItem> items = new ArrayList<>();
        for (PlayerObjective objective : loaded.getPlayer().getGraphPoints()) {
            items.add(new PlayerObjectiveItem(objective, null));
        }
        view.bindObjectives(items);
    }
}
