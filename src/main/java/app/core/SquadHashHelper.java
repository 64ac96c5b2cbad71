package app.core;

import com.renvevan.model.not_obfuscated.Manager;
import com.renvevan.model.not_obfuscated.Squad;

/**
 * The text form of a squad: what the save requests send as the squad's content, and the locally
 * saved copy of the squad the builder reopens.
 */
public final class SquadHashHelper {

    private SquadHashHelper() {
    }

    /**
     * The squad's content as saved on the server: slots, manager, formation, name, type and
     * tactics; a generations squad (withTactics false) sends its slots with each card's own stats.
     */
    public static String generateHash(Squad squad, boolean withTactics) {
        if (squad == null) {
            return null;
        }
        if (withTactics) {
            return buildSquadJson(squad, squad.getTacticsData());
        }
        return new JsonMapper().toJson(SquadMapper.buildSquadLayout(squad, true));
    }

    public static String computeHash(Squad squad, boolean withTactics) {
        return generateHash(squad, withTactics);
    }

    public static String buildSquadJson(Squad squad, SquadSaveOptions tacticsData) {
        if (squad == null) {
            return null;
        }
        return new JsonMapper().toJson(SquadMapper.toSquadDetail(squad, tacticsData));
    }

    /**
     * "First Last", or whichever of the two is set; null without a manager.
     */
    public static String getManagerName(Manager manager) {
        if (manager == null) {
            return null;
        }
        String first = manager.getFirstName() != null ? manager.getFirstName().trim() : "";
        String last = manager.getLastName() != null ? manager.getLastName().trim() : "";
        String name = (first + " " + last).trim();
        return name.isEmpty() ? null : name;
    }

    /**
     * Turns a locally saved squad (SquadCache's JSON form) back into a squad; an unreadable hash
     * gives an empty squad.
     */
    public static Squad decode(String hash) {
        Squad squad = SquadCache.fromJson(hash);
        return squad != null ? squad : new Squad();
    }

    /**
     * The locally saved form that decode reads back.
     */
    public static String encode(Squad squad) {
        return SquadCache.toJson(squad);
    }
}
