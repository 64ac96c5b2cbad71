package app.core;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Squad slots are the card ids "cardlid1" to "cardlid23": 1 to 11 on the pitch, 12 to 18 on the
 * bench and 19 to 23 in reserve. The pitch slots index the chemistry link tables 0 to 10. The
 * position sets tell the attack, midfield and defence lines apart (the keeper is in none).
 */
public final class SlotIndexes {

    public static final Set<String> attackPositions = new HashSet<>(Arrays.asList("ST", "CF", "LW", "RW", "LF", "RF", "LS", "RS"));
    public static final Set<String> midPositions = new HashSet<>(Arrays.asList("CAM", "CM", "CDM", "LM", "RM", "LCM", "RCM", "LAM", "RAM", "LDM", "RDM"));
    public static final Set<String> defPositions = new HashSet<>(Arrays.asList("CB", "LB", "RB", "LWB", "RWB", "LCB", "RCB"));

    private static final String PREFIX = "cardlid";

    private SlotIndexes() {
    }

    /**
     * The slot number of a card id, e.g. 7 for "cardlid7"; 0 for any other id.
     */
    public static int getSlotIndex(String cardId) {
        if (cardId == null || !cardId.startsWith(PREFIX)) {
            return 0;
        }
        try {
            return Integer.parseInt(cardId.substring(PREFIX.length()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The row of a pitch slot in the link tables: "cardlid1" is 0, "cardlid11" is 10; -1 for
     * bench, reserve and unknown ids.
     */
    public static int indexOf(String cardId) {
        int slot = getSlotIndex(cardId);
        return slot >= 1 && slot <= 11 ? slot - 1 : -1;
    }
}
