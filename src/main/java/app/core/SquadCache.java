/*
 * Static, process-wide cache for saved chemistry entries and the squad currently being worked on.
 * Entries are read from PreferencesManager on first lookup or removal, and any removal writes the
 * list back. The current squad is kept only as a JSON string, so each read deserializes a new
 * Squad object. Setting a different squad also resets the selected entry.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import com.google.gson.JsonSyntaxException;

import com.renvevan.model.not_obfuscated.Squad;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SquadCache {

    private static boolean loaded = false;
    private static ChemistryData selected;

    private static ArrayList<ChemistryData> entries;

    private static String squadJson;

    /**
     * Loads from preferences once; later calls reuse the in-memory list.
     */
    private static void ensureLoaded() {
        if (entries == null) {
            entries = PreferencesManager.getBestChemistry();
        }
    }

    public static ChemistryData findEntry(String key) {
        ensureLoaded();
        // A null key returns null, but only after the entries have been loaded.
        if (key == null) {
            return null;
        }
        for (ChemistryData entry : entries) {
            // The first entry whose key matches is returned.
            if (entry.getKey().equals(key)) {
                return entry;
            }
        }
        return null;
    }

    public static Squad getCurrentSquad() {
        return fromJson(squadJson);
    }

    public static void removeEntry(String key) {
        ensureLoaded();
        // Only the first matching entry is removed, and the list is saved only when something was
        // removed.
        ChemistryData entry = findEntry(key);
        if (entry != null) {
            entries.remove(entry);
            saveEntries();
        }
    }

    public static void clearCurrent() {
        squadJson = null;
        selected = null;
    }

    private static void saveEntries() {
        PreferencesManager.saveBestChemistry(entries);
    }

    public static void setCurrentSquad(Squad squad) {
        String newJson = toJson(squad);
        // An equal JSON string leaves both the squad and the selection untouched; a null squad
        // with a stored one clears the squad.
        if (squadJson != null && squadJson.equals(newJson)) {
            return;
        }
        clearCurrent();
        squadJson = toJson(squad);
    }

    public static void setSelected(ChemistryData selected) {
        SquadCache.selected = selected;
    }

    public static void setLoaded(boolean loaded) {
        SquadCache.loaded = loaded;
    }

    public static String toJson(Squad squad) {
        if (squad == null) return null;
        return new JsonMapper().toJson(squad, new TypeToken<Squad>() {
        }.getType());
    }

    public static Squad fromJson(String json) {
        if (json == null) return null;
        JsonMapper mapper = new JsonMapper();
        Type type = new TypeToken<Squad>() {
        }.getType();
        try {
            return mapper.fromJson(json, type);
        } catch (JsonSyntaxException ignore) {
            return null;
        }
    }
}
