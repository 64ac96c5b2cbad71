package x;

import com.google.gson.Gson;
import com.renvevan.model.not_obfuscated.Squad;

import java.util.HashMap;
import java.util.Map;

/**
 * Best-chemistry results kept on the device for this run: one per saved squad (by id) and one
 * slot for the squad being built. Also carries the builder squad to the details screen as JSON.
 */
public final class ChemistryStore {

    private static final Gson GSON = new Gson();
    private static final Map<String, ChemistryResult> results = new HashMap<>();
    private static ChemistryResult newSquadResult;
    private static boolean updated;
    private static boolean chemistryVisible = true;

    private ChemistryStore() {
    }

    public static String toJson(Squad squad) {
        return squad == null ? null : GSON.toJson(squad);
    }

    public static Squad fromJson(String json) {
        return json == null ? null : GSON.fromJson(json, Squad.class);
    }

    public static ChemistryResult getResult(String squadId) {
        return squadId == null ? null : results.get(squadId);
    }

    public static void addResult(ChemistryResult result) {
        results.put(result.getSquadId(), result);
        updated = true;
    }

    public static void clearResult(String squadId) {
        results.remove(squadId);
        updated = true;
    }

    public static ChemistryResult getNewSquadResult() {
        return newSquadResult;
    }

    public static void saveNewSquadResult(ChemistryResult result) {
        newSquadResult = result;
        updated = true;
    }

    public static void clearNewSquadResult() {
        newSquadResult = null;
        updated = true;
    }

    public static void setUpdated(boolean value) {
        updated = value;
    }

    public static void setChemistryVisible(boolean visible) {
        chemistryVisible = visible;
    }
}
