package shared;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.CardItem;
import app.core.TextUtils2;

/**
 * One version of a player in the player generations lists (one card of one year).
 */
public class PlayerItem extends SearchPlayer {

    /**
     * The name the card shows: the common name when the player has one.
     */
    public String getName() {
        String common = getCommonName();
        return common != null && !common.isEmpty() ? common : getPlayerName();
    }

    /**
     * The short name of a year's header: the common name, or the last word of the full name.
     */
    public String getShortName() {
        String common = getCommonName();
        if (common != null && !common.isEmpty()) {
            return common;
        }
        String name = getPlayerName();
        if (name == null) {
            return null;
        }
        String trimmed = name.trim();
        int space = trimmed.lastIndexOf(' ');
        return space >= 0 ? trimmed.substring(space + 1) : trimmed;
    }

    /**
     * The card design's type ("gold rare", ...) of this version's rare type, rating and year.
     */
    public String getCardType() {
        CardItem card = FbApplication.getDataController().getCardItem(TextUtils2.toInt(getRareType()), TextUtils2.toInt(getRating()), getYear());
        return card != null ? card.getCardType() : null;
    }
}
