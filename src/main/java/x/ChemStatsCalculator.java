package x;

import app.core.ChemistryHelper;
import app.core.LookupTable;
import com.renvevan.model.ChemStats;
import java.util.HashMap;
import shared.CardUtils2;

/**
 * The six face stats a card shows with its chem style applied.
 */
public class ChemStatsCalculator {

    private static final String[] GROUPS = {"Player_Pace", "Player_Dribbling", "Player_Shooting", "Player_Defending",
            "Player_Passing", "Player_Heading"};

    /** The chem-style group values; the card's own stats when it has no chem-style stats. */
    public static ChemStats calculate(PlayerCard card) {
        HashMap<String, LookupTable> styled = card.getChemStyleStats();
        if (styled == null) {
            return CardUtils2.getCardStats(card);
        }
        String[] values = new String[GROUPS.length];
        for (int i = 0; i < GROUPS.length; i++) {
            LookupTable group = styled.get(GROUPS[i].toLowerCase());
            if (group == null) {
                group = styled.get(GROUPS[i]);
            }
            values[i] = group == null || group.getDefaultValue() == null ? null : String.valueOf(group.getDefaultValue());
        }
        String[] keys = ChemistryHelper.getBaseStatKeys(card.getPosition());
        return new ChemStats(values[0], keys[0], values[1], keys[1], values[2], keys[2], values[3], keys[3], values[4], keys[4],
                values[5], keys[5]);
    }
}
