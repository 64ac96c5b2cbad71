package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * One card version offered by the custom version dialog: the card's id and name, the year it is
 * drawn from and whether the large card image is shown.
 */
@Getter
@Setter
public class SquadPlayerItem implements ListItem {

    private String name;
    private String playerId;
    private String year;
    private boolean fullCard;

    public SquadPlayerItem(String playerId, String name, String year, boolean fullCard) {
        this.playerId = playerId;
        this.name = name;
        this.year = year;
        this.fullCard = fullCard;
    }

    @Override
    public int getCount() {
        return R.layout.item_custom_dialog_version;
    }
}
