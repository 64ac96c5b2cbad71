package shared;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;
import lombok.Setter;
import x.Player;

/**
 * One card of a scanned pack: the player it was recognised as (null when it was not), the name
 * read from the card, its price and where it stands in the pack.
 */
@Getter
@Setter
public class ScannedCard implements Player {

    private SearchPlayer player;
    private String name;
    private String price;
    private String description;
    private String id;
    private String cardImage;
    private int index;

    @Override
    public String getPlayerId() {
        return player == null ? null : player.getPlayerId();
    }

    @Override
    public String getRating() {
        return description;
    }

    @Override
    public String getPosition() {
        return id;
    }

    @Override
    public String getVersion() {
        return cardImage;
    }
}
