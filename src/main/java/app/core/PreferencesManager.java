/*
 * Stores and reads the app's persisted settings and cached lists through static methods over two
 * Android SharedPreferences files: the default preferences and a private file named
 * backup_preferences. Simple values map one key to one getter and one setter. Structured data such
 * as scanner packs, favorites, filters, builder settings and ad configs is turned to and from JSON
 * by the shared JsonMapper, and many readers map a parse failure to null, an empty list or a
 * default. Writes use apply, so memory is updated at once and disk later. Several lookups cache
 * results in static fields, and the versioned builder lookups fall back from one version to the
 * previous one when that version's settings are missing.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import android.content.Context;
import x.PositionImageConfig;

import android.content.SharedPreferences;
import com.google.gson.JsonParseException;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PreferencesManager {
    /**
     * One mapper shared by the static methods for JSON reads and writes on both preference files;
     * the feed-story methods build their own instances instead.
     */
    private static final JsonMapper gson = new JsonMapper();
    /**
     * In-memory copy of the card image version. Null means it has not been read yet:
     * getCardImageVersion loads it once from preferences, and setCardImageVersion then keeps the
     * field and the stored key in step.
     */
    private static String cardImageVersion = null;

    /**
     * Returns the long stored by setKeyLastRateDate, or 0 when the key is absent.
     */
    public static long getLastRateDate() {
        return PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getLong("preferences.key_last_rate_date", 0);
    }

    /**
     * Written with apply, so a following getLastRateDate on any thread sees the new value at once,
     * even before the disk write finishes.
     */
    public static void setKeyLastRateDate(long date) {
        PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit().putLong("preferences.key_last_rate_date", date).apply();
    }

    /**
     * Receives the watched players from loadWatchedPlayers on the thread that created the load's
     * Handler, after the optional year filter and the default-foot pass.
     */
    public interface WatchedPlayersCallback {
        void onLoaded(ArrayList<SearchPlayer> players);
    }

    /**
     * Receives favorites from loadFavorites or loadFavoritesGenerations on the thread that started
     * the load; an absent key or a JsonParseException arrives as an empty list.
     */
    public interface FavoritesCallback {
        void onLoaded(ArrayList<PlayerInformationData> players);
    }

    /**
     * Receives pinned entries from loadWatchedSquads; an absent key, empty JSON or any parse
     * exception arrives as an empty list.
     */
    public interface WatchedSquadsCallback {
        void onLoaded(ArrayList<PinnedEntry> pinnedEntries);
    }

    /**
     * Returns the stored platform string, or PS when nothing has been stored yet.
     */
    public static String getFifa23Platform() {
        return PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getString("preferences.fifa.23.platform.key", "PS");
    }

    /**
     * Overwrites the platform with whatever string is passed; there is no null guard here, unlike
     * several other setters in this class.
     */
    public static void setFifa23Platform(String platform) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.fifa.23.platform.key", platform);
        editor.apply();
    }

    /**
     * Counts recorded app starts: 0 until incrementAppStartsAmount first runs.
     * isAppStartsAtLeastTen compares this count with 10.
     */
    public static int getAppStartsAmount() {
        return PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getInt("preferences.key_app_starts_amount", 0);
    }

    /**
     * Builds the fallback settings from the current year held by RenvevanUrls, passed three times,
     * followed by two fixed values parsed from strings. It is used when nothing is stored, when
     * the stored JSON fails to parse, and when null is saved.
     */
    private static GenerationsSettings getDefaultGenerationsSettings() {
        return new GenerationsSettings(ViewUtils3.toInt(RenvevanUrls.getCurrentYear()), ViewUtils3.toInt(RenvevanUrls.getCurrentYear()),
                ViewUtils3.toInt(RenvevanUrls.getCurrentYear()), ViewUtils3.toInt("17"), ViewUtils3.toInt("16"));
    }

    /**
     * Parses the stored JSON into a new GenerationsSettings on each call. An absent key or a
     * JsonParseException gives the defaults, so callers never get null from the branches shown.
     * Changes to the returned object persist only through setGenerationsSettings.
     */
    public static GenerationsSettings getGenerationsSettings() {
        final String data = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getString("preferences.generations.settings.key", null);
        if (data == null) {
            return getDefaultGenerationsSettings();
        } else {
            final Type listType = new TypeToken<GenerationsSettings>() {
            }.getType();
            try {
                return (GenerationsSettings) gson.fromJson(data, listType);
            } catch (JsonParseException ex) {
                return getDefaultGenerationsSettings();
            }
        }
    }

    public static void setGenerationsSettings(GenerationsSettings settings) {
        // Null is replaced by the defaults before saving, so after this call the key holds a
        // complete settings object instead of being cleared.
        if (settings == null) {
            settings = getDefaultGenerationsSettings();
        }
        final Type serializedType = new TypeToken<GenerationsSettings>() {
        }.getType();
        final String serialized = gson.toJson(settings, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.generations.settings.key", serialized);
        editor.apply();
    }

    /**
     * Returns the comma-joined list of objective ids, or the empty string when absent. Values
     * built by addSeasonObjectiveFavorite start with a comma: adding 5 and then 7 to an empty
     * value gives ",5,7".
     */
    public static String getSeasonObjectivesFavorites() {
        return PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getString("preferences.season.objectives.favorites.key", "");
    }

    /**
     * The one place that writes the favorites string; both add and remove go through it, so the
     * format stays the same.
     */
    private static void saveSeasonObjectivesFavorites(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.season.objectives.favorites.key", value);
        editor.apply();
    }

    /**
     * Skips an id that is already present as a whole entry. Otherwise it appends a comma and the
     * id, so the first add leaves a leading empty entry, which countSeasonObjectivesFavorites
     * ignores.
     */
    public static void addSeasonObjectiveFavorite(String id) {
        String value = getSeasonObjectivesFavorites();
        // compare whole entries so that e.g. "1" is not treated as present in "12"
        if (Arrays.asList(value.split(",")).contains(id)) {
            return;
        }
        value = value + "," + id;
        saveSeasonObjectivesFavorites(value);
    }

    /**
     * Splits on commas, drops every entry equal to id, and joins the rest again. For ",5,7,5",
     * removing 5 gives ",7", because the leading empty entry is kept. The value is written back
     * even when nothing matched.
     */
    public static void removeSeasonObjectiveFavorite(String id) {
        String value = getSeasonObjectivesFavorites();
        List<String> items = new ArrayList<>(Arrays.asList(value.split(",")));
        if (items.removeAll(Collections.singleton(id))) {
            value = TextUtils.join(",", items);
        }
        saveSeasonObjectivesFavorites(value);
    }

    /**
     * Counts only non-empty entries, so the leading empty piece left by the first add is not
     * counted: ",5,7" splits into "", "5" and "7", and the count is 2.
     */
    public static int countSeasonObjectivesFavorites() {
        String value = getSeasonObjectivesFavorites();
        if (value.isEmpty()) {
            return 0;
        } else {
            String[] items = value.split(",");
            int result = 0;
            for (String single : items) {
                if (ViewUtils3.isNotEmpty(single)) {
                    result++;
                }
            }
            return result;
        }
    }

    /**
     * Returns the last scanner result parsed from JSON, or null when the key is absent or parsing
     * throws any exception, not only JsonParseException.
     */
    public static ScannerPack getLastScannerResponse() {
        final String data = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getString("preferences.key.scanner.last.response", null);
        if (data == null) {
            return null;
        } else {
            final Type listType = new TypeToken<ScannerPack>() {
            }.getType();
            try {
                return (ScannerPack) gson.fromJson(data, listType);
            } catch (Exception ex) {
                return null;
            }
        }
    }

    /**
     * Passing null writes a null string, which removes the key, so getLastScannerResponse then
     * returns null.
     */
    public static void setKeyScannerLastResponse(ScannerPack pack) {
        String serialized = null;
        if (pack != null) {
            final Type serializedType = new TypeToken<ScannerPack>() {
            }.getType();
            serialized = gson.toJson(pack, serializedType);
        }

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.key.scanner.last.response", serialized);
        editor.apply();
    }

    /**
     * Returns null rather than an empty list when nothing is stored or parsing throws. Callers
     * such as addScannerPackSnapshot and removeScannerPackById check for null and create or skip
     * accordingly.
     */
    public static List<ScannerPack> getScannerPackSnapshots() {
        final String data = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getString("preferences.key.scanner.pack.snapshots", null);
        if (data == null) {
            return null;
        } else {
            final Type listType = new TypeToken<List<ScannerPack>>() {
            }.getType();
            try {
                return (List<ScannerPack>) gson.fromJson(data, listType);
            } catch (Exception ex) {
                return null;
            }
        }
    }

    /**
     * A null list is ignored instead of clearing the key; to empty the stored list, pass an empty
     * list.
     */
    public static void saveScannerPackSnapshots(List<ScannerPack> snapshots) {
        if (snapshots == null) {
            return;
        }
        Type serializedType = new TypeToken<List<ScannerPack>>() {
        }.getType();
        String serialized = gson.toJson(snapshots, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.key.scanner.pack.snapshots", serialized);
        editor.apply();
    }

    /**
     * Stamps the pack with a fresh random id and a fixed type code, puts it at the front of the
     * stored list, and trims the list to 10 by dropping the entry at index 10, the oldest. The
     * pack object is changed in place, and its new id is returned so a caller can link to it, as
     * addSavedScannerPack does.
     */
    public static String addScannerPackSnapshot(ScannerPack pack) {
        if (pack == null) {
            return null;
        }

        String id = UUID.randomUUID().toString();
        pack.setId(id);
        pack.setType(489);

        List<ScannerPack> snapshots = getScannerPackSnapshots();
        if (snapshots == null) {
            snapshots = new ArrayList<>();
        }
        // Newest first: with 10 stored, the new pack goes to index 0 and the list reaches 11; the
        // old tenth entry, now at index 10, is then removed.
        snapshots.add(0, pack);
        if (snapshots.size() > 10) {
            snapshots.remove(10);
        }

        // Serialisation happens here, before this method returns, so the stored snapshot keeps the
        // id and type set above even if the caller changes the same pack object afterwards.
        saveScannerPackSnapshots(snapshots);
        return id;
    }

    /**
     * Scans for the first snapshot whose id equals snapshotId. Entries without an id never match,
     * and null is returned when nothing is stored or nothing matches.
     */
    public static ScannerPack findScannerSnapshotById(String snapshotId) {
        List<ScannerPack> snapshots = getScannerPackSnapshots();
        if (snapshots == null) {
            return null;
        }

        for (ScannerPack snapshot : snapshots) {
            if (snapshot.getId() != null && snapshot.getId().equals(snapshotId)) {
                return snapshot;
            }
        }

        return null;
    }

    /**
     * Removes only the first snapshot with a matching id, then writes the list back even when
     * nothing matched. With nothing stored it returns without writing.
     */
    public static void removeScannerPackById(String packId) {
        List<ScannerPack> snapshots = getScannerPackSnapshots();
        if (snapshots == null) {
            return;
        }
        for (int i = 0; i < snapshots.size(); i++) {
            if (snapshots.get(i).getId() != null && snapshots.get(i).getId().equals(packId)) {
                snapshots.remove(i);
                break;
            }
        }
        saveScannerPackSnapshots(snapshots);
    }

    /**
     * Same rules as getScannerPackSnapshots, applied to the recent list: null when the key is
     * absent or the JSON cannot be parsed.
     */
    public static List<ScannerPack> getRecentScannerPacks() {
        final String data = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getString("preferences.key.scanner.recent.packs", null);
        if (data == null) {
            return null;
        } else {
            final Type listType = new TypeToken<List<ScannerPack>>() {
            }.getType();
            try {
                return (List<ScannerPack>) gson.fromJson(data, listType);
            } catch (Exception ex) {
                return null;
            }
        }
    }

    /**
     * Gives the pack a new random id on every call, so adding the same object twice creates two
     * entries with different ids. The list is kept newest first and capped at 10, like the
     * snapshot list.
     */
    public static void addRecentScannerPack(ScannerPack pack) {
        if (pack == null) {
            return;
        }
        pack.setId(UUID.randomUUID().toString());

        List<ScannerPack> savedScannerPacks = getRecentScannerPacks();
        if (savedScannerPacks == null) {
            savedScannerPacks = new ArrayList<>();
        }
        savedScannerPacks.add(0, pack);
        if (savedScannerPacks.size() > 10) {
            savedScannerPacks.remove(10);
        }

        saveRecentScannerPacks(savedScannerPacks);
    }

    /**
     * Ignores null, so the recent key cannot be cleared through this method; an empty list stores
     * an empty JSON array.
     */
    public static void saveRecentScannerPacks(List<ScannerPack> recentPacks) {
        if (recentPacks == null) {
            return;
        }
        Type serializedType = new TypeToken<List<ScannerPack>>() {
        }.getType();
        String serialized = gson.toJson(recentPacks, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.key.scanner.recent.packs", serialized);
        editor.apply();
    }

    /**
     * Looks up a recent pack by id with the same matching rules as findScannerSnapshotById:
     * entries with a null id are skipped.
     */
    public static ScannerPack findRecentScannerPackById(String recentPackId) {
        List<ScannerPack> recentScannerPacks = getRecentScannerPacks();
        if (recentScannerPacks == null) {
            return null;
        }
        for (ScannerPack recentPack : recentScannerPacks) {
            if (recentPack.getId() != null && recentPack.getId().equals(recentPackId)) {
                return recentPack;
            }
        }

        return null;
    }

    /**
     * Replaces the recent entry whose id equals the pack's id and saves. When no entry matches,
     * the pack goes through addRecentScannerPack, which gives it a new id and puts it first. When
     * nothing is stored yet, the call returns without adding anything.
     */
    public static void updateScannerPackInRecent(ScannerPack updatedPack) {
        if (updatedPack == null) {
            return;
        }
        List<ScannerPack> packs = getRecentScannerPacks();
        if (packs == null) {
            return;
        }

        for (int i = 0; i < packs.size(); i++) {
            if ((packs.get(i).getId() != null && packs.get(i).getId().equals(updatedPack.getId()))) {
                packs.set(i, updatedPack);
                saveRecentScannerPacks(packs);
                return;
            }
        }

        addRecentScannerPack(updatedPack);
    }

    /**
     * Reads the saved-packs list, parsed like the other scanner lists: null when absent or
     * unparsable.
     */
    public static List<ScannerPack> getSavedScannerPacks() {
        final String data = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getString("preferences.key.scanner.saved.packs", null);
        if (data == null) {
            return null;
        } else {
            final Type listType = new TypeToken<List<ScannerPack>>() {
            }.getType();
            try {
                return (List<ScannerPack>) gson.fromJson(data, listType);
            } catch (Exception ex) {
                return null;
            }
        }
    }

    /**
     * Ignores null like the other list savers, so the saved key keeps its last value.
     */
    public static void saveSavedScannerPacks(List<ScannerPack> savedPacks) {
        if (savedPacks == null) {
            return;
        }
        Type serializedType = new TypeToken<List<ScannerPack>>() {
        }.getType();
        String serialized = gson.toJson(savedPacks, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.key.scanner.saved.packs", serialized);
        editor.apply();
    }

    /**
     * Makes two records from one object. addScannerPackSnapshot first stores a copy carrying a
     * snapshot id and type. The same object then gets a new id, the snapshot id as its link and a
     * second type code, and goes to the front of the saved list, capped at 10. The order matters:
     * the snapshot is serialised before the later setters run.
     */
    public static void addSavedScannerPack(ScannerPack pack) {
        if (pack == null) {
            return;
        }

        String snapshotId = addScannerPackSnapshot(pack);
        pack.setId(UUID.randomUUID().toString());
        pack.setSnapshotId(snapshotId);
        pack.setType(964);

        List<ScannerPack> saved = getSavedScannerPacks();
        if (saved == null) {
            saved = new ArrayList<>();
        }
        saved.add(0, pack);
        if (saved.size() > 10) {
            saved.remove(10);
        }

        saveSavedScannerPacks(saved);
    }

    /**
     * Finds a saved pack by its own id, not by the snapshot id it links to.
     */
    public static ScannerPack findSavedScannerPackById(String savedPackId) {
        List<ScannerPack> savedScannerPacks = getSavedScannerPacks();
        if (savedScannerPacks == null) {
            return null;
        }
        for (ScannerPack savedPack : savedScannerPacks) {
            if (savedPack.getId() != null && savedPack.getId().equals(savedPackId)) {
                return savedPack;
            }
        }

        return null;
    }

    /**
     * Removes the first saved pack with the given id and also removes its linked snapshot by
     * snapshotId, so the two lists stay in step. If that snapshot was already trimmed from its
     * list, the removal finds nothing. The saved list is written back whether or not a match was
     * found.
     */
    public static void removeSavedPackById(String packId) {
        List<ScannerPack> savedScannerPacks = getSavedScannerPacks();
        if (savedScannerPacks == null) {
            return;
        }
        for (int i = 0; i < savedScannerPacks.size(); i++) {
            if (savedScannerPacks.get(i).getId() != null && savedScannerPacks.get(i).getId().equals(packId)) {
                removeScannerPackById(savedScannerPacks.get(i).getSnapshotId());
                savedScannerPacks.remove(i);
                break;
            }
        }

        saveSavedScannerPacks(savedScannerPacks);
    }

    /**
     * Replaces the saved pack with the same id. Unlike updateScannerPackInRecent, a pack with no
     * match is not added, and nothing is written in that case.
     */
    public static void updateSavedScannerPack(ScannerPack updatedPack) {
        if (updatedPack == null) {
            return;
        }
        List<ScannerPack> packs = getSavedScannerPacks();
        if (packs == null) {
            return;
        }

        for (int i = 0; i < packs.size(); i++) {
            if ((packs.get(i).getId() != null && packs.get(i).getId().equals(updatedPack.getId()))) {
                packs.set(i, updatedPack);
                saveSavedScannerPacks(packs);
                return;
            }
        }
    }

    /**
     * False until setGameAnimationWasShown stores true.
     */
    public static boolean isGameAnimationShown() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.game.animation.was.shown.key", false);
    }

    public static void setGameAnimationWasShown(boolean didShow) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.game.animation.was.shown.key", didShow);
        editor.apply();
    }

    /**
     * Returns the stored delay as a long, 0 when the key is absent.
     */
    public static long getSearchDelay() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getLong("preferences.search.delay", 0);
    }

    public static void setSearchDelay(long delay) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putLong("preferences.search.delay", delay);
        editor.apply();
    }

    /**
     * False until setKeyScannerHideHorizontalHint stores true; the horizontal and vertical hints
     * use separate keys.
     */
    public static boolean isKeyScannerHideHorizontal() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.key.scanner.hide.horizontal.hint", false);
    }

    public static void setKeyScannerHideHorizontalHint(boolean didHide) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.key.scanner.hide.horizontal.hint", didHide);
        editor.apply();
    }

    /**
     * Same pattern as the horizontal hint, under its own key, with false as the default.
     */
    public static boolean isKeyScannerHideVertical() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.key.scanner.hide.vertical.hint", false);
    }

    public static void setKeyScannerHideVerticalHint(boolean didHide) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.key.scanner.hide.vertical.hint", didHide);
        editor.apply();
    }

    /**
     * Returns the maintenance flag, false when nothing is stored.
     */
    public static boolean isKeyScannerMaintenance() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.key.scanner.maintenance", false);
    }

    public static void setKeyScannerMaintenance(boolean enabled) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.key.scanner.maintenance", enabled);
        editor.apply();
    }

    /**
     * Stores the instruction text as given; null removes the key.
     */
    public static void setKeyScannerInstructions(String instructions) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.key.scanner.instructions", instructions);
        editor.apply();
    }

    /**
     * False until setScannerPackStartPopup stores true.
     */
    public static boolean isScannerPackStartPopup() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.scanner.pack.start.popup.key", false);
    }

    public static void setScannerPackStartPopup(boolean didShow) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.scanner.pack.start.popup.key", didShow);
        editor.apply();
    }

    /**
     * False until setPlayersLiatStartPopup stores true; the key spelling matches the method name
     * and must stay as it is for stored values to be found.
     */
    public static boolean isPlayersLiatStartPopup() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.players.liat.start.popup.key", false);
    }

    public static void setPlayersLiatStartPopup(boolean didShow) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.players.liat.start.popup.key", didShow);
        editor.apply();
    }

    /**
     * Returns the empty string when no code is stored. setCountryCode ignores null, so through
     * this class a stored code can be replaced but not cleared.
     */
    public static String getCountryCode() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getString("preferences.country.code", "");
    }

    public static void setCountryCode(String countryCode) {
        if (countryCode == null) {
            return;
        }

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.country.code", countryCode);
        editor.apply();
    }

    /**
     * True only when the stored string equals a fixed marker written by
     * setUsersContentAgreementAgreed. Any other stored value, including the empty string written
     * on revoke, reads as false, so changing the marker makes earlier agreements read as false.
     */
    public static boolean isUsersContentAgreementAgreed() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getString("preferences.users.content.agreement.agreed", "").equals("7.51");
    }

    /**
     * Agreement writes the marker and revoke writes the empty string; the key is never removed
     * here.
     */
    public static void setUsersContentAgreementAgreed(boolean isAgreed) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        if (isAgreed) {
            editor.putString("preferences.users.content.agreement.agreed", "7.51");
        } else {
            editor.putString("preferences.users.content.agreement.agreed", "");
        }
        editor.apply();
    }

    /**
     * Logs the new value before writing it under its own boolean key, separate from the agreement
     * string.
     */
    public static void setUsersContentAgreementJustRevoked(boolean revoked) {
        Logger.log("consent -> saveUsersContentAgreementJustRevoked() " + revoked);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.users.content.agreement.just.revoked", revoked);
        editor.apply();
    }

    /**
     * Returns null when no region is stored.
     */
    public static String getRegion() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getString("preferences.key.region", null);
    }

    /**
     * Returns null when absent; setRegionCountyCode can store null, which removes the key.
     */
    public static String getRegionCountyCode() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getString("preferences.region.county.code.key", null);
    }

    public static void setRegionCountyCode(String region) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.region.county.code.key", region);
        editor.apply();
    }

    /**
     * False until setMarketingNotificationSent stores true.
     */
    public static boolean isMarketingNotificationSent() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.notification.marketing.sent", false);
    }

    public static void setMarketingNotificationSent(boolean didSend) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.notification.marketing.sent", didSend);
        editor.apply();
    }

    /**
     * Once this key exists, isMarketingNotificationEnabled and hasMarketingPreference no longer
     * consult the region.
     */
    public static void setMarketingNotificationEnabled(boolean isEnabled) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.notification.marketing", isEnabled);
        editor.apply();
    }

    /**
     * True when a user choice is stored, or when the application already knows whether the device
     * is in a GDPR region. In both cases isMarketingNotificationEnabled can answer from data
     * rather than from the unknown-region false.
     */
    public static boolean hasMarketingPreference() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.contains("preferences.notification.marketing") || FbApplication.getInstance().isInGdprRegion() != null;
    }

    /**
     * A stored choice wins. Otherwise, once the region is known, the default is the opposite of
     * the GDPR flag: false inside the region, true outside. That default is written back, so later
     * calls take the first branch. With the region unknown, false is returned and nothing is
     * stored.
     */
    public static boolean isMarketingNotificationEnabled() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        if (sp.contains("preferences.notification.marketing")) {
            return sp.getBoolean("preferences.notification.marketing", false);
        } else {
            Boolean isGdpr = FbApplication.getInstance().isInGdprRegion();
            if (isGdpr != null) {
                Logger.log("OneSignal Marketing -> region GDPR = " + isGdpr + ", default = " + !isGdpr);
                setMarketingNotificationEnabled(!isGdpr);
                return !isGdpr;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns the empty string when absent; setHeroClub ignores null, so a stored club cannot be
     * cleared through it.
     */
    public static String getHeroClub() {
        return PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getString("preferences.hero.club.key", "");
    }

    public static void setHeroClub(String heroClub) {
        if (heroClub == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.hero.club.key", heroClub);
        editor.apply();
    }

    /**
     * Stores a single rare-type string under its own key, separate from the int array written by
     * the setHeroRareTypes overload that takes int[].
     */
    public static void setHeroRareType(String heroRareType) {
        if (heroRareType == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.hero.rare.type.key", heroRareType);
        editor.apply();
    }

    /**
     * Returns 30 until setNewDeviceCache stores a value.
     */
    public static int getNewDeviceCache() {
        return PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getInt("preferences.new.device.cache.key", 30);
    }

    public static void setNewDeviceCache(int value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.new.device.cache.key", value);
        editor.apply();
    }

    /**
     * Returns 10 until setOldDeviceCache stores a value.
     */
    public static int getOldDeviceCache() {
        return PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getInt("preferences.old.device.cache.key", 10);
    }

    public static void setOldDeviceCache(int value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.old.device.cache.key", value);
        editor.apply();
    }

    /**
     * Returns null when no subscription id is stored; passing null to the setter removes the key.
     */
    public static String getOnesignalSubscriptionId() {
        return PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getString("preferences.onesignal.subscription.id", null);
    }

    public static void setOnesignalSubscriptionId(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.onesignal.subscription.id", value);
        editor.apply();
    }

    /**
     * Kept separately from the subscription id, so the two can differ; null when absent.
     */
    public static String getOnesignalSubmittedId() {
        return PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getString("preferences.onesignal.submitted.id", null);
    }

    public static void setOnesignalSubmittedId(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.onesignal.submitted.id", value);
        editor.apply();
    }

    /**
     * Returns the assets year string, "27" when absent. setCurrentAssetsYear also pushes a new
     * value into RenvevanUrls.
     */
    public static String getCurrentAssetsYear() {
        return PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getString("preferences.current.assets.year", "27");
    }

    /**
     * Persists the year and then updates RenvevanUrls, so URL building and later reads of the
     * stored value agree. A null argument changes neither.
     */
    public static void setCurrentAssetsYear(String value) {
        if (value == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.current.assets.year", value);
        editor.apply();
        RenvevanUrls.setCurrentYear(value);
    }

    /**
     * Null is ignored; any other text is stored as given.
     */
    public static void setCurrentTabText(String value) {
        if (value == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.current.tab.text", value);
        editor.apply();
    }

    /**
     * A null Boolean is ignored so the previous value stays, and it is unboxed only after that
     * check; the same guard appears in the other setters that take Boolean or Integer.
     */
    public static void setBackendOptimizerAllowed(Boolean allowed) {
        if (allowed == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.backend.optimizer.allowed.key", allowed);
        editor.apply();
    }

    /**
     * Null is ignored, so a stored URL can be replaced but not cleared here.
     */
    public static void setBackendOptimizerUrl(String url) {
        if (url == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.backend.optimizer.url.key", url);
        editor.apply();
    }

    /**
     * Returns the stored media base URL, or a built-in default when absent.
     */
    public static String getMediaUrl() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getString("preferences.media.url.key", "https://media.example");
    }

    public static void setMediaUrl(String url) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.media.url.key", url);
        editor.apply();
    }

    /**
     * Returns the stored login event string, or null when absent.
     */
    public static String getLoginEvent() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getString("preferences.login.event.key", null);
    }

    public static void setLoginEvent(String loginEvent) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.login.event.key", loginEvent);
        editor.apply();
    }

    /**
     * Returns the last login string saved by setLastUsedLogin; getUserName reads the same value.
     */
    public static String getLastUsedLogin() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getString("preferences.last.used.login.key", null);
    }

    public static void setLastUsedLogin(String login) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.last.used.login.key", login);
        editor.apply();
    }

    /**
     * Falls back to the string not_connected when nothing is stored; getEaConnectionStatus returns
     * the same value.
     */
    public static String getLastEaConnectedStatus() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getString("preferences.last.ea.connected.status.key", "not_connected");
    }

    public static void setLastEaConnectedStatus(String status) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.last.ea.connected.status.key", status);
        editor.apply();
    }

    /**
     * False on a fresh install; within this class the key is only ever set to true.
     */
    public static boolean isFirstAppSessionCompleted() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.first.app.session.completed", false);
    }

    /**
     * One-way flag: always writes true.
     */
    public static void markFirstAppSessionCompleted() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.first.app.session.completed", true);
        editor.apply();
    }

    /**
     * Within this class the key is only set to true, by markFirstRunRewardedDialogShown.
     */
    public static boolean isFirstRunRewardedDialogShown() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.first.run.rewarded.dialog.was.shown", false);
    }

    public static void markFirstRunRewardedDialogShown() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.first.run.rewarded.dialog.was.shown", true);
        editor.apply();
    }

    /**
     * Returns the stored remaining time as a long, 0 when absent; the setter never stores a
     * negative value.
     */
    public static long getSubscriptionRemainingRewardedAdsFree() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getLong("preferences.subscription.remaining.rewarded.ads.free", 0);
    }

    /**
     * Negative times are clamped to 0 before saving: -500 is stored as 0.
     */
    public static void setSubscriptionRemainingRewardedAdsFree(long time) {
        if (time < 0) {
            time = 0;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putLong("preferences.subscription.remaining.rewarded.ads.free", time);
        editor.apply();
    }

    public static void setRewardedAdRegionsAllowed(boolean didAllow) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.rewarded.ad.regions.allowed.key", didAllow);
        editor.apply();
    }

    /**
     * Returns 0 when absent; the key text is kept exactly as written so earlier stored values are
     * still found.
     */
    public static long getRewardedAdsFreeInitialTimestamp() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getLong("preferences.rewarded.ads.free.initial.timstamp", 0);
    }

    public static void setRewardedAdsFreeInitialTimestamp(long time) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putLong("preferences.rewarded.ads.free.initial.timstamp", time);
        editor.apply();
    }

    /**
     * Returns the date text exactly as stored, or null when absent; no date parsing happens here.
     */
    public static String getRewardedDialogAfterAdLastShown() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getString("preferences.rewarded.dialog.afer.ad.last.shown.date", null);
    }

    public static void setRewardedDialogAfterAdLastShown(String dateText) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.rewarded.dialog.afer.ad.last.shown.date", dateText);
        editor.apply();
    }

    /**
     * With 9 recorded starts this returns false; after one more incrementAppStartsAmount it
     * returns true, and it stays true as the count grows.
     */
    public static boolean isAppStartsAtLeastTen() {
        return getAppStartsAmount() >= 10;
    }

    /**
     * Reads the count and writes count + 1. Because apply updates memory at once, two calls in a
     * row on one thread take 3 to 5.
     */
    public static void incrementAppStartsAmount() {
        int amount = getAppStartsAmount();
        PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit().putInt("preferences.key_app_starts_amount", amount + 1).apply();
    }

    /**
     * False until setPlayerCategoriesPopular stores true.
     */
    public static boolean isPlayerCategoriesPopularPopup() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.player.categories.popular.popup", false);
    }

    public static void setPlayerCategoriesPopular(boolean isCategoriesInfoShown) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.player.categories.popular.popup", isCategoriesInfoShown);
        editor.apply();
    }

    /**
     * Popular and watched categories use separate keys, each false by default.
     */
    public static boolean isPlayerCategoriesWatchedPopup() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.player.categories.watched.popup", false);
    }

    public static void setPlayerCategoriesWatched(boolean isCategoriesInfoShown) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.player.categories.watched.popup", isCategoriesInfoShown);
        editor.apply();
    }

    /**
     * Null is ignored; otherwise the flag is stored.
     */
    public static void setPremiumPopupActive(Boolean isActive) {
        if (isActive == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.premium.popup.active.key", isActive);
        editor.apply();
    }

    /**
     * A null delay is ignored; the int is stored as given without range checks.
     */
    public static void setPremiumPopupDisplayDelay(Integer delay) {
        if (delay == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.premium.popup.display.delay.key", delay);
        editor.apply();
    }

    /**
     * Same rules as the display delay, under a separate key.
     */
    public static void setPremiumPopupUsingDelay(Integer delay) {
        if (delay == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.premium.popup.using.delay.key", delay);
        editor.apply();
    }

    /**
     * Returns null when no token is stored.
     */
    public static String getPurchaseToken() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getString("preferences.purchase.token", null);
    }

    public static void setPurchaseToken(String token) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.purchase.token", token);
        editor.apply();
    }

    /**
     * Defaults to true, so the bottom bar is visible until a false value is stored under this key.
     */
    public static boolean isBottomBarVisible() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.bottom.bar.visibility.key", true);
    }

    /**
     * Returns 10 when absent; setNetworkTimeout refuses values under 5, so a stored value is
     * always at least 5.
     */
    public static int getNetworkTimeout() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getInt("preferences.network.timeout", 10);
    }

    /**
     * Values below 5 are dropped without writing: 4 leaves the old value, or the default of 10, in
     * place.
     */
    public static void setNetworkTimeout(int timeout) {
        if (timeout < 5) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.network.timeout", timeout);
        editor.apply();
    }

    /**
     * Returns 50 when absent; the setter stores any int, including 0 and negatives.
     */
    public static int getAdsMsgRefreshRate() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getInt("preferences.ads.msg.refresh.rate", 50);
    }

    public static void setAdsMsgRefreshRate(int rate) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.ads.msg.refresh.rate", rate);
        editor.apply();
    }

    public static void setAdViewTime(int time) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.ad.view.time.key", time);
        editor.apply();
    }

    /**
     * Returns 5 when absent; the middle ad has its own key with the same default.
     */
    public static int getBottomAdMinViewTime() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getInt("preferences.bottom.ad.min.view.time.key", 5);
    }

    public static void setBottomAdMinViewTime(int time) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.bottom.ad.min.view.time.key", time);
        editor.apply();
    }

    public static int getMiddleAdMinViewTime() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getInt("preferences.middle.ad.min.view.time.key", 5);
    }

    public static void setMiddleAdMinViewTime(int time) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.middle.ad.min.view.time.key", time);
        editor.apply();
    }

    /**
     * Returns 30 when absent; the bottom and middle banners use separate keys with the same
     * default.
     */
    public static int getBottomBannerReloadSec() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getInt("preferences.bottom.banner.reload.sec", 30);
    }

    public static void setBottomBannerReloadSec(int time) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.bottom.banner.reload.sec", time);
        editor.apply();
    }

    public static int getMiddleBannerReloadSec() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getInt("preferences.middle.banner.reload.sec", 30);
    }

    public static void setMiddleBannerReloadSec(int time) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.middle.banner.reload.sec", time);
        editor.apply();
    }

    /**
     * Null is ignored; otherwise the open-ads flag is stored.
     */
    public static void setOpenAds(Boolean isOpenAds) {
        if (isOpenAds == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.open.ads.key", isOpenAds);
        editor.apply();
    }

    /**
     * False until markNotificationsBarClosed runs; within this class the key only ever goes to
     * true.
     */
    public static boolean isNotificationsBarClosed() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.notifications.bar.was.closed.key", false);
    }

    public static void markNotificationsBarClosed() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.notifications.bar.was.closed.key", true);
        editor.apply();
    }

    /**
     * One-way flag set by markNotificationsCentreOpened, false before that.
     */
    public static boolean isNotificationsCentreOpened() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.notifications.centre.once.open.key", false);
    }

    public static void markNotificationsCentreOpened() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.notifications.centre.once.open.key", true);
        editor.apply();
    }

    /**
     * One-way flag set by markSubscriptionDowngradeShown.
     */
    public static boolean isSubscriptionDowngradeShown() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.subscription.downgrade.once.open.key", false);
    }

    public static void markSubscriptionDowngradeShown() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.subscription.downgrade.once.open.key", true);
        editor.apply();
    }

    /**
     * Unlike the one-way flags around it, setSubscriptionLinkDialogShown can store false and reset
     * this.
     */
    public static boolean isSubscriptionLinkDialogShown() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.subscription.link.dialog.was.shown", false);
    }

    public static void setSubscriptionLinkDialogShown(boolean dialogShown) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.subscription.link.dialog.was.shown", dialogShown);
        editor.apply();
    }

    /**
     * One-way flag set by markSbcRatingCombinationsShown.
     */
    public static boolean isSbcRatingCombinationsShown() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.sbc.rating.combinations.start.once.showed", false);
    }

    public static void markSbcRatingCombinationsShown() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.sbc.rating.combinations.start.once.showed", true);
        editor.apply();
    }

    /**
     * Returns 5 when absent.
     */
    public static int getSbcAnalyzeDailyLimit() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getInt("preferences.sbc.analyze.daily.limit.key", 5);
    }

    public static void setSbcAnalyzeDailyLimit(int limit) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.sbc.analyze.daily.limit.key", limit);
        editor.apply();
    }

    /**
     * Returns 2 when absent.
     */
    public static int getMinCreditsToSbcAnalyze() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getInt("preferences.min.credits.to.sbc.analyze.key", 2);
    }

    public static void setMinCreditsToSbcAnalyze(int minCreditsForSbc) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.min.credits.to.sbc.analyze.key", minCreditsForSbc);
        editor.apply();
    }

    /**
     * Returns the constant true without reading preferences.
     */
    public static boolean isDefaultEnabled() {
        return true;
    }

    /**
     * Returns the constant false without reading preferences.
     */
    public static boolean isDisabledByDefault() {
        return false;
    }

    /**
     * False until saveNotificationsSetupAsync's thread has applied a value.
     */
    public static boolean isNotificationsSetup() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.notifications.setup", false);
    }

    /**
     * Writes from a new thread. apply already writes to disk asynchronously, so the thread only
     * delays the in-memory update, and isNotificationsSetup called right after this may still see
     * the old value.
     */
    public static void saveNotificationsSetupAsync(final boolean arePreferencesSet) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
                editor.putBoolean("preferences.notifications.setup", arePreferencesSet);
                editor.apply();
            }
        }).start();
    }

    /**
     * Returns a fixed literal without touching preferences.
     */
    public static String getLiteralToken() {
        return "gTMNvznz-rs";
    }

    /**
     * Returns the stored ads type, or a built-in default string when absent.
     */
    public static String getAdsType() {
        return PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getString("preferences.ads.type.key", "apptr");
    }

    public static void setAdsType(String adsType) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.ads.type.key", adsType);
        editor.apply();
    }

    /**
     * False until setRateWasSet stores true.
     */
    public static boolean isRateWasSet() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.key_rate_was_set", false);
    }

    public static void setRateWasSet(boolean wasRateSet) {
        PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit().putBoolean("preferences.key_rate_was_set", wasRateSet).apply();
    }

    /**
     * Falls back to the emoji panel height dimension resource, in pixels, when no measured height
     * is stored.
     */
    public static int getKeyboardHeight() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getInt("preferences.keyboard.height", FbApplication.getResourceHelper().getDimensionPixelSize(com.renvevan.R.dimen.emoji_panel_height));
    }

    /**
     * Ignores non-positive heights and heights equal to the current value, so repeated layout
     * callbacks with the same height cause no write or log. While nothing is stored, the
     * comparison is against the resource default, so a measured height equal to that default is
     * not written.
     */
    public static void setKeyboardHeight(int height) {
        if (height <= 0 || height == getKeyboardHeight()) {
            return;
        }
        Logger.log("keyboard -> height saved " + height);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.keyboard.height", height);
        editor.apply();
    }

    /**
     * Returns 0 when absent.
     */
    public static int getCommentComposerKeyboardSpace() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getInt("preferences.comment.composer.keyboard.space.v2", 0);
    }

    /**
     * Same guard as setKeyboardHeight: zero, negative and unchanged values are skipped. Because
     * the default is 0, any positive first value is written.
     */
    public static void setCommentComposerKeyboardSpace(int space) {
        if (space <= 0 || space == getCommentComposerKeyboardSpace()) {
            return;
        }

        PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit().putInt("preferences.comment.composer.keyboard.space.v2", space).apply();
    }

    /**
     * Count of ads shown in the current window; isAdFrequencyCapReached compares it with the
     * maximum and resets it to 0 when a new window starts.
     */
    public static int getBcAdsShowedNumber() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getInt("preferences.bc.ads.showed.number.key", 0);
    }

    public static void setBcAdsShowedNumber(int value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.bc.ads.showed.number.key", value);
        editor.apply();
    }

    /**
     * Read, add one, write through the setter: 2 becomes 3.
     */
    public static void incrementBcAdsShowedNumber() {
        int current = getBcAdsShowedNumber();
        current++;
        setBcAdsShowedNumber(current);
    }

    /**
     * Length of the counting window in minutes, 0 when absent; isAdFrequencyCapReached turns it
     * into milliseconds.
     */
    public static int getBcAdsDisplayMinutesTime() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getInt("preferences.bc.ads.display.minutes.time.key", 0);
    }

    public static void setBcAdsDisplayMinutesTime(int value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.bc.ads.display.minutes.time.key", value);
        editor.apply();
    }

    /**
     * Maximum number of shows within one window, 0 when absent. With 0, the in-window check 0 < 0
     * fails, so only a new window returns true.
     */
    public static int getBcAdsDisplayMaxTime() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getInt("preferences.bc.ads.display.max.time.key", 0);
    }

    public static void setBcAdsDisplayMaxTime(int value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.bc.ads.display.max.time.key", value);
        editor.apply();
    }

    /**
     * Display type string, null when absent; the value constantly makes isAdFrequencyCapReached
     * return true at once.
     */
    public static String getBcAdsDisplayType() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getString("preferences.bc.ads.display.type.key", null);
    }

    public static void setBcAdsDisplayType(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.bc.ads.display.type.key", value);
        editor.apply();
    }

    /**
     * Returns the stored country strings, or a new empty list when the key is absent or parsing
     * throws JsonParseException.
     */
    public static List<String> getBcAdsCountries() {
        String data = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).getString("preferences.bc.ads.countries.key", null);
        if (data == null) {
            return new ArrayList<>();
        } else {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            try {
                return (List<String>) gson.fromJson(data, listType);
            } catch (JsonParseException ex) {
                return new ArrayList<>();
            }
        }
    }

    /**
     * Stores the list as a JSON array string under the countries key; saveBcAdsConfig calls this
     * with the list from the ad settings.
     */
    public static void setBcAdsCountries(List<String> counties) {
        Type serializedType = new TypeToken<List<String>>() {
        }.getType();
        String serialized = gson.toJson(counties, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.bc.ads.countries.key", serialized);
        editor.apply();
    }

    /**
     * Stores the region flag as given.
     */
    public static void setBcAdsRegionAllowed(boolean didAllow) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.bc.ads.region.allowed.key", didAllow);
        editor.apply();
    }

    /**
     * Start time in milliseconds of the current counting window, 0 when absent. With a start of 0,
     * the elapsed time equals the current clock, which exceeds any window of ordinary length, so
     * the first check starts a new window.
     */
    public static long getBcAdsPeriodStarted() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getLong("preferences.bc.ads.period.started.moment.key", 0);
    }

    public static void setBcAdsPeriodStarted(long value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putLong("preferences.bc.ads.period.started.moment.key", value);
        editor.apply();
    }

    /**
     * Returns null when absent or unparsable. saveBcAdsConfig writes a disabled config instead of
     * removing the key, so after any config save this is non-null.
     */
    public static AdConfig getBcAdsHome() {
        return loadAdConfigByKey("preferences.bc.ads.home.key");
    }

    /**
     * Reads the sbc slot, which saveBcAdsConfig fills from the player ad block.
     */
    public static AdConfig getBcAdsSbc() {
        return loadAdConfigByKey("preferences.bc.ads.sbc.key");
    }

    /**
     * With display type constantly, returns true and leaves the counters alone. Otherwise, once
     * more than the configured minutes have passed since the window start, it starts a new window
     * now, resets the count to 0 and returns true. Inside the window it returns whether the shown
     * count is below the maximum. Example: 30 minutes, max 3, window started 10 minutes ago, 3
     * shown: 600000 is not above 1800000, and 3 < 3 is false.
     */
    public static boolean isAdFrequencyCapReached() {
        String adType = getBcAdsDisplayType();
        if (adType != null && adType.equals("constantly")) {
            return true;
        } else {
            long currentTime = System.currentTimeMillis();
            long lastAdPeriodStartTime = getBcAdsPeriodStarted();

            // 60000L keeps the product in long arithmetic, so a large minute count does not
            // overflow int.
            if (currentTime - lastAdPeriodStartTime > getBcAdsDisplayMinutesTime() * 60000L) {
                setBcAdsPeriodStarted(currentTime);
                setBcAdsShowedNumber(0);
                return true;
            } else {
                return getBcAdsShowedNumber() < getBcAdsDisplayMaxTime();
            }
        }
    }

    /**
     * False when absent.
     */
    public static boolean isEvoListCardView() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.evo.list.card.view.key", false);
    }

    /**
     * Stores the card-view flag as given; it has no side effects.
     */
    public static void setEvoListCardView(boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.evo.list.card.view.key", value);
        editor.apply();
    }

    /**
     * Stores the flag as given.
     */
    public static void setFingerprintFeature(boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.fingerprint.feature.key", value);
        editor.apply();
    }

    /**
     * Returns the stored option, or a fixed default code when absent; getCompareFullStatOption
     * returns the same value.
     */
    public static int getRenvevanCompareStatOption() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getInt("preferences.renvevan.compare.full.stat.option.key", 264);
    }

    public static void setRenvevanCompareStatOption(int option) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.renvevan.compare.full.stat.option.key", option);
        editor.apply();
    }

    /**
     * Defaults to true; isTranslateStatsPage and isTranslationEnabled read this same key.
     */
    public static boolean isStatsLanguage() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.stats.language", true);
    }

    public static void setStatsLanguage(boolean isDefault) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.stats.language", isDefault);
        editor.apply();
    }

    /**
     * Defaults to true, so ads are allowed until false is stored.
     */
    public static boolean isAdAllowed() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.ad.allowed.key", true);
    }

    public static void setAdAllowed(boolean isAdAllowed) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.ad.allowed.key", isAdAllowed);
        editor.apply();
    }

    /**
     * Looks for the token in a JSON list under the achievements key; an absent key gives false. On
     * a JsonParseException the empty list is kept, so the answer is false. This list is separate
     * from the one behind isAchievementTokenShown.
     */
    public static boolean hasShownAchievement(String achievementToken) {
        ArrayList<String> ids = new ArrayList<>();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String jsonIds = sp.getString("preferences.ids.of.shown.achievements", null);
        if (jsonIds == null) {
            return false;
        }

        final Type listType = new TypeToken<List<String>>() {
        }.getType();
        try {
            ids = (ArrayList<String>) gson.fromJson(jsonIds, listType);
        } catch (JsonParseException ex) {
        }

        return ids.contains(achievementToken);
    }

    /**
     * Loads the list, appends the token only if it is absent, and writes back. This list has no
     * size cap, unlike the one kept by addShownAchievementToken.
     */
    public static void addShownAchievement(String achievementToken) {
        ArrayList<String> ids = new ArrayList<>();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String jsonIds = sp.getString("preferences.ids.of.shown.achievements", null);
        final Type listType = new TypeToken<List<String>>() {
        }.getType();
        if (jsonIds != null) {
            try {
                ids = (ArrayList<String>) gson.fromJson(jsonIds, listType);
            } catch (JsonParseException ex) {
            }
        }

        if (!ids.contains(achievementToken)) {
            ids.add(achievementToken);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("preferences.ids.of.shown.achievements", gson.toJson(ids, listType));
            editor.apply();
        }
    }

    /**
     * Returns a new mutable ArrayList on every path, so callers can add and remove without
     * touching the parsed object; absent, null or unparsable data gives an empty list.
     */
    private static List<String> getShownAchievementTokens() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String jsonIds = sp.getString("preferences.ids.of.shown.achievement.tokens", null);
        if (jsonIds == null) {
            return new ArrayList<>();
        }
        final Type listType = new TypeToken<List<String>>() {
        }.getType();
        try {
            List<String> ids = (List<String>) gson.fromJson(jsonIds, listType);
            if (ids == null) {
                return new ArrayList<>();
            } else {
                return new ArrayList<>(ids);
            }
        } catch (JsonParseException ex) {
            return new ArrayList<>();
        }
    }

    /**
     * Returns false for null without reading preferences.
     */
    public static boolean isAchievementTokenShown(@Nullable String achievementToken) {
        if (achievementToken == null) {
            return false;
        }
        return getShownAchievementTokens().contains(achievementToken);
    }

    /**
     * Appends a new token and, when the list grows past 200, removes from the front until 200
     * remain, so the oldest tokens are forgotten first: with 200 stored, adding one gives 201 and
     * drops the first. A null or duplicate token causes no write and no log.
     */
    public static void addShownAchievementToken(@Nullable String achievementToken) {
        if (achievementToken == null) {
            return;
        }
        List<String> ids = getShownAchievementTokens();
        if (!ids.contains(achievementToken)) {
            ids.add(achievementToken);
            while (ids.size() > 200) {
                ids.remove(0);
            }
            final Type listType = new TypeToken<List<String>>() {
            }.getType();
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
            sp.edit().putString("preferences.ids.of.shown.achievement.tokens", gson.toJson(ids, listType)).apply();

            Logger.log("Achievement tokens: -> PreferencesManager: saved shown token " + achievementToken + ", total " + ids.size());
        }
    }

    /**
     * Same pattern as hasShownAchievement, under its own key.
     */
    public static boolean hasShownTotsToken(String totsToken) {
        ArrayList<String> ids = new ArrayList<>();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String jsonIds = sp.getString("preferences.ids.of.shown.tots.tokens", null);
        if (jsonIds == null) {
            return false;
        }

        final Type listType = new TypeToken<List<String>>() {
        }.getType();
        try {
            ids = (ArrayList<String>) gson.fromJson(jsonIds, listType);
        } catch (JsonParseException ex) {
        }

        return ids.contains(totsToken);
    }

    /**
     * Appends to the tots list without a cap; the parameter name is shared with the achievement
     * method, but the value goes to the tots key.
     */
    public static void addShownTotsToken(String achievementToken) {
        ArrayList<String> ids = new ArrayList<>();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String jsonIds = sp.getString("preferences.ids.of.shown.tots.tokens", null);
        final Type listType = new TypeToken<List<String>>() {
        }.getType();
        if (jsonIds != null) {
            try {
                ids = (ArrayList<String>) gson.fromJson(jsonIds, listType);
            } catch (JsonParseException ex) {
            }
        }

        if (!ids.contains(achievementToken)) {
            ids.add(achievementToken);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("preferences.ids.of.shown.tots.tokens", gson.toJson(ids, listType));
            editor.apply();
        }
    }

    /**
     * Same lookup pattern, under the presents key; an absent key gives false.
     */
    public static boolean hasShownPresent(String presentId) {
        ArrayList<String> ids = new ArrayList<>();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String jsonIds = sp.getString("preferences.ids.of.shown.presents", null);
        if (jsonIds == null) {
            return false;
        }

        final Type listType = new TypeToken<List<String>>() {
        }.getType();
        try {
            ids = (ArrayList<String>) gson.fromJson(jsonIds, listType);
        } catch (JsonParseException ex) {
        }

        return ids.contains(presentId);
    }

    /**
     * Appends to the presents list once, with no cap.
     */
    public static void addShownPresent(String achievementToken) {
        ArrayList<String> ids = new ArrayList<>();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String jsonIds = sp.getString("preferences.ids.of.shown.presents", null);
        final Type listType = new TypeToken<List<String>>() {
        }.getType();
        if (jsonIds != null) {
            try {
                ids = (ArrayList<String>) gson.fromJson(jsonIds, listType);
            } catch (JsonParseException ex) {
            }
        }

        if (!ids.contains(achievementToken)) {
            ids.add(achievementToken);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("preferences.ids.of.shown.presents", gson.toJson(ids, listType));
            editor.apply();
        }
    }

    /**
     * False when absent.
     */
    public static boolean isBottomAdForce() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.bottom.ad.force.key", false);
    }

    public static void setBottomAdForce(boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.bottom.ad.force.key", value);
        editor.apply();
    }

    /**
     * Null is ignored; otherwise the flag is stored.
     */
    public static void setAllowInmobiAd(Boolean allowInmobiAd) {
        if (allowInmobiAd == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.allow.inmobi.ad.key", allowInmobiAd);
        editor.apply();
    }

    /**
     * Null is ignored, so the stored flag read by isFcmButton stays as it was.
     */
    public static void setFcmButton(Boolean fcmButton) {
        if (fcmButton == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.fcm.button", fcmButton);
        editor.apply();
    }

    public static boolean isFcmButton() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.fcm.button", false);
    }

    /**
     * Returns 0 when no score is stored.
     */
    public static int getHigherLowerBestScore() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getInt("preferences.higher.lower.best.score.key", 0);
    }

    /**
     * Stores the score as given; no comparison with the stored best happens here.
     */
    public static void setHigherLowerBestScore(int score) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.higher.lower.best.score.key", score);
        editor.apply();
    }

    /**
     * An empty or absent value returns a new empty list; on a JsonParseException that empty list
     * is returned instead.
     */
    public static ArrayList<ChemistryData> getBestChemistry() {
        ArrayList<ChemistryData> data = new ArrayList<>();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String jsonId = sp.getString("preferences.best.chemistry.data", "");
        if (jsonId.length() == 0) {
            return data;
        }
        final Type listType = new TypeToken<List<ChemistryData>>() {
        }.getType();
        try {
            data = (ArrayList<ChemistryData>) gson.fromJson(jsonId, listType);
        } catch (JsonParseException ex) {
        }

        return data;
    }

    /**
     * Null is ignored; the list is stored as a JSON array.
     */
    public static void saveBestChemistry(ArrayList<ChemistryData> data) {
        if (data == null) {
            return;
        }
        final Type listType = new TypeToken<List<ChemistryData>>() {
        }.getType();
        String json = gson.toJson(data, listType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.best.chemistry.data", json);
        editor.apply();
    }

    /**
     * Three outcomes: an empty list when nothing is stored, the parsed list, or null on
     * JsonParseException. addCompareItem and removeCompareItem treat null as failure.
     */
    public static ArrayList<CompareItem> getCompareLocallySaved() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString("preferences.compare.locally.saved.key", "");
        if (data.length() == 0) {
            return new ArrayList<>();
        }
        final Type listType = new TypeToken<ArrayList<CompareItem>>() {
        }.getType();
        try {
            return (ArrayList<CompareItem>) gson.fromJson(data, listType);
        } catch (JsonParseException ex) {
            return null;
        }
    }

    /**
     * Appends without checking for duplicates. Returns false for a null item or an unreadable
     * stored list, and true after writing.
     */
    public static boolean addCompareItem(CompareItem item) {
        if (item == null) {
            return false;
        }
        ArrayList<CompareItem> list = getCompareLocallySaved();
        if (list == null) {
            return false;
        }
        list.add(item);
        final Type listType = new TypeToken<ArrayList<CompareItem>>() {
        }.getType();
        String json = gson.toJson(list, listType);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        sp.edit().putString("preferences.compare.locally.saved.key", json).apply();
        return true;
    }

    /**
     * -1 for fail
     */
    public static int removeCompareItem(CompareItem item) {
        // Removes the first item that matches by type and id and returns its former index, so a
        // caller can update a list at the same position. Returns -1 when storage is unreadable or
        // nothing matches, and then nothing is written.
        ArrayList<CompareItem> list = getCompareLocallySaved();
        if (list == null) {
            return -1;
        }
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (isSameCompareItem(item, list.get(i))) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            list.remove(index);
            final Type listType = new TypeToken<ArrayList<CompareItem>>() {
            }.getType();
            String json = gson.toJson(list, listType);

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
            sp.edit().putString("preferences.compare.locally.saved.key", json).apply();
            return index;
        } else {
            return -1;
        }
    }

    /**
     * Two nulls count as the same item. Otherwise both type and id must match through
     * ViewUtils3.isEqual, and other fields are ignored.
     */
    private static boolean isSameCompareItem(CompareItem item1, CompareItem item2) {
        if (item1 == null && item2 == null) {
            return true;
        }
        if (item1 == null || item2 == null) {
            return false;
        }
        return ViewUtils3.isEqual(item1.getType(), item2.getType()) && ViewUtils3.isEqual(item1.getId(), item2.getId());
    }

    /**
     * Writing null removes the key, so the next getCompareLocallySaved returns an empty list.
     */
    public static void clearCompareLocallySaved() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        sp.edit().putString("preferences.compare.locally.saved.key", null).apply();
    }

    /**
     * Returns null both when nothing is stored and on JsonParseException, so callers cannot tell
     * an empty store from a failure.
     */
    public static ArrayList<SavedRecord> getCompareUnsavedData() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString("preferences.compare.unsaved.data.key", "");
        if (data.length() == 0) {
            return null;
        }
        final Type listType = new TypeToken<ArrayList<SavedRecord>>() {
        }.getType();
        try {
            return (ArrayList<SavedRecord>) gson.fromJson(data, listType);
        } catch (JsonParseException ex) {
            return null;
        }
    }

    /**
     * A null argument writes the empty string, which getCompareUnsavedData reads back as null.
     */
    public static void saveCompareUnsavedData(ArrayList<SavedRecord> data) {
        String json = "";
        if (data != null) {
            final Type listType = new TypeToken<ArrayList<SavedRecord>>() {
            }.getType();
            json = gson.toJson(data, listType);
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        sp.edit().putString("preferences.compare.unsaved.data.key", json).apply();
    }

    /**
     * Returns the version string, "0" when absent.
     */
    public static String getPlayerImageVersion() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getString("preferences.player.image.version", "0");
    }

    /**
     * Only a real change of version clears the application caches before storing, so calling with
     * the current value does nothing.
     */
    public static void setPlayerImageVersion(String position) {
        if (getPlayerImageVersion().equals(position)) {
            return;
        }
        FbApplication.getInstance().clearCaches();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.player.image.version", position);
        editor.apply();
    }

    /**
     * Reads preferences once per process and serves later calls from the static field.
     */
    public static String getCardImageVersion() {
        if (cardImageVersion == null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
            cardImageVersion = sp.getString("preferences.card.image.version", "0");
        }
        return cardImageVersion;
    }

    /**
     * Compares with the cached field, not with preferences. Before the first getCardImageVersion
     * call the cache is null, so even an unchanged version clears the caches and is written again.
     * The field is updated before the write, so readers in this process see the new version at
     * once.
     */
    public static void setCardImageVersion(String position) {
        if (cardImageVersion != null && cardImageVersion.equals(position)) {
            return;
        }
        cardImageVersion = position;
        FbApplication.getInstance().clearCaches();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.card.image.version", cardImageVersion);
        editor.apply();
    }

    /**
     * Returns the stored date text, or null when absent.
     */
    public static String getUserConsentRequiredLastShown() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getString("preferences.user.consent.required.last.shown.date", null);
    }

    /**
     * Stores the date text as given; null removes the key.
     */
    public static void setUsersConsentRequiredLastShown(String dateText) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.user.consent.required.last.shown.date", dateText);
        editor.apply();
    }

    /**
     * False until markTacticStartTooltipShown runs. Unlike most keys here, this one has no
     * preferences prefix, and it must stay as written to find stored values.
     */
    public static boolean isTacticStartTooltipShown() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("tactic.start.tooltip.was.shown.key", false);
    }

    public static void markTacticStartTooltipShown() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("tactic.start.tooltip.was.shown.key", true);
        editor.apply();
    }

    /**
     * Returns the raw stored string, or null when absent; no parsing happens here.
     */
    public static String getTacticLocalSaving() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getString("tactic.local.saving.key", null);
    }

    public static void setTacticLocalSaving(String data) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("tactic.local.saving.key", data);
        editor.apply();
    }

    /**
     * Defaults to true; several aliases below read this same key.
     */
    public static boolean isTranslatePositionMode() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.translate.position.mode.key", true);
    }

    public static void setTranslatePositionMode(boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.translate.position.mode.key", value);
        editor.apply();
    }

    /**
     * Defaults to true and has its own key, separate from the stats-language flag.
     */
    public static boolean isTranslateStatsMode() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.translate.stats.mode.key", true);
    }

    public static void setTranslateStatsMode(boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.translate.stats.mode.key", value);
        editor.apply();
    }

    /**
     * A stored -1, or an absent key, means no timestamp and gives null; otherwise the millisecond
     * value becomes a Date.
     */
    public static Date getInterstitialTimestamp() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        long time = sp.getLong("preferences.intwerstitial.time.stamp.key", -1);
        if (time != -1) {
            return new Date(time);
        } else {
            return null;
        }
    }

    /**
     * Null is ignored; the Date is stored as its millisecond value.
     */
    public static void setInterstitialTimestamp(Date value) {
        if (value == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putLong("preferences.intwerstitial.time.stamp.key", value.getTime());
        editor.apply();
    }

    /**
     * A null entry serialises to null, which removes the key, so getCardCreatorCurrent then
     * returns null.
     */
    public static void setCardCreatorCurrent(CardCreatorEntry entry) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.card.creator.current.data", serializeCardCreatorEntry(entry));
        editor.apply();
    }

    /**
     * Returns null for a null entry, which lets setCardCreatorCurrent clear the key.
     */
    private static String serializeCardCreatorEntry(CardCreatorEntry entry) {
        if (entry == null) {
            return null;
        }

        final Type listType = new TypeToken<CardCreatorEntry>() {
        }.getType();
        return gson.toJson(entry, listType);
    }

    /**
     * Parsing is done in parseCardCreatorEntry, so an absent key and bad JSON both give null.
     */
    public static CardCreatorEntry getCardCreatorCurrent() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String json = sp.getString("preferences.card.creator.current.data", null);
        return parseCardCreatorEntry(json);
    }

    /**
     * Returns null for null JSON or on a JsonParseException.
     */
    private static CardCreatorEntry parseCardCreatorEntry(String json) {
        if (json == null) {
            return null;
        }

        final Type type = new TypeToken<CardCreatorEntry>() {
        }.getType();
        try {
            return (CardCreatorEntry) gson.fromJson(json, type);
        } catch (JsonParseException ex) {
        }
        return null;
    }

    /**
     * Null is ignored. Being private, history is written only by addCardCreatorHistory and
     * removeCardCreatorEntry.
     */
    private static void saveCardCreatorHistory(List<CardCreatorEntry> entries) {
        if (entries == null) {
            return;
        }

        final Type listType = new TypeToken<List<CardCreatorEntry>>() {
        }.getType();
        String json = gson.toJson(entries, listType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.card.creator.data.history", json);
        editor.apply();
    }

    /**
     * An absent key or a JsonParseException gives an empty list, which addCardCreatorHistory
     * relies on when it calls size.
     */
    public static List<CardCreatorEntry> getCardCreatorHistory() {
        String json;
        List<CardCreatorEntry> res = new ArrayList<>();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        json = sp.getString("preferences.card.creator.data.history", null);

        if (json != null) {
            final Type listType = new TypeToken<List<CardCreatorEntry>>() {
            }.getType();
            try {
                res = (List<CardCreatorEntry>) gson.fromJson(json, listType);
            } catch (JsonParseException ex) {
            }
        }

        return res;
    }

    /**
     * Keeps at most 50 entries, newest first. At 50, the last entry's image file is deleted
     * through NotificationHelper.deleteFile with the card_creator name before that entry is
     * dropped; the new entry then goes to index 0, leaving 50.
     */
    public static void addCardCreatorHistory(CardCreatorEntry entry) {
        if (entry == null) {
            return;
        }

        List<CardCreatorEntry> history = getCardCreatorHistory();
        if (history.size() >= 50) {
            if (history.get(history.size() - 1).getImageName() != null) {
                NotificationHelper.deleteFile(FbApplication.getInstance(), "card_creator", history.get(history.size() - 1).getImageName());
            }
            history.remove(history.size() - 1);
        }

        history.add(0, entry);
        saveCardCreatorHistory(history);
    }

    /**
     * Rebuilds the list without every entry whose id equals the given id, then saves even if
     * nothing was removed. The removed entry's image file is not touched here.
     */
    public static void removeCardCreatorEntry(CardCreatorEntry entry) {
        if (entry == null || entry.getId() == null) {
            return;
        }
        List<CardCreatorEntry> history = getCardCreatorHistory();
        List<CardCreatorEntry> newHistory = new ArrayList<>();
        for (CardCreatorEntry e : history) {
            if (!ViewUtils3.isEqual(e.getId(), entry.getId())) {
                newHistory.add(e);
            }
        }
        saveCardCreatorHistory(newHistory);
    }

    /**
     * Stores the search type int as given.
     */
    public static void setImageSearchType(int imageSearchType) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("image.search.type.key", imageSearchType);
        editor.apply();
    }

    /**
     * Null is ignored; otherwise the string is stored as given.
     */
    public static void setPparValue(String tokenPpar) {
        if (tokenPpar == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.ppar.value", tokenPpar);
        editor.apply();
    }

    /**
     * Null is ignored, so the stored status stays as it was.
     */
    public static void setPparStatus(Boolean status) {
        if (status == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.ppar.status", status);
        editor.apply();
    }

    /**
     * False until setAds2MinWarningShown stores true; the setter can also store false to reset it.
     */
    public static boolean isAds2MinWarningShown() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("ads.free.2min.warning.was.shown.key", false);
    }

    public static void setAds2MinWarningShown(boolean state) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("ads.free.2min.warning.was.shown.key", state);
        editor.apply();
    }

    /**
     * False when absent; the timezone aliases below read and write this same key.
     */
    public static boolean isGraphTimezoneSwitch() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.graph.timezone.switch.key", false);
    }

    public static void setGraphTimezoneSwitch(boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.graph.timezone.switch.key", value);
        editor.apply();
    }

    /**
     * False when absent.
     */
    public static boolean isAvatarEnabled() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.avatar.enable", false);
    }

    public static void setAvatarEnabled(boolean enabled) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.avatar.enable", enabled);
        editor.apply();
    }

    /**
     * Defaults to true.
     */
    public static boolean isHideScrolledReplies() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.hide.scrolled.replies.key", true);
    }

    public static void setHideScrolledReplies(boolean hide) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.hide.scrolled.replies.key", hide);
        editor.apply();
    }

    /**
     * False when absent.
     */
    public static boolean isObjectivesCompactMode() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.objectives.compact.mode.key", false);
    }

    /**
     * Null is ignored; otherwise the int is stored.
     */
    public static void setVerificationOption(Integer option) {
        if (option == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putInt("preferences.verification.option", option);
        editor.apply();
    }

    /**
     * Returns null when nothing is stored but an empty list on a JsonParseException, so callers
     * must handle both.
     */
    public static List<PlayerPriceNotification> getNotificationPlayerPrices() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString("preferences.notification.player.prices.key", "");
        if (data.length() == 0) {
            return null;
        }
        final Type listType = new TypeToken<List<PlayerPriceNotification>>() {
        }.getType();
        try {
            return (ArrayList<PlayerPriceNotification>) gson.fromJson(data, listType);
        } catch (JsonParseException ex) {
            return new ArrayList<>();
        }
    }

    /**
     * Null is ignored, so the stored prices stay as they were.
     */
    public static void saveNotificationPlayerPrices(List<PlayerPriceNotification> prices) {
        if (prices == null) {
            return;
        }
        final Type listType = new TypeToken<List<PlayerPriceNotification>>() {
        }.getType();
        String json = gson.toJson(prices, listType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.notification.player.prices.key", json);
        editor.apply();
    }

    /**
     * Writes all four keys through one editor, so they are applied together. A null randomize flag
     * is stored as false and a null show-text flag as true; the image list goes in as JSON and the
     * static image as given.
     */
    public static void saveHomeBoxSettings(HomeBoxSettings settings) {
        if (settings == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.home.box.randomize.key", settings.getRandomize() != null ? settings.getRandomize().booleanValue() : false);
        editor.putBoolean("preferences.home.box.show.text.key", settings.getShowText() != null ? settings.getShowText().booleanValue() : true);
        final Type listType = new TypeToken<List<String>>() {
        }.getType();
        editor.putString("preferences.home.box.images.key", gson.toJson(settings.getImages(), listType));
        editor.putString("preferences.home.box.static.key", settings.getStaticImage());
        editor.apply();
    }

    /**
     * Merges into the stored map and keeps the larger count for each key: stored {a:3} with
     * incoming {a:2, b:1} gives {a:3, b:1}. A key new to the map is added only when its value is
     * above 0.
     */
    public static void saveViewedFeedStories(Map<String, Integer> stories) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        JsonMapper mapper = new JsonMapper();
        String json = sp.getString("preferences.viewed.feed.stories.key", null);
        final Type mapType = new TypeToken<Map<String, Integer>>() {
        }.getType();
        Map<String, Integer> viewed;
        if (json != null) {
            viewed = (Map<String, Integer>) mapper.fromJson(json, mapType);
        } else {
            viewed = new HashMap<>();
        }
        if (viewed == null) {
            viewed = new HashMap<>();
        }
        // keep the highest value seen for each story
        for (Map.Entry<String, Integer> entry : stories.entrySet()) {
            String key = entry.getKey();
            Integer value = entry.getValue();
            int intValue = value;
            Integer current = viewed.get(key);
            if (intValue > (current != null ? current.intValue() : 0)) {
                viewed.put(key, value);
            }
        }
        String serialized = mapper.toJson(viewed);
        sp.edit().putString("preferences.viewed.feed.stories.key", serialized).apply();
    }

    /**
     * Returns an empty map when the key is absent or parsing gives null; otherwise the parsed map
     * itself.
     */
    public static Map<String, Integer> getViewedFeedStories() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        JsonMapper mapper = new JsonMapper();
        String json = sp.getString("preferences.viewed.feed.stories.key", null);
        if (json == null) {
            return new HashMap<>();
        }
        Map<String, Integer> viewed = (Map<String, Integer>) mapper.fromJson(json, new TypeToken<Map<String, Integer>>() {
        }.getType());
        if (viewed != null) {
            return viewed;
        }
        return new HashMap<>();
    }

    /**
     * Reads and parses on a new thread, then posts the result to the Handler built here, so the
     * callback runs on the calling thread. That thread must have a Looper, because the no-argument
     * Handler constructor binds to the current thread's Looper. A null callback returns before any
     * work.
     */
    public static void loadFavorites(final FavoritesCallback callback) {
        if (callback == null) {
            return;
        }
        final Handler handler = new Handler();
        // Keeps the Handler of the pending load in a static field; the posted callback sets it
        // back to null after delivering. The generations load writes the same field.
        favoritesHandler = handler;
        Thread thread = new Thread(new Runnable() {
            public void run() {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
                String jsonFavorites = sp.getString("preferences.favorites", "");
                if (jsonFavorites.length() == 0) {
                    // With nothing stored, an empty list is posted to the callback on the
                    // caller's thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(new ArrayList<>());
                        }
                    });
                    return;
                }
                final Type listType = new TypeToken<List<PlayerInformationData>>() {
                }.getType();
                ArrayList<PlayerInformationData> favorites;
                try {
                    favorites = (ArrayList<PlayerInformationData>) gson.fromJson(jsonFavorites, listType);
                } catch (JsonParseException ex) {
                    favorites = new ArrayList<PlayerInformationData>();
                }
                final ArrayList<PlayerInformationData> loadedFavorites = favorites;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(loadedFavorites);
                        favoritesHandler = null;
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Same flow as loadFavorites, but for the generations key; both loads share the favorites
     * Handler field.
     */
    public static void loadFavoritesGenerations(final FavoritesCallback callback) {
        if (callback == null) {
            return;
        }
        final Handler handler = new Handler();
        favoritesHandler = handler;
        Thread thread = new Thread(new Runnable() {
            public void run() {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
                String jsonFavorites = sp.getString("preferences.favorites.generations.key", "");
                if (jsonFavorites.length() == 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(new ArrayList<>());
                        }
                    });
                    return;
                }
                final Type listType = new TypeToken<List<PlayerInformationData>>() {
                }.getType();
                ArrayList<PlayerInformationData> favorites;
                try {
                    favorites = (ArrayList<PlayerInformationData>) gson.fromJson(jsonFavorites, listType);
                } catch (JsonParseException ex) {
                    favorites = new ArrayList<PlayerInformationData>();
                }
                final ArrayList<PlayerInformationData> loadedFavorites = favorites;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(loadedFavorites);
                        favoritesHandler = null;
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Null is ignored; an empty list is stored as an empty JSON array, not removed.
     */
    public static void setFavorites(List<PlayerInformationData> favorites) {
        if (favorites == null) {
            return;
        }
        final Type typeFavorites = new TypeToken<List<PlayerInformationData>>() {
        }.getType();
        String json = gson.toJson(favorites, typeFavorites);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("preferences.favorites", json);
        editor.apply();
    }

    /**
     * Writes the generations key in the default preferences, separate from the plain favorites
     * key.
     */
    public static void setFavoritesGenerations(List<PlayerInformationData> favorites) {
        if (favorites == null) {
            return;
        }
        final Type typeFavorites = new TypeToken<List<PlayerInformationData>>() {
        }.getType();
        String json = gson.toJson(favorites, typeFavorites);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("preferences.favorites.generations.key", json);
        editor.apply();
    }

    /**
     * Reads the backup preferences file, not the default one. Any exception while parsing gives an
     * empty list, not only JsonParseException.
     */
    public static void loadWatchedSquads(final WatchedSquadsCallback callback) {
        if (callback == null) {
            return;
        }
        final Handler handler = new Handler();
        watchedSquadsHandler = handler;
        Thread thread = new Thread(new Runnable() {
            public void run() {
                SharedPreferences sp = backupPreferences();
                String jsonFavorites = sp.getString("preferences.watched.squads.key", "");
                if (jsonFavorites == null || jsonFavorites.length() == 0) {
                    handler.post(() -> callback.onLoaded(new ArrayList<>()));
                    return;
                }
                final Type listType = new TypeToken<List<PinnedEntry>>() {
                }.getType();
                ArrayList<PinnedEntry> watchedSquads;
                try {
                    watchedSquads = (ArrayList<PinnedEntry>) gson.fromJson(jsonFavorites, listType);
                } catch (Exception ex) {
                    watchedSquads = new ArrayList<>();
                }
                final ArrayList<PinnedEntry> loadedSquads = watchedSquads;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(loadedSquads);
                        watchedSquadsHandler = null;
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Loads watched players from the backup file on a new thread. When isFilterYear is true it
     * keeps only players of the current year, then fills in a default foot, and posts the list to
     * the caller's thread.
     */
    public static void loadWatchedPlayers(final WatchedPlayersCallback callback, final boolean isFilterYear) {
        if (callback == null) {
            return;
        }
        final Handler handler = new Handler();
        watchedPlayersHandler = handler;
        Thread thread = new Thread(new Runnable() {
            public void run() {
                SharedPreferences sp = backupPreferences();
                String jsonFavorites = sp.getString("preferences.watched.players", "");
                if (jsonFavorites == null || jsonFavorites.length() == 0) {
                    handler.post(() -> callback.onLoaded(new ArrayList<>()));
                    return;
                }
                final Type listType = new TypeToken<List<SearchPlayer>>() {
                }.getType();
                ArrayList<SearchPlayer> watchedPlayers;
                try {
                    watchedPlayers = (ArrayList<SearchPlayer>) gson.fromJson(jsonFavorites, listType);
                } catch (Exception ex) {
                    watchedPlayers = new ArrayList<>();
                }
                if (isFilterYear) {
                    watchedPlayers = filterWatchedPlayersByYear(watchedPlayers);
                }
                final ArrayList<SearchPlayer> watchedPlayersFinal = applyDefaultFoot(watchedPlayers);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(watchedPlayersFinal);
                        watchedPlayersHandler = null;
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Keeps players whose year is null or equal to RenvevanUrls.getCurrentYear(), and drops null
     * players. With current year "27", players with year "27" or no year stay and "26" is dropped.
     * A null list is returned as it is.
     */
    public static ArrayList<SearchPlayer> filterWatchedPlayersByYear(ArrayList<SearchPlayer> watchedPlayers) {
        if (watchedPlayers == null) {
            return watchedPlayers;
        }
        ArrayList<SearchPlayer> result = new ArrayList<>();
        for (SearchPlayer player : watchedPlayers) {
            // && binds tighter than ||, so a null player is skipped first and getYear is called
            // only on non-null players.
            if (player == null || player.getYear() != null && !player.getYear().equals(RenvevanUrls.getCurrentYear())) {
                continue;
            }
            result.add(player);
        }
        return result;
    }

    /**
     * Drops null players and, only when both foot fields are null, sets both to Right; a player
     * with one foot value keeps it. The player objects are changed in place.
     */
    private static ArrayList<SearchPlayer> applyDefaultFoot(ArrayList<SearchPlayer> watchedPlayers) {
        if (watchedPlayers == null) {
            return watchedPlayers;
        }
        ArrayList<SearchPlayer> result = new ArrayList<>();
        for (SearchPlayer player : watchedPlayers) {
            if (player == null) {
                continue;
            }
            if (player.getPlayerFoot() == null && player.getPlayerFootHome() == null) {
                player.setPlayerFoot("Right");
                player.setPlayerFootHome("Right");
            }
            result.add(player);
        }
        return result;
    }

    /**
     * Writes to the backup file. If serialisation throws, nothing is written and the old list
     * stays.
     */
    public static void saveWatchedPlayers(List<SearchPlayer> favorites) {
        if (favorites == null) {
            return;
        }
        final Type typeFavorites = new TypeToken<List<SearchPlayer>>() {
        }.getType();
        String json;
        try {
            json = gson.toJson(favorites, typeFavorites);
        } catch (Exception ex) {
            return;
        }
        SharedPreferences sp = backupPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("preferences.watched.players", json);
        editor.apply();
    }

    /**
     * Parses the whole stored list only to test whether it is empty. Any exception, including the
     * one from calling size on a null parse result, gives false.
     */
    public static boolean hasWatchedPlayers() {
        SharedPreferences sp = backupPreferences();
        String jsonFavorites = sp.getString("preferences.watched.players", "");
        final Type listType = new TypeToken<List<SearchPlayer>>() {
        }.getType();
        try {
            ArrayList<SearchPlayer> watchedPlayers = (ArrayList<SearchPlayer>) gson.fromJson(jsonFavorites, listType);
            if (watchedPlayers.size() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * FAVORITE FILTERS
     */
    public static void saveFavoriteFilters(List<FavoriteFilter> filters) {
        // Converts each filter to a stored form whose params are wrapped in TypedItemHolder, then
        // serialises it to the backup file; null is ignored.
        if (filters == null) {
            return;
        }
        final Type type = new TypeToken<List<StoredFavoriteFilter>>() {
        }.getType();
        String json = gson.toJson(toStoredFavoriteFilters(filters), type);
        SharedPreferences sp = backupPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("preferences.favorite.filters", json);
        editor.apply();
    }

    /**
     * Uses the same threading as the other loads. Stored filters are turned back into
     * FavoriteFilter objects on the worker thread before posting, and any parse exception gives an
     * empty list.
     */
    public static void loadFavoriteFilters(final FavoriteFiltersCallback callback) {
        if (callback == null) {
            return;
        }
        final Handler handler = new Handler();
        favoriteFiltersHandler = handler;
        Thread thread = new Thread(new Runnable() {
            public void run() {
                SharedPreferences sp = backupPreferences();
                String jsonFavorites = sp.getString("preferences.favorite.filters", "");
                if (jsonFavorites == null || jsonFavorites.length() == 0) {
                    handler.post(() -> callback.onLoaded(new ArrayList<>()));
                    return;
                }
                final Type listType = new TypeToken<List<StoredFavoriteFilter>>() {
                }.getType();
                List<StoredFavoriteFilter> favoriteFilters;
                try {
                    favoriteFilters = (List<StoredFavoriteFilter>) gson.fromJson(jsonFavorites, listType);
                } catch (Exception ex) {
                    favoriteFilters = new ArrayList<>();
                }
                ArrayList<FavoriteFilter> retVal = fromStoredFavoriteFilters(favoriteFilters);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(retVal);
                        favoriteFiltersHandler = null;
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Wraps each FilterParam in a TypedItemHolder next to the filter's name and year, so the
     * params can be serialised as holders and restored through getVariant.
     */
    private static ArrayList<StoredFavoriteFilter> toStoredFavoriteFilters(List<FavoriteFilter> filters) {
        ArrayList<StoredFavoriteFilter> retVal = new ArrayList<>();
        if (filters != null) {
            for (FavoriteFilter filter : filters) {

                ArrayList<TypedItemHolder> holders = new ArrayList<>();

                for (FilterParam param : filter.getFilters()) {
                    holders.add(new TypedItemHolder(param));
                }

                retVal.add(new StoredFavoriteFilter(filter.getName(), filter.getYear(), holders));
            }
        }
        return retVal;
    }

    /**
     * Reverse of toStoredFavoriteFilters: unwraps every holder through getVariant and rebuilds
     * each FavoriteFilter from the stored name and the value read by getCategory.
     */
    private static ArrayList<FavoriteFilter> fromStoredFavoriteFilters(List<StoredFavoriteFilter> filters) {
        ArrayList<FavoriteFilter> retVal = new ArrayList<>();
        if (filters != null) {
            for (StoredFavoriteFilter filter : filters) {
                ArrayList<FilterParam> localFilters = new ArrayList<>();
                for (TypedItemHolder holder : filter.getHolders()) {
                    localFilters.add(holder.getVariant());
                }
                retVal.add(new FavoriteFilter(filter.getName(), filter.getCategory(), localFilters));
            }
        }
        return retVal;
    }

    /**
     * RECENT SEARCHES
     */
    public static void saveRecentFilters(List<FilterGroup> filters) {
        // Serialises the groups as RecentFilterJson with wrapped params into the backup file; null
        // is ignored.
        if (filters == null) {
            return;
        }
        final Type type = new TypeToken<List<RecentFilterJson>>() {
        }.getType();
        String json = gson.toJson(mapToStoredRecentFilters(filters), type);
        SharedPreferences sp = backupPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("preferences.recent.filters", json);
        editor.apply();
    }

    /**
     * Catches JsonParseException and NullPointerException while parsing, and both give an empty
     * list. Unusable groups are then dropped through mapToRecentFilters before posting.
     */
    public static void loadRecentFilters(final RecentFiltersCallback callback) {
        if (callback == null) {
            return;
        }
        final Handler handler = new Handler();
        recentFiltersHandler = handler;
        Thread thread = new Thread(new Runnable() {
            public void run() {
                SharedPreferences sp = backupPreferences();
                String jsonFavorites = sp.getString("preferences.recent.filters", "");
                if (jsonFavorites == null || jsonFavorites.length() == 0) {
                    handler.post(() -> callback.onLoaded(new ArrayList<>()));
                    return;
                }
                final Type listType = new TypeToken<List<RecentFilterJson>>() {
                }.getType();
                List<RecentFilterJson> filters;
                try {
                    filters = (List<RecentFilterJson>) gson.fromJson(jsonFavorites, listType);
                } catch (JsonParseException | NullPointerException ex) {
                    filters = new ArrayList<>();
                }
                ArrayList<FilterGroup> retVal = mapToRecentFilters(filters);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(retVal);
                        recentFiltersHandler = null;
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Wraps each group's params in holders and stores them with the group's name and category.
     */
    private static ArrayList<RecentFilterJson> mapToStoredRecentFilters(List<FilterGroup> filters) {
        ArrayList<RecentFilterJson> retVal = new ArrayList<>();
        if (filters != null) {
            for (FilterGroup filter : filters) {

                ArrayList<TypedItemHolder> holders = new ArrayList<>();

                for (FilterParam param : filter.getParams()) {
                    holders.add(new TypedItemHolder(param));
                }

                retVal.add(new RecentFilterJson(filter.getName(), filter.getCategory(), holders));
            }
        }
        return retVal;
    }

    /**
     * Skips null groups, groups with null holders and holders with a null variant, then drops
     * groups left with no params, so one damaged entry does not stop the rest from loading.
     * Holders [A, null variant] give a group with A only; holders [null variant] give no group.
     */
    private static ArrayList<FilterGroup> mapToRecentFilters(List<RecentFilterJson> filters) {
        ArrayList<FilterGroup> retVal = new ArrayList<>();
        if (filters != null) {
            for (RecentFilterJson filter : filters) {
                ArrayList<FilterParam> localFilters = new ArrayList<>();
                if (filter == null || filter.getHolders() == null) {
                    continue;
                }
                for (TypedItemHolder holder : filter.getHolders()) {
                    if (holder.getVariant() != null) {
                        localFilters.add(holder.getVariant());
                    }
                }
                if (localFilters.size() > 0) {
                    retVal.add(new FilterGroup(filter.getName(), filter.getCategory(), localFilters));
                }
            }
        }
        return retVal;
    }

    /**
     * Receives favorite filters from loadFavoriteFilters on the thread that started the load.
     */
    public interface FavoriteFiltersCallback {
        void onLoaded(ArrayList<FavoriteFilter> favoriteFilters);
    }

    /**
     * Receives recent filter groups from loadRecentFilters, after damaged entries have been
     * removed.
     */
    public interface RecentFiltersCallback {
        void onLoaded(ArrayList<FilterGroup> favoriteFilters);
    }

    /**
     * Handler of a pending watched-players load: set when the load starts and set back to null in
     * the posted callback.
     */
    private static Handler watchedPlayersHandler = null;
    /**
     * Handler of a pending watched-squads load, with the same set and clear rule.
     */
    private static Handler watchedSquadsHandler = null;
    /**
     * Handler of a pending recent-filters load, with the same set and clear rule.
     */
    private static Handler recentFiltersHandler = null;

    /**
     * Shared by both favorites loads, so a second load started before the first delivers replaces
     * the stored Handler.
     */
    private static Handler favoritesHandler = null;

    /**
     * This is a separate file from the default preferences. Keys stored here are not visible
     * through getDefaultSharedPreferences, and the reverse is also true.
     */
    private static SharedPreferences backupPreferences() {
        // Opens a private preferences file with a fixed name through the application instance.
        // Keys kept here are watched players, watched squads, favorite filters and recent filters.
        return FbApplication.getInstance().getSharedPreferences("backup_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Handler of a pending favorite-filters load, with the same set and clear rule as the others.
     */
    private static Handler favoriteFiltersHandler = null;

    /**
     * A null config is replaced by a disabled AdConfig with zero and empty values, so the key
     * keeps a parsable object instead of being removed.
     */
    private static void saveAdConfig(String key, AdConfig config) {
        AdConfig value;
        if (config == null) {
            value = new AdConfig(false, 0, "", 0, 0);
        } else {
            value = config;
        }
        final Type type = new TypeToken<AdConfig>() {
        }.getType();
        String json = gson.toJson(value, type);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Returns null when the key is absent or the JSON throws JsonParseException.
     */
    private static AdConfig loadAdConfigByKey(String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString(key, null);
        if (data == null) {
            return null;
        } else {
            final Type listType = new TypeToken<AdConfig>() {
            }.getType();
            try {
                return (AdConfig) gson.fromJson(data, listType);
            } catch (JsonParseException ex) {
                return null;
            }
        }
    }

    /**
     * With null, all three ad keys get the disabled config, and the country, type and time keys
     * are left as they were. Otherwise the general fields are stored first. Each slot is then
     * enabled only when its ad is on and lists that slot's screen, using the first rate as an int
     * and fixed sizes: 300 by 250 for home, 320 by 50 for player and sbc.
     */
    public static void saveBcAdsConfig(AdSettings config) {
        if (config == null) {
            saveAdConfig("preferences.bc.ads.home.key", null);
            saveAdConfig("preferences.bc.ads.player.key", null);
            saveAdConfig("preferences.bc.ads.sbc.key", null);
            return;
        }

        setBcAdsCountries(config.getCountries());
        setBcAdsDisplayType(ViewUtils3.asString(config.getDisplayType()));
        setBcAdsDisplayMaxTime(ViewUtils3.toInt(ViewUtils3.asString(config.getMaxTimes())));
        setBcAdsDisplayMinutesTime(ViewUtils3.toInt(ViewUtils3.asString(config.getMinutes())));

        if (config.getHomeAd() != null && config.getHomeAd().isStatus() && config.getHomeAd().getScreens() != null && config.getHomeAd().getScreens().contains("home")) {
            AdConfig adConfig = new AdConfig(true, parseFirstAsInt(config.getHomeAd().getRates()), config.getHomeAd().getIframe(), 300, 250);
            saveAdConfig("preferences.bc.ads.home.key", adConfig);
        } else {
            saveAdConfig("preferences.bc.ads.home.key", null);
        }

        if (config.getPlayerAd() != null && config.getPlayerAd().isStatus() && config.getPlayerAd().getScreens() != null && config.getPlayerAd().getScreens().contains("player")) {
            AdConfig adConfig = new AdConfig(true, parseFirstAsInt(config.getPlayerAd().getRates()), config.getPlayerAd().getIframe(), 320, 50);
            saveAdConfig("preferences.bc.ads.player.key", adConfig);
        } else {
            saveAdConfig("preferences.bc.ads.player.key", null);
        }

        // The sbc slot reads the player ad block, so it shares the player ad's status, rates and
        // iframe and differs only in needing the sbc screen.
        if (config.getPlayerAd() != null && config.getPlayerAd().isStatus() && config.getPlayerAd().getScreens() != null && config.getPlayerAd().getScreens().contains("sbc")) {
            AdConfig adConfig = new AdConfig(true, parseFirstAsInt(config.getPlayerAd().getRates()), config.getPlayerAd().getIframe(), 320, 50);
            saveAdConfig("preferences.bc.ads.sbc.key", adConfig);
        } else {
            saveAdConfig("preferences.bc.ads.sbc.key", null);
        }
    }

    /**
     * Returns 0 for null or empty; otherwise only the first entry is parsed, so ["12", "40"] gives
     * 12.
     */
    private static int parseFirstAsInt(List<String> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        String s = list.get(0);
        return ViewUtils3.toInt(s);
    }

    /**
     * Per-version caches of points rare types. Versions 25 to 27 are filled on first lookup from
     * builder settings; version 24 is filled only by saveBuilder24PointsRareTypes.
     */
    private static List<PointsRareType> builderPointsRareTypes24 = null;
    private static List<PointsRareType> builderPointsRareTypes25 = null;
    private static List<PointsRareType> builderPointsRareTypes26 = null;
    private static List<PointsRareType> builderPointsRareTypes27 = null;

    /**
     * Versions 27, 26 and 25 come from that version's builder settings, cached after the first
     * load. When a version has no stored settings, the call falls through to the next lower
     * version, ending at 24, which reads its own key. Version "27" with only 25 settings stored
     * returns the 25 list and caches it in the 25 field. Any other version returns null.
     */
    public static List<PointsRareType> getBuilderPointsRareTypes(String version) {
        if (ViewUtils3.toInt(version) == 27) {
            if (builderPointsRareTypes27 != null) {
                return builderPointsRareTypes27;
            } else {
                BuilderSettings settings = getBuilder27Settings();
                if (settings == null) {
                    return getBuilderPointsRareTypes("26");
                }

                builderPointsRareTypes27 = settings.getPointsRareTypes();
                return builderPointsRareTypes27;
            }
        } else if (ViewUtils3.toInt(version) == 26) {
            if (builderPointsRareTypes26 != null) {
                return builderPointsRareTypes26;
            } else {
                BuilderSettings settings = getBuilder26Settings();
                if (settings == null) {
                    return getBuilderPointsRareTypes("25");
                }

                builderPointsRareTypes26 = settings.getPointsRareTypes();
                return builderPointsRareTypes26;
            }
        } else if (ViewUtils3.toInt(version) == 25) {
            if (builderPointsRareTypes25 != null) {
                return builderPointsRareTypes25;
            } else {
                BuilderSettings settings = getBuilder25Settings();
                if (settings == null) {
                    return getBuilderPointsRareTypes("24");
                }

                builderPointsRareTypes25 = settings.getPointsRareTypes();
                return builderPointsRareTypes25;
            }
        } else if (ViewUtils3.toInt(version) == 24) {
            if (builderPointsRareTypes24 != null) {
                return builderPointsRareTypes24;
            } else {
                // The 24 list parsed here is returned without being cached; any exception gives
                // null.
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
                String data = sp.getString("preferences.builder24.points.cln.rare.types.key", null);
                if (data == null) {
                    return null;
                } else {
                    final Type listType = new TypeToken<List<PointsRareType>>() {
                    }.getType();
                    try {
                        return (List<PointsRareType>) gson.fromJson(data, listType);
                    } catch (Exception ex) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Updates the cache before writing, so later reads in this process skip parsing.
     */
    public static void saveBuilder24PointsRareTypes(List<PointsRareType> types) {
        builderPointsRareTypes24 = types;
        final Type serializedType = new TypeToken<List<PointsRareType>>() {
        }.getType();
        String serialized = gson.toJson(types, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.builder24.points.cln.rare.types.key", serialized);
        editor.apply();
    }

    /**
     * Returns null when absent or when parsing throws; each call parses a new object.
     */
    public static BuilderSettings getBuilder25Settings() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString("preferences.key.builder.25.settings", null);
        if (data == null) {
            return null;
        }

        final Type listType = new TypeToken<BuilderSettings>() {
        }.getType();
        try {
            return (BuilderSettings) gson.fromJson(data, listType);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Null removes the key, after which version 25 lookups that are not yet cached fall through to
     * 24.
     */
    public static void saveBuilder25Settings(BuilderSettings settings) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        if (settings == null) {
            editor.putString("preferences.key.builder.25.settings", null);
        } else {
            final Type serializedType = new TypeToken<BuilderSettings>() {
            }.getType();
            editor.putString("preferences.key.builder.25.settings", gson.toJson(settings, serializedType));
        }
        editor.apply();
    }

    /**
     * Same rules as getBuilder25Settings, under the 26 key.
     */
    public static BuilderSettings getBuilder26Settings() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString("preferences.key.builder.26.settings", null);
        if (data == null) {
            return null;
        }

        final Type listType = new TypeToken<BuilderSettings>() {
        }.getType();
        try {
            return (BuilderSettings) gson.fromJson(data, listType);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Null removes the 26 key, so lookups that are not yet cached for 26 fall through to 25.
     */
    public static void saveBuilder26Settings(BuilderSettings settings) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        if (settings == null) {
            editor.putString("preferences.key.builder.26.settings", null);
        } else {
            final Type serializedType = new TypeToken<BuilderSettings>() {
            }.getType();
            editor.putString("preferences.key.builder.26.settings", gson.toJson(settings, serializedType));
        }
        editor.apply();
    }

    /**
     * Same rules as the other settings getters, under the 27 key; every versioned lookup starts
     * its chain here for version 27.
     */
    public static BuilderSettings getBuilder27Settings() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString("preferences.key.builder.27.settings", null);
        if (data == null) {
            return null;
        }

        final Type listType = new TypeToken<BuilderSettings>() {
        }.getType();
        try {
            return (BuilderSettings) gson.fromJson(data, listType);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Null removes the 27 key, so lookups that are not yet cached for 27 fall through to 26.
     */
    public static void saveBuilder27Settings(BuilderSettings settings) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        if (settings == null) {
            editor.putString("preferences.key.builder.27.settings", null);
        } else {
            final Type serializedType = new TypeToken<BuilderSettings>() {
            }.getType();
            editor.putString("preferences.key.builder.27.settings", gson.toJson(settings, serializedType));
        }
        editor.apply();
    }

    /**
     * Uses the same fallback chain as the rare-type lookups. A missing flag in settings that were
     * found counts as false. Version 24 returns its cached flag or the stored boolean, default
     * false, and any version outside 24 to 27 returns false.
     */
    public static boolean isBuilderAltPositionsEnabled(String version) {
        if (ViewUtils3.toInt(version) == 27) {
            if (builderAltPositions27 != null) {
                return builderAltPositions27;
            } else {
                BuilderSettings settings = getBuilder27Settings();
                if (settings == null) {
                    return isBuilderAltPositionsEnabled("26");
                } else {
                    builderAltPositions27 = settings.getAltPositionsEnabled();
                    return builderAltPositions27 != null && builderAltPositions27;
                }
            }
        } else if (ViewUtils3.toInt(version) == 26) {
            if (builderAltPositions26 != null) {
                return builderAltPositions26;
            } else {
                BuilderSettings settings = getBuilder26Settings();
                if (settings == null) {
                    return isBuilderAltPositionsEnabled("25");
                } else {
                    builderAltPositions26 = settings.getAltPositionsEnabled();
                    return builderAltPositions26 != null && builderAltPositions26;
                }
            }
        } else if (ViewUtils3.toInt(version) == 25) {
            if (builderAltPositions25 != null) {
                return builderAltPositions25;
            } else {
                BuilderSettings settings = getBuilder25Settings();
                if (settings == null) {
                    return isBuilderAltPositionsEnabled("24");
                } else {
                    builderAltPositions25 = settings.getAltPositionsEnabled();
                    return builderAltPositions25 != null && builderAltPositions25;
                }
            }
        } else if (ViewUtils3.toInt(version) == 24) {
            if (builderAltPositions24 != null) {
                return builderAltPositions24;
            } else {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
                return sp.getBoolean("preferences.builder.24.alt.positions.logic.enable", false);
            }
        } else {
            return false;
        }
    }

    /**
     * Null is ignored; the cache is updated before the write, so the next
     * isBuilderAltPositionsEnabled("24") call answers from memory.
     */
    public static void setBuilderAltPositions24(Boolean enabled) {
        if (enabled == null) {
            return;
        }

        builderAltPositions24 = enabled;

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.builder.24.alt.positions.logic.enable", enabled);
        editor.apply();
    }

    /**
     * Logs every call, then prefers the cached flag set by setBuilderAltPositions23 over the
     * stored key, whose default is false.
     */
    public static boolean isBuilderAltPositions23Enabled() {
        Logger.log("builder player check -> 23 alt positions");
        if (builderAltPositions23 != null) {
            return builderAltPositions23;
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.builder.alt.positions.logic.enable", false);
    }

    /**
     * Null is ignored; the 23 flag uses a key without a version number.
     */
    public static void setBuilderAltPositions23(Boolean enabled) {
        if (enabled == null) {
            return;
        }

        builderAltPositions23 = enabled;

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.builder.alt.positions.logic.enable", enabled);
        editor.apply();
    }

    /**
     * Defaults to true, like the players tag; the sbc, objectives, promo and news tags default to
     * false.
     */
    public static boolean isNotificationFc24Evolution() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.notification.tag.fc.24.evolution", true);
    }

    public static void setNotificationFc24Evolution(boolean enabled) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.notification.tag.fc.24.evolution", enabled);
        editor.apply();
    }

    /**
     * Defaults to true.
     */
    public static boolean isNotificationFc24Players() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.notification.tag.fc.24.players", true);
    }

    public static void setNotificationFc24Players(boolean enabled) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.notification.tag.fc.24.players", enabled);
        editor.apply();
    }

    /**
     * Defaults to false.
     */
    public static boolean isNotificationFc24Sbc() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.notification.tag.fc.24.sbc", false);
    }

    public static void setNotificationFc24Sbc(boolean enabled) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.notification.tag.fc.24.sbc", enabled);
        editor.apply();
    }

    /**
     * Defaults to false.
     */
    public static boolean isNotificationFc24Objectives() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.notification.tag.fc.24.objectives", false);
    }

    public static void setNotificationFc24Objectives(boolean enabled) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.notification.tag.fc.24.objectives", enabled);
        editor.apply();
    }

    /**
     * Defaults to false.
     */
    public static boolean isNotificationFc24Promo() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.notification.tag.fc.24.promo", false);
    }

    public static void setNotificationFc24Promo(boolean enabled) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.notification.tag.fc.24.promo", enabled);
        editor.apply();
    }

    /**
     * Defaults to false.
     */
    public static boolean isNotificationFc24News() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.notification.tag.fc.24.news", false);
    }

    public static void setNotificationFc24News(boolean enabled) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.notification.tag.fc.24.news", enabled);
        editor.apply();
    }

    /**
     * Fallback returned when the 23 premium list was never stored or fails to parse.
     */
    private static final String[] premFut23RareTypesDefault = {"164", "165", "166"};
    /**
     * Cache set only by setPremFut23RareTypes; reads from preferences do not fill it.
     */
    private static String[] premFut23RareTypes = null;

    /**
     * Tries the cached array first, then the stored JSON array, then the built-in default. The
     * parsed array is returned without being cached, so each uncached call parses again.
     */
    public static String[] getPremFut23RareTypes() {
        Logger.log("builder player check -> 23 prem");
        if (premFut23RareTypes != null) {
            return premFut23RareTypes;
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString("preferences.prem.fut23.rare.types.list.key", null);
        if (data == null) {
            return premFut23RareTypesDefault;
        } else {
            final Type listType = new TypeToken<String[]>() {
            }.getType();
            try {
                return (String[]) gson.fromJson(data, listType);
            } catch (Exception ex) {
                return premFut23RareTypesDefault;
            }
        }
    }

    /**
     * Caches and stores the array. A null argument leaves the cache empty, so the next read goes
     * to preferences.
     */
    public static void setPremFut23RareTypes(String[] premRareTypes) {
        premFut23RareTypes = premRareTypes;
        final Type serializedType = new TypeToken<String[]>() {
        }.getType();
        String serialized = gson.toJson(premRareTypes, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.prem.fut23.rare.types.list.key", serialized);
        editor.apply();
    }

    /**
     * Fallback for the 23 hero list when nothing is stored or parsing throws.
     */
    private static final String[] heroFut23RareTypesDefault = {"72", "85", "133", "135", "172", "173", "174", "7200"};
    private static String[] heroFut23RareTypes = null;

    /**
     * Same order as getPremFut23RareTypes: cache, then stored JSON, then the default.
     */
    public static String[] getHeroFut23RareTypes() {
        Logger.log("builder player check -> 23 hero");
        if (heroFut23RareTypes != null) {
            return heroFut23RareTypes;
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString("preferences.hero.fut23.rare.types.list.key", null);
        if (data == null) {
            return heroFut23RareTypesDefault;
        } else {
            final Type listType = new TypeToken<String[]>() {
            }.getType();
            try {
                return (String[]) gson.fromJson(data, listType);
            } catch (Exception ex) {
                return heroFut23RareTypesDefault;
            }
        }
    }

    /**
     * Sets the cache and the stored key together.
     */
    public static void setHeroFut23RareTypes(String[] heroRareTypes) {
        heroFut23RareTypes = heroRareTypes;
        final Type serializedType = new TypeToken<String[]>() {
        }.getType();
        String serialized = gson.toJson(heroRareTypes, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.hero.fut23.rare.types.list.key", serialized);
        editor.apply();
    }

    /**
     * Fallback for the 23 icon list.
     */
    private static final String[] iconFut23RareTypesDefault = {"12", "84", "88", "129", "152", "153", "155", "170", "171"};
    private static String[] iconFut23RareTypes = null;

    /**
     * Same order as the other 23 getters: cache, then stored JSON, then the default.
     */
    public static String[] getIconFut23RareTypes() {
        Logger.log("builder player check -> 23 icon");
        if (iconFut23RareTypes != null) {
            return iconFut23RareTypes;
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString("preferences.icon.fut23.rare.types.list.key", null);
        if (data == null) {
            return iconFut23RareTypesDefault;
        } else {
            final Type listType = new TypeToken<String[]>() {
            }.getType();
            try {
                return (String[]) gson.fromJson(data, listType);
            } catch (Exception ex) {
                return iconFut23RareTypesDefault;
            }
        }
    }

    /**
     * Sets the cache and the stored key together.
     */
    public static void setIconFut23RareTypes(String[] iconRareTypes) {
        iconFut23RareTypes = iconRareTypes;
        final Type serializedType = new TypeToken<String[]>() {
        }.getType();
        String serialized = gson.toJson(iconRareTypes, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.icon.fut23.rare.types.list.key", serialized);
        editor.apply();
    }

    /**
     * Cached 23 alt-positions flag, filled only by setBuilderAltPositions23.
     */
    private static Boolean builderAltPositions23 = null;

    /**
     * Fallback for the 24 premium list; the 25 to 27 fields below are filled from builder settings
     * instead.
     */
    private static final String[] premFut24RareTypesDefault = {"164", "165", "166"};
    private static String[] premFut24RareTypes = null;
    private static String[] prem25RareTypes = null;
    private static String[] prem26RareTypes = null;
    private static String[] prem27RareTypes = null;

    /**
     * Cache, then stored JSON, then the default; version 24 in getPremRareTypes ends here.
     */
    public static String[] getPremFut24RareTypes() {
        Logger.log("builder player check -> 24 prem");
        if (premFut24RareTypes != null) {
            return premFut24RareTypes;
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString("preferences.prem.fut24.rare.types.list.key", null);
        if (data == null) {
            return premFut24RareTypesDefault;
        } else {
            final Type listType = new TypeToken<String[]>() {
            }.getType();
            try {
                return (String[]) gson.fromJson(data, listType);
            } catch (Exception ex) {
                return premFut24RareTypesDefault;
            }
        }
    }

    /**
     * Sets the 24 cache and the stored key together.
     */
    public static void setPremFut24RareTypes(String[] premRareTypes) {
        premFut24RareTypes = premRareTypes;
        final Type serializedType = new TypeToken<String[]>() {
        }.getType();
        String serialized = gson.toJson(premRareTypes, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.prem.fut24.rare.types.list.key", serialized);
        editor.apply();
    }

    /**
     * Dispatches by version. Versions 27 to 25 use cached builder settings and fall back to the
     * next lower version; 24 and 23 use their own getters with built-in defaults; anything else
     * returns null. "26" with no 26 or 25 settings ends at getPremFut24RareTypes.
     */
    public static String[] getPremRareTypes(String version) {
        if (ViewUtils3.toInt(version) == 27) {
            if (prem27RareTypes != null) {
                return prem27RareTypes;
            } else {
                BuilderSettings settings = getBuilder27Settings();
                if (settings == null) {
                    return getPremRareTypes("26");
                }

                prem27RareTypes = settings.getPremRareTypes();
                return prem27RareTypes;
            }
        } else if (ViewUtils3.toInt(version) == 26) {
            if (prem26RareTypes != null) {
                return prem26RareTypes;
            } else {
                BuilderSettings settings = getBuilder26Settings();
                if (settings == null) {
                    return getPremRareTypes("25");
                }

                prem26RareTypes = settings.getPremRareTypes();
                return prem26RareTypes;
            }
        } else if (ViewUtils3.toInt(version) == 25) {
            if (prem25RareTypes != null) {
                return prem25RareTypes;
            } else {
                BuilderSettings settings = getBuilder25Settings();
                if (settings == null) {
                    return getPremRareTypes("24");
                }

                prem25RareTypes = settings.getPremRareTypes();
                return prem25RareTypes;
            }
        } else if (ViewUtils3.toInt(version) == 24) {
            return getPremFut24RareTypes();
        } else if (ViewUtils3.toInt(version) == 23) {
            return getPremFut23RareTypes();
        }
        return null;
    }

    /**
     * Fallback for the 24 hero list.
     */
    private static final String[] heroFut24RareTypesDefault = {"72", "85", "133", "135", "172", "173", "174", "7200"};
    private static String[] heroFut24RareTypes = null;
    private static String[] hero25RareTypes = null;
    private static String[] hero26RareTypes = null;
    private static String[] hero27RareTypes = null;

    /**
     * Cache, then stored JSON, then the default; version 24 in getHeroRareTypes ends here.
     */
    public static String[] getHeroFut24RareTypes() {
        Logger.log("builder player check -> 24 hero");
        if (heroFut24RareTypes != null) {
            return heroFut24RareTypes;
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString("preferences.hero.fut24.rare.types.list.key", null);
        if (data == null) {
            return heroFut24RareTypesDefault;
        } else {
            final Type listType = new TypeToken<String[]>() {
            }.getType();
            try {
                return (String[]) gson.fromJson(data, listType);
            } catch (Exception ex) {
                return heroFut24RareTypesDefault;
            }
        }
    }

    /**
     * Sets the 24 hero cache and the stored key together.
     */
    public static void setHeroFut24RareTypes(String[] heroRareTypes) {
        heroFut24RareTypes = heroRareTypes;
        final Type serializedType = new TypeToken<String[]>() {
        }.getType();
        String serialized = gson.toJson(heroRareTypes, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.hero.fut24.rare.types.list.key", serialized);
        editor.apply();
    }

    /**
     * Fallback for the 24 icon list.
     */
    private static final String[] iconFut24RareTypesDefault = {"12", "84", "88", "129", "152", "153", "155", "170", "171"};
    private static String[] iconFut24RareTypes = null;
    private static String[] icon25RareTypes = null;
    private static String[] icon26RareTypes = null;
    private static String[] icon27RareTypes = null;

    /**
     * Cache, then stored JSON, then the default; version 24 in getIconRareTypes ends here.
     */
    public static String[] getIconFut24RareTypes() {
        Logger.log("builder player check -> 24 icon");
        if (iconFut24RareTypes != null) {
            return iconFut24RareTypes;
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString("preferences.icon.fut24.rare.types.list.key", null);
        if (data == null) {
            return iconFut24RareTypesDefault;
        } else {
            final Type listType = new TypeToken<String[]>() {
            }.getType();
            try {
                return (String[]) gson.fromJson(data, listType);
            } catch (Exception ex) {
                return iconFut24RareTypesDefault;
            }
        }
    }

    /**
     * Sets the 24 icon cache and the stored key together.
     */
    public static void setIconFut24RareTypes(String[] iconRareTypes) {
        iconFut24RareTypes = iconRareTypes;
        final Type serializedType = new TypeToken<String[]>() {
        }.getType();
        String serialized = gson.toJson(iconRareTypes, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.icon.fut24.rare.types.list.key", serialized);
        editor.apply();
    }

    /**
     * Same dispatch as getPremRareTypes, reading the icon lists from builder settings for 27 to 25
     * and the dedicated getters for 24 and 23.
     */
    public static String[] getIconRareTypes(String version) {
        if (ViewUtils3.toInt(version) == 27) {
            if (icon27RareTypes != null) {
                return icon27RareTypes;
            } else {
                BuilderSettings settings = getBuilder27Settings();
                if (settings == null) {
                    return getIconRareTypes("26");
                }

                icon27RareTypes = settings.getIconRareTypes();
                return icon27RareTypes;
            }
        } else if (ViewUtils3.toInt(version) == 26) {
            if (icon26RareTypes != null) {
                return icon26RareTypes;
            } else {
                BuilderSettings settings = getBuilder26Settings();
                if (settings == null) {
                    return getIconRareTypes("25");
                }

                icon26RareTypes = settings.getIconRareTypes();
                return icon26RareTypes;
            }
        } else if (ViewUtils3.toInt(version) == 25) {
            if (icon25RareTypes != null) {
                return icon25RareTypes;
            } else {
                BuilderSettings settings = getBuilder25Settings();
                if (settings == null) {
                    return getIconRareTypes("24");
                }

                icon25RareTypes = settings.getIconRareTypes();
                return icon25RareTypes;
            }
        } else if (ViewUtils3.toInt(version) == 24) {
            return getIconFut24RareTypes();
        } else if (ViewUtils3.toInt(version) == 23) {
            return getIconFut23RareTypes();
        }
        return null;
    }

    /**
     * Cached alt-positions flags per version. The 25 to 27 fields are filled from builder settings
     * on first lookup; the 24 field only by setBuilderAltPositions24.
     */
    private static Boolean builderAltPositions24 = null;
    private static Boolean builderAltPositions25 = null;
    private static Boolean builderAltPositions26 = null;
    private static Boolean builderAltPositions27 = null;

    /**
     * Fallback for the 24 two-points list; the 25 to 27 fields are filled from builder settings.
     */
    private static final String[] twoPointsFut24RareTypesDefault = {"23", "37"};
    private static String[] twoPointsFut24RareTypes = null;
    private static String[] twoPoints25RareTypes = null;
    private static String[] twoPoints26RareTypes = null;
    private static String[] twoPoints27RareTypes = null;

    /**
     * Handles versions 27 down to 24 with the same fallback chain. Version 23 and other values
     * return null, unlike the premium, icon and hero lookups, which also accept 23.
     */
    public static String[] getTwoPointsFut24RareTypes(String version) {
        if (ViewUtils3.toInt(version) == 27) {
            if (twoPoints27RareTypes != null) {
                return twoPoints27RareTypes;
            } else {
                BuilderSettings settings = getBuilder27Settings();
                if (settings == null) {
                    return getTwoPointsFut24RareTypes("26");
                }

                twoPoints27RareTypes = settings.getTwoPointsRareTypes();
                return twoPoints27RareTypes;
            }
        } else if (ViewUtils3.toInt(version) == 26) {
            if (twoPoints26RareTypes != null) {
                return twoPoints26RareTypes;
            } else {
                BuilderSettings settings = getBuilder26Settings();
                if (settings == null) {
                    return getTwoPointsFut24RareTypes("25");
                }

                twoPoints26RareTypes = settings.getTwoPointsRareTypes();
                return twoPoints26RareTypes;
            }
        } else if (ViewUtils3.toInt(version) == 25) {
            if (twoPoints25RareTypes != null) {
                return twoPoints25RareTypes;
            } else {
                BuilderSettings settings = getBuilder25Settings();
                if (settings == null) {
                    return getTwoPointsFut24RareTypes("24");
                }

                twoPoints25RareTypes = settings.getTwoPointsRareTypes();
                return twoPoints25RareTypes;
            }
        } else if (ViewUtils3.toInt(version) == 24) {
            if (twoPointsFut24RareTypes != null) {
                return twoPointsFut24RareTypes;
            } else {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
                String data = sp.getString("preferences.two.points.fut24.rare.types.list.key", null);
                if (data == null) {
                    return twoPointsFut24RareTypesDefault;
                } else {
                    final Type listType = new TypeToken<String[]>() {
                    }.getType();
                    try {
                        return (String[]) gson.fromJson(data, listType);
                    } catch (Exception ex) {
                        return twoPointsFut24RareTypesDefault;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sets the 24-level cache and the stored key together.
     */
    public static void setTwoPointsFut24RareTypes(String[] twoPointsRareTypes) {
        twoPointsFut24RareTypes = twoPointsRareTypes;
        final Type serializedType = new TypeToken<String[]>() {
        }.getType();
        String serialized = gson.toJson(twoPointsRareTypes, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.two.points.fut24.rare.types.list.key", serialized);
        editor.apply();
    }

    /**
     * Fallback for the unversioned full-chemistry list, which version 24 and the end of every
     * fallback chain use.
     */
    private static final String[] fullChemistryRareTypesDefault = {"66"};
    private static String[] fullChemistryRareTypes = null;
    private static String[] fullChemistryRareTypes25 = null;
    private static String[] fullChemistryRareTypes26 = null;
    private static String[] fullChemistryRareTypes27 = null;

    /**
     * Same chain as the two-points lookup. Version 24 uses the unversioned cache and key, and 23
     * or other values return null.
     */
    public static String[] getFullChemistryRareTypes(String version) {
        if (ViewUtils3.toInt(version) == 27) {
            if (fullChemistryRareTypes27 != null) {
                return fullChemistryRareTypes27;
            } else {
                BuilderSettings settings = getBuilder27Settings();
                if (settings == null) {
                    return getFullChemistryRareTypes("26");
                }

                fullChemistryRareTypes27 = settings.getFullChemistryRareTypes();
                return fullChemistryRareTypes27;
            }
        } else if (ViewUtils3.toInt(version) == 26) {
            if (fullChemistryRareTypes26 != null) {
                return fullChemistryRareTypes26;
            } else {
                BuilderSettings settings = getBuilder26Settings();
                if (settings == null) {
                    return getFullChemistryRareTypes("25");
                }

                fullChemistryRareTypes26 = settings.getFullChemistryRareTypes();
                return fullChemistryRareTypes26;
            }
        } else if (ViewUtils3.toInt(version) == 25) {
            if (fullChemistryRareTypes25 != null) {
                return fullChemistryRareTypes25;
            } else {
                BuilderSettings settings = getBuilder25Settings();
                if (settings == null) {
                    return getFullChemistryRareTypes("24");
                }

                fullChemistryRareTypes25 = settings.getFullChemistryRareTypes();
                return fullChemistryRareTypes25;
            }
        } else if (ViewUtils3.toInt(version) == 24) {
            if (fullChemistryRareTypes != null) {
                return fullChemistryRareTypes;
            } else {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
                String data = sp.getString("preferences.full.chemistry.rare.types.key", null);
                if (data == null) {
                    return fullChemistryRareTypesDefault;
                } else {
                    final Type listType = new TypeToken<String[]>() {
                    }.getType();
                    try {
                        return (String[]) gson.fromJson(data, listType);
                    } catch (Exception ex) {
                        return fullChemistryRareTypesDefault;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Writes the unversioned 24-level cache and key. The parameter shadows the field, so the
     * assignment names the class.
     */
    public static void setFullChemistryRareTypes(String[] fullChemistryRareTypes) {
        PreferencesManager.fullChemistryRareTypes = fullChemistryRareTypes;
        final Type serializedType = new TypeToken<String[]>() {
        }.getType();
        String serialized = gson.toJson(fullChemistryRareTypes, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.full.chemistry.rare.types.key", serialized);
        editor.apply();
    }

    /**
     * False when absent.
     */
    public static boolean isHeroEnabled() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.hero.enabled.key", false);
    }

    /**
     * Null is ignored; otherwise the flag is stored.
     */
    public static void setHeroEnabled(Boolean enabled) {
        if (enabled == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.hero.enabled.key", enabled);
        editor.apply();
    }

    /**
     * Same dispatch as getPremRareTypes, reading the hero lists.
     */
    public static String[] getHeroRareTypes(String version) {
        if (ViewUtils3.toInt(version) == 27) {
            if (hero27RareTypes != null) {
                return hero27RareTypes;
            } else {
                BuilderSettings settings = getBuilder27Settings();
                if (settings == null) {
                    return getHeroRareTypes("26");
                }

                hero27RareTypes = settings.getHeroRareTypes();
                return hero27RareTypes;
            }
        } else if (ViewUtils3.toInt(version) == 26) {
            if (hero26RareTypes != null) {
                return hero26RareTypes;
            } else {
                BuilderSettings settings = getBuilder26Settings();
                if (settings == null) {
                    return getHeroRareTypes("25");
                }

                hero26RareTypes = settings.getHeroRareTypes();
                return hero26RareTypes;
            }
        } else if (ViewUtils3.toInt(version) == 25) {
            if (hero25RareTypes != null) {
                return hero25RareTypes;
            } else {
                BuilderSettings settings = getBuilder25Settings();
                if (settings == null) {
                    return getHeroRareTypes("24");
                }

                hero25RareTypes = settings.getHeroRareTypes();
                return hero25RareTypes;
            }
        } else if (ViewUtils3.toInt(version) == 24) {
            return getHeroFut24RareTypes();
        } else if (ViewUtils3.toInt(version) == 23) {
            return getHeroFut23RareTypes();
        }
        return null;
    }

    /**
     * Stored as a JSON int array and returned as strings: [3, 10] becomes ["3", "10"]. Absent or
     * unparsable data gives an empty list.
     */
    public static List<String> getHeroRareTypesList() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString("preferences.hero.rare.types.list.key", null);
        if (data == null) {
            return new ArrayList<>();
        } else {
            final Type listType = new TypeToken<int[]>() {
            }.getType();
            try {
                return convertIntsToStrings((int[]) gson.fromJson(data, listType));
            } catch (JsonParseException ex) {
                return new ArrayList<>();
            }
        }
    }

    /**
     * Serialises the ints as a JSON array under the list key, separate from the single string
     * stored by the String overload.
     */
    public static void setHeroRareTypes(int[] types) {
        final Type serializedType = new TypeToken<int[]>() {
        }.getType();
        String serialized = gson.toJson(types, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.hero.rare.types.list.key", serialized);
        editor.apply();
    }

    /**
     * Converts each int with String.valueOf and keeps the order.
     */
    private static List<String> convertIntsToStrings(int[] types) {
        ArrayList<String> result = new ArrayList<>();
        for (int i : types) {
            result.add(String.valueOf(i));
        }
        return result;
    }

    /**
     * Defaults to false.
     */
    public static boolean isNotificationFc25Social() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.notification.tag.fc.25.social", false);
    }

    public static void setNotificationFc25Social(boolean enabled) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.notification.tag.fc.25.social", enabled);
        editor.apply();
    }

    /**
     * Defaults to true.
     */
    public static boolean isNotificationFc25MyEvolutions() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.notification.tag.fc.25.my.evolutions", true);
    }

    public static void setNotificationFc25MyEvolutions(boolean enabled) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.notification.tag.fc.25.my.evolutions", enabled);
        editor.apply();
    }

    /**
     * Returns null when no URL is stored.
     */
    public static String getSnapshotBgUrl() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getString("preferences.snapshot.bg.url.key", null);
    }

    public static void setSnapshotBgUrl(String url) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.snapshot.bg.url.key", url);
        editor.apply();
    }

    /**
     * Empty or absent data gives null, and so does a JsonParseException.
     */
    public static AnimatedCardsSettings getAnimatedCards25() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString("preferences.animated.cards.settings.25", "");
        if (data.length() == 0) {
            return null;
        }
        final Type listType = new TypeToken<AnimatedCardsSettings>() {
        }.getType();
        try {
            return (AnimatedCardsSettings) gson.fromJson(data, listType);
        } catch (JsonParseException ex) {
            return null;
        }
    }

    /**
     * Null is ignored, so stored settings are only ever replaced, not cleared, through this
     * method.
     */
    public static void setAnimatedCards25(AnimatedCardsSettings settings) {
        if (settings == null) {
            return;
        }
        final Type serializedType = new TypeToken<AnimatedCardsSettings>() {
        }.getType();
        String serialized = gson.toJson(settings, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.animated.cards.settings.25", serialized);
        editor.apply();
    }

    /**
     * Same rules as getAnimatedCards25, under the 24 key.
     */
    public static AnimatedCardsSettings getAnimatedCards24() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString("preferences.animated.cards.settings.24", "");
        if (data.length() == 0) {
            return null;
        }
        final Type listType = new TypeToken<AnimatedCardsSettings>() {
        }.getType();
        try {
            return (AnimatedCardsSettings) gson.fromJson(data, listType);
        } catch (JsonParseException ex) {
            return null;
        }
    }

    /**
     * Null is ignored; otherwise the settings are stored as JSON under the 24 key.
     */
    public static void setAnimatedCards24(AnimatedCardsSettings settings) {
        if (settings == null) {
            return;
        }
        final Type serializedType = new TypeToken<AnimatedCardsSettings>() {
        }.getType();
        String serialized = gson.toJson(settings, serializedType);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putString("preferences.animated.cards.settings.24", serialized);
        editor.apply();
    }

    /**
     * The app's theme; dark unless the stored preference says otherwise.
     */
    public static boolean isDarkTheme() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getBoolean("preferences.dark.theme", true);
    }

    /**
     * Cleared when the main window comes back after more than an hour in the background.
     */
    public static void setSessionStarted(boolean started) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance()).edit();
        editor.putBoolean("preferences.session.started", started);
        editor.apply();
    }

    // The settings above under the names the screens read and write them by.

    public static boolean isDarkMode() {
        // Reads the same key as isDarkTheme, default true.
        return isDarkTheme();
    }

    public static boolean isDarkModeEnabled() {
        return isDarkTheme();
    }

    public static boolean isDarkThemeForced() {
        return isDarkTheme();
    }

    /**
     * Reads the graph timezone key, default false.
     */
    public static boolean isTimezoneEnabled() {
        return isGraphTimezoneSwitch();
    }

    public static boolean isTimeZoneEnabled() {
        return isGraphTimezoneSwitch();
    }

    /**
     * Writes the same key that both timezone getters read.
     */
    public static void setTimezoneEnabled(boolean value) {
        setGraphTimezoneSwitch(value);
    }

    public static boolean isTranslatePositionEnabled() {
        return isTranslatePositionMode();
    }

    public static boolean isTranslateStatsEnabled() {
        return isTranslateStatsMode();
    }

    public static boolean getGeneratorTranslatePosition() {
        return isTranslatePositionMode();
    }

    public static boolean getGeneratorTranslateStats() {
        return isTranslateStatsMode();
    }

    /**
     * Reads the stats-language flag through isTranslateStatsPage, not the translate-stats-mode key
     * that isTranslateStatsEnabled reads, so the two can disagree.
     */
    public static boolean isTranslationEnabled() {
        return isTranslateStatsPage();
    }

    /**
     * Returns getAnimatedCards24 unchanged, including its null cases.
     */
    public static AnimatedCardsSettings getAnimatedCardsConfig24() {
        return getAnimatedCards24();
    }

    public static AnimatedCardsSettings getAnimatedCardsConfig25() {
        return getAnimatedCards25();
    }

    /**
     * Version 24 and 25 position image settings are kept under separate keys and read through
     * readPositionImageConfig.
     */
    public static PositionImageConfig getPositionImageConfig24() {
        return readPositionImageConfig("preferences.position.images.settings.24");
    }

    public static PositionImageConfig getPositionImageConfig25() {
        return readPositionImageConfig("preferences.position.images.settings.25");
    }

    /**
     * Empty or absent data gives null. Parsing uses the class directly instead of a type token,
     * because the target type is not generic.
     */
    private static PositionImageConfig readPositionImageConfig(String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        String data = sp.getString(key, "");
        if (data.length() == 0) {
            return null;
        }
        try {
            return gson.fromJson(data, PositionImageConfig.class);
        } catch (JsonParseException ex) {
            return null;
        }
    }

    /**
     * Delegates to the application's data controller; no preference is read.
     */
    public static boolean isLoggedIn() {
        return FbApplication.getDataController().isLoggedIn();
    }

    /**
     * Returns the last used login string stored by setLastUsedLogin, or null when absent.
     */
    public static String getUserName() {
        return getLastUsedLogin();
    }

    public static boolean isTranslatePosition() {
        return isTranslatePositionMode();
    }

    public static void setTranslatePosition(boolean value) {
        setTranslatePositionMode(value);
    }

    public static boolean isTranslateStats() {
        return isTranslateStatsMode();
    }

    public static void setTranslateStats(boolean value) {
        setTranslateStatsMode(value);
    }

    /**
     * Reads the stats-language key, default true.
     */
    public static boolean isTranslateStatsPage() {
        return isStatsLanguage();
    }

    public static void setTranslateStatsPage(boolean value) {
        setStatsLanguage(value);
    }

    /**
     * Returns the stored compare option or its fixed default.
     */
    public static int getCompareFullStatOption() {
        return getRenvevanCompareStatOption();
    }

    public static String getEaConnectionStatus() {
        return getLastEaConnectedStatus();
    }

    /**
     * Same version dispatch and fallback as getPremRareTypes.
     */
    public static String[] getPremiumRareTypes(String version) {
        return getPremRareTypes(version);
    }

    /**
     * Storing a choice here makes isMarketingNotificationEnabled stop consulting the region.
     */
    public static void setNotificationMarketing(boolean isEnabled) {
        setMarketingNotificationEnabled(isEnabled);
    }

    /**
     * Returns the map of feed story counts held by getViewedFeedStories, empty when nothing is
     * stored.
     */
    public static Map<String, Integer> getCounters() {
        return getViewedFeedStories();
    }

    /**
     * Merges through saveViewedFeedStories, keeping the larger count for each story.
     */
    public static void saveFeedViewedCounts(Map<String, Integer> stories) {
        saveViewedFeedStories(stories);
    }

    /**
     * Null becomes the default settings, as in setGenerationsSettings.
     */
    public static void saveGenerationsSettings(GenerationsSettings settings) {
        setGenerationsSettings(settings);
    }

    public static void saveHomeBox(HomeBoxSettings settings) {
        saveHomeBoxSettings(settings);
    }

    /**
     * The share of free users, in percent, who see the filter status on an empty list; all of
     * them until a value is stored.
     */
    public static int getRollPercent() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
        return sp.getInt("preferences.roll.percent", 100);
    }
}
