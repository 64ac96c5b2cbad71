/*
 * List row pairing a player before and after an evolution with a label. getCount returns a layout
 * resource id rather than a number of items, naming the layout the row is drawn with.
 */
package app.core;

import com.renvevan.R;

public class EvolutionPlayersItem implements Countable {

    private PlayerInformationData fromPlayer;
    private PlayerInformationData toPlayer;
    private String label;

    public EvolutionPlayersItem(PlayerInformationData fromPlayer, PlayerInformationData toPlayer, String label) {
        this.fromPlayer = fromPlayer;
        this.toPlayer = toPlayer;
        this.label = label;
    }

    @Override
    public int getCount() {
        return R.layout.item_builder_evolution_players;
    }

    public PlayerInformationData getFromPlayer() {
        return fromPlayer;
    }

    public PlayerInformationData getToPlayer() {
        return toPlayer;
    }

    public String getLabel() {
        return label;
    }
}
