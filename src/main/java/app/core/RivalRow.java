package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * A favourite player's row; value1 is its view type. The id stays with the row when the list is
 * rebuilt for the same player.
 */
@Getter
@Setter
public class RivalRow extends FavoritePlayerItem implements ListItem {

    private String id;

    public RivalRow(PlayerInformationData player, int value1) {
        super(player, value1);
    }

    public int getValue1() {
        return getViewType();
    }
}
