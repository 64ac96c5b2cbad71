package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Squad;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for mapping the legacy single-tactic model ({@link SquadSaveOptions}) and the
 * {@link Squad#getTacticsList()} model onto each other.
 */
public class SquadTacticsUtil {

    /**
     * Applies tactics loaded from the backend to the squad and resets its changed flag.
     */
    public static void applyLoaded(Squad squad, SquadSaveOptions legacyTactic, List<Tactic> tacticsList) {
        // A null squad is ignored.
        if (squad == null) return;
        squad.setTactics(legacyTactic);
        squad.setTacticsList(tacticsList);
        // Clearing the flag makes prepareForSave send the legacy payload until the list is edited
        // locally.
        squad.setTacticsListChanged(false);
        Logger.log("Multiple tactics: [load] -> SquadTacticsUtil: loaded squad " + squad.getId() + " tactics=" + describeTactics(tacticsList) + " legacyTactic=" + (legacyTactic != null));
        // On release builds the validation result is only logged and does not change the squad.
        if (AppUtils.isReleaseBuild() && tacticsList != null && !tacticsList.isEmpty()) {
            String formationName = squad.getFormation() != null ? ViewUtils3.resolveFormationName(squad.getFormation().getName(), FbApplication.getInstance().getCurrentScreenYear()) : null;
            List<String> errors = com.renvevan.mvp.tactic_builder.TacticUtils.validateTactics(tacticsList, formationName);
            Logger.log("Multiple tactics: [logic] -> SquadTacticsUtil: loaded tactics validation " + errors);
        }
    }

    /**
     * Returns the tactics list that should be sent to the backend, or {@code null} if the
     * legacy single-tactic payload should be used.
     * <p>
     * The list is only sent when it was changed locally ({@link Squad#isTacticsListChanged()}).
     * The default tactic is kept in sync with the legacy tactic.
     */
    public static List<Tactic> prepareForSave(Squad squad, SquadSaveOptions legacyTactic, String currentYear) {
        if (squad == null || squad.getTacticsList() == null) {
            // No tactics list on the squad.
            Logger.log("Multiple tactics: [save] -> SquadTacticsUtil: save uses legacy tactic (list null)");
            return null;
        }
        if (!squad.isTacticsListChanged()) {
            // List left unchanged - keep the legacy tactic payload.
            Logger.log("Multiple tactics: [save] -> SquadTacticsUtil: save uses legacy tactic (list unchanged)");
            return null;
        }
        if (legacyTactic == null) {
            // Without a legacy tactic only an emptied list is sent, as an explicit empty list.
            if (!squad.getTacticsList().isEmpty()) {
                Logger.log("Multiple tactics: [save] -> SquadTacticsUtil: save uses legacy tactic (list changed, no squad tactic)");
                return null;
            }
            Logger.log("Multiple tactics: [save] -> SquadTacticsUtil: save squad " + squad.getId() + " tactics=[] (all tactics removed)");
            return new ArrayList<>();
        }

        // Formation resolved for currentYear; null when the squad has no formation.
        String currentFormationName = squad.getFormation() != null ? ViewUtils3.resolveFormationName(squad.getFormation().getName(), currentYear) : null;
        List<Tactic> result = new ArrayList<>();

        for (Tactic tactic : squad.getTacticsList()) {
            // Null entries are dropped, so [null, t] yields only t's copy.
            if (tactic == null) {
                continue;
            }
            // Edits go to a new Tactic, so the squad's own list entries stay as loaded.
            Tactic copy = copyTactic(tactic);
            // Keep the default tactic in sync with the active legacy tactic; other tactics are kept as loaded.
            if (copy.isDefault()) {
                applyLegacyTactic(copy, legacyTactic, currentFormationName);
            }
            result.add(copy);
        }

        // Reached when the changed list is empty or holds only nulls.
        if (result.isEmpty()) {
            // No tactics left - send a single default tactic built from the legacy tactic.
            Tactic defaultTactic = new Tactic();
            defaultTactic.setDefault(true);
            applyLegacyTactic(defaultTactic, legacyTactic, currentFormationName);
            result.add(defaultTactic);
        }

        Logger.log("Multiple tactics: [save] -> SquadTacticsUtil: save squad " + squad.getId() + " formation=" + currentFormationName + " tactics=" + describeTactics(result));

        return result;
    }

    private static Tactic copyTactic(Tactic tactic) {
        Tactic copy = new Tactic();
        copy.setName(tactic.getName());
        copy.setDefault(tactic.isDefault());
        copy.setFormation(tactic.getFormation());
        copy.setPlayerIds(tactic.getPlayerIds());
        copy.setSubstitutes(tactic.getSubstitutes());
        copy.setCaptains(tactic.getCaptains());
        copy.setSwaps(tactic.getSwaps());
        return copy;
    }

    // Short human-readable summary of a tactics list for diagnostic logs.
    public static String describeTactics(List<Tactic> tactics) {
        if (tactics == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < tactics.size(); i++) {
            Tactic t = tactics.get(i);
            if (i > 0) {
                sb.append(", ");
            }
            if (t == null) {
                sb.append("null");
                continue;
            }
            // Each entry reads like "1:Name/4-4-2/default/swaps=2". The index is 1-based, and null
            // swaps count as 0.
            sb.append(i + 1).append(':').append(t.getName()).append('/').append(t.getFormation())
                    .append(t.isDefault() ? "/default" : "").append("/swaps=").append(t.getSwaps() == null ? 0 : t.getSwaps().size());
        }
        sb.append(']');
        return sb.toString();
    }

    private static void applyLegacyTactic(Tactic target, SquadSaveOptions legacyTactic, String currentFormationName) {
        // The formation comes from the squad, not the legacy tactic, and any loaded swaps are
        // cleared.
        target.setFormation(currentFormationName);
        target.setPlayerIds(legacyTactic.getPlayerIds());
        target.setSubstitutes(legacyTactic.getSubstitutes());
        target.setCaptains(legacyTactic.getCaptains());
        target.setSwaps(null);
    }

    /**
     * Number of tactics in the squad's list, or 0 when there is no list.
     */
    public static int countTactics(Squad squad) {
        if (squad == null || squad.getTacticsList() == null) {
            return 0;
        }
        return squad.getTacticsList().size();
    }

    /**
     * Validates the tactics that would be sent to the backend on save. Returns an empty list when
     * there is nothing to validate or no errors were found.
     */
    public static List<String> validateTactics(Squad squad, SquadSaveOptions legacyTactic, String currentYear) {
        List<String> errors = new ArrayList<>();
        // Validates exactly what a save would send; null (legacy payload) or an empty list means
        // nothing to check.
        List<Tactic> tacticsToSave = prepareForSave(squad, legacyTactic, currentYear);
        if (tacticsToSave == null || tacticsToSave.isEmpty()) {
            return errors;
        }
        String currentFormationName = squad.getFormation() != null ? ViewUtils3.resolveFormationName(squad.getFormation().getName(), currentYear) : null;
        errors.addAll(com.renvevan.mvp.tactic_builder.TacticUtils.validateTactics(tacticsToSave, currentFormationName));
        Logger.log("Multiple tactics: [validation] -> SquadTacticsUtil: save validation squad " + squad.getId() + " errors=" + errors);
        return errors;
    }

    /**
     * Removes every tactic locally and marks the tactics list as changed.
     */
    public static void removeAllTactics(Squad squad) {
        if (squad == null || squad.getTacticsList() == null) {
            return;
        }

        Logger.log("Multiple tactics: [remove tactics] -> SquadTacticsUtil: remove all tactics locally squad " + squad.getId() + " was=" + describeTactics(squad.getTacticsList()));

        // Marking the empty list as changed makes the next save send [] without a legacy tactic,
        // or one default tactic with it.
        squad.setTacticsList(new ArrayList<>());
        squad.setTacticsListChanged(true);
    }
}
