package shared;

import android.os.Parcel;
import app.core.ChemistryHelper;
import app.core.LookupTable;
import app.core.PlayerStatsUtil;
import app.core.RenvevanUrls;
import com.renvevan.model.ChemStats;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import java.util.HashMap;
import java.util.List;
import x.PlayerCard;

/**
 * Conversions and lookups around the card model the renderers in Utils draw.
 */
public class CardUtils2 {

    /** A card holding a copy of the search player's fields; null for a null player. */
    public static PlayerCard toPlayerCard(SearchPlayer player) {
        if (player == null) {
            return null;
        }
        if (player instanceof PlayerCard) {
            return (PlayerCard) player;
        }
        Parcel parcel = Parcel.obtain();
        try {
            player.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            PlayerCard card = new PlayerCard(parcel);
            card.setOriginalStatsArray(player.getOriginalStatsArray());
            return card;
        } finally {
            parcel.recycle();
        }
    }

    /** Readies a card for drawing: a card without a year is drawn for the current year. */
    public static PlayerCard prepareCard(PlayerCard card) {
        if (card != null && card.getYear() == null) {
            card.setYear(RenvevanUrls.getCurrentYear());
        }
        return card;
    }

    public static boolean isChampion(SearchPlayer player) {
        return player != null && player.isChampion();
    }

    public static String buildFaceImageUrl(PlayerCard card) {
        return PlayerStatsUtil.getPlayerImageUrl(card);
    }

    public static String getPlayerImageUrl(PlayerCard card) {
        return PlayerStatsUtil.getPlayerImageUrl(card);
    }

    /** The trend of the player's price on the current platform. */
    public static String getPriceTrend(SearchPlayer player) {
        return PlayerStatsUtil.getPlatformPriceTrend(player);
    }

    /** Null becomes an empty text; any other text is trimmed. */
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    /** The card's stats after the chem style at that position level and chemistry. */
    public static HashMap<String, LookupTable> calculateChemStyleStats(String styleName, int level, int chemistry,
                                                                   HashMap<String, LookupTable> baseStats, boolean goalkeeper, String year) {
        return PlayerStatsUtil.computeStatBoosts(styleName, level, chemistry, baseStats, goalkeeper, year);
    }

    /** The six face stats as the card draws them, labelled for the card's position. */
    public static ChemStats getCardStats(PlayerCard card) {
        String[] keys = ChemistryHelper.getBaseStatKeys(card.getPosition());
        return new ChemStats(card.getPace(), keys[0], card.getDribbling(), keys[1], card.getShooting(), keys[2],
                card.getDefending(), keys[3], card.getPassing(), keys[4], card.getHeading(), keys[5]);
    }

    /** The card's rating at each of the positions. */
    public static HashMap<String, Integer> buildStatMap(List<String> positions, String rating) {
        HashMap<String, Integer> map = new HashMap<>();
        if (positions == null) {
            return map;
        }
        int value = toInt(rating);
        for (String position : positions) {
            if (position != null && !position.trim().isEmpty()) {
                map.put(position.trim(), value);
            }
        }
        return map;
    }

    /** As above for positions given as one comma-separated text. */
    public static HashMap<String, Integer> buildStatMap(String positions, String rating) {
        return buildStatMap(positions == null ? null : java.util.Arrays.asList(positions.split(",")), rating);
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
