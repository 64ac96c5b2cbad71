package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of up to three player cards; a missing player leaves its place empty.
 */
@Getter
@Setter
public class PackModel implements Countable {

    private PlayerInformationData firstPlayer;
    private PlayerInformationData secondPlayer;
    private PlayerInformationData thirdPlayer;

    public PackModel() {
    }

    public PackModel(PlayerInformationData firstPlayer, PlayerInformationData secondPlayer, PlayerInformationData thirdPlayer) {
        this.firstPlayer = firstPlayer;
        this.secondPlayer = secondPlayer;
        this.thirdPlayer = thirdPlayer;
    }

    @Override
    public int getCount() {
        return R.layout.item_evolution_popular_3_players;
    }
}
