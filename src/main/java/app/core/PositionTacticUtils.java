/*
 * Maps tactic settings between names, numeric ids and localized text, and reads per-role,
 * per-focus data for a style and platform from ResourceLoader2. Most lookups load the
 * PositionTacticFullData for (style, platform), find a role by name or short name, then a focus by
 * name, and return null or an empty list when any level is missing. buildTileGridForFocus goes one
 * step further: it picks a tile by card orientation and turns it into a 5x5 grid of codes.
 * Separate helpers convert SquadSaveOptions to and from JSON and return null for null input or a
 * caught mapping error.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.PositionTactic;
import com.renvevan.model.not_obfuscated.PositionTacticFocus;
import com.renvevan.model.not_obfuscated.PositionTacticFullData;
import com.renvevan.model.not_obfuscated.PositionTacticRole;
import com.renvevan.model.not_obfuscated.PositionTaticTile;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PositionTacticUtils {
    /**
     * Returns null both for a null options object and for any exception thrown while mapping, so
     * callers cannot tell the two cases apart.
     */
    public static String toJson(SquadSaveOptions options) {
        // Created as an anonymous subclass so the type argument SquadSaveOptions is kept at
        // runtime and can reach the mapper through getType.
        TypeHolder<SquadSaveOptions> token = new TypeHolder<>(){};

        if (options == null) {
            return null;
        }
        JsonMapper mapper = new JsonMapper();
        Type jsonType = token.getType();

        try {
            return mapper.toJson(options, jsonType);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Turns one tile's strong, mid and low index lists into a 5x5 grid. A null tile gives a null
     * grid, and list entries outside 0..24 are never looked at.
     */
    private static int[][] buildTileGrid(PositionTaticTile tile) {
        if (tile == null) return null;

        int[][] grid = new int[5][5];
        // Tiles 0..24 are numbered row by row; strong, mid and low tiles get 4, 3 and 2, the rest a 0/1 checkerboard
        for (int i = 0; i <= 24; i++) {
            // Row and column come from the index, e.g. tile 7 gives row 7 / 5 = 1 and col 7 - 5 =
            // 2.
            int row = i / 5;
            int col = i - row * 5;
            int code;
            // The checks run strong, then mid, then low, so an index listed in several lists keeps
            // the highest code; null lists are skipped.
            if (tile.getStrongTiles() != null && tile.getStrongTiles().contains(i)) {
                code = 4; // strong
            } else if (tile.getMidTiles() != null && tile.getMidTiles().contains(i)) {
                code = 3; // mid
            } else if (tile.getLowTiles() != null && tile.getLowTiles().contains(i)) {
                code = 2; // low
            } else {
                // default pattern: even code 0, odd code 1
                code = (i % 2 == 0) ? 0 : 1;
            }
            grid[row][col] = code;
        }
        return grid;
    }

    // --- Build-Up style helpers ---
    public static int styleIdFromName(String style) {
        if (style == null) return 72; // balanced fallback
        if (style.equals("balanced")) {
            return 72;
        } else if (style.equals("counter")) {
            return 601;
        } else if (style.equals("shortpassing")) {
            return 313;
        }
        return 72;
    }

    /**
     * Unlike styleIdFromName, a null or unknown name yields the localized not-available text
     * rather than the balanced label.
     */
    public static String styleLabel(String style) {
        if (style == null) {
            return FbApplication.getDataController().getString(R.string.community_tactics_n_a);
        }
        if (style.equals("balanced")) {
            return FbApplication.getDataController().getString(R.string.tactics_style_balanced);
        } else if (style.equals("counter")) {
            return FbApplication.getDataController().getString(R.string.tactics_style_counter);
        } else if (style.equals("shortpassing")) {
            return FbApplication.getDataController().getString(R.string.tactics_style_short_passing);
        }
        return FbApplication.getDataController().getString(R.string.community_tactics_n_a);
    }

    /**
     * Ids other than 72, 313 and 601 give null, so callers must handle null here, unlike
     * styleLabel, which always yields text.
     */
    public static String styleLabelForId(int styleId) {
        switch (styleId) {
            case 72:
                return FbApplication.getDataController().getString(R.string.tactics_style_balanced);
            case 313:
                return FbApplication.getDataController().getString(R.string.tactics_style_short_passing);
            case 601:
                return FbApplication.getDataController().getString(R.string.tactics_style_counter);
            default:
                return null;
        }
    }

    /**
     * Takes the same three ids as styleLabelForId but returns the longer description text; any
     * other id gives null.
     */
    public static String styleDescriptionForId(int styleId) {
        switch (styleId) {
            case 72:
                return FbApplication.getDataController().getString(R.string.tactics_build_up_style_balanced_description);
            case 313:
                return FbApplication.getDataController().getString(R.string.tactics_build_up_style_short_passing_description);
            case 601:
                return FbApplication.getDataController().getString(R.string.tactics_build_up_style_counter_description);
            default:
                return null;
        }
    }

    // --- Build-Up style helpers ---
    public static String styleNameForId(int styleId) {
        switch (styleId) {
            case 72:
                return "balanced";
            case 313:
                return "shortpassing";
            case 601:
                return "counter";
            default:
                return null;
        }
    }


    /**
     * Removes every occurrence of the literal "cardlid" before converting with ViewUtils3.toInt,
     * e.g. "cardlid729" becomes "729". Null input gives 0.
     */
    public static int parseCardLid(String cardLidStr) {
        if (cardLidStr == null) return 0;
        return ViewUtils3.toInt(cardLidStr.replace("cardlid", ""));
    }



    /**
     * Buckets a 1..100 rating into four defense ids, e.g. 45 falls in 31..59 and gives 583. Zero,
     * negative values and values above 100 also give 583.
     */
    public static int defenseIdForRating(int rating) {
        if (rating >= 1 && rating <= 30) return 486;
        if (rating >= 31 && rating <= 59) return 583;
        if (rating >= 60 && rating <= 89) return 465;
        if (rating >= 90 && rating <= 100) return 329;
        return 583; // fallback
    }

    /**
     * Labels only the four ids that defenseIdForRating can return; any other id gives null.
     */
    public static String defenseLabelForId(int defenseId) {
        switch (defenseId) {
            case 486: return FbApplication.getDataController().getString(R.string.tactics_def_approach_deep);
            case 583: return FbApplication.getDataController().getString(R.string.tactics_def_approach_balanced);
            case 465: return FbApplication.getDataController().getString(R.string.tactics_def_approach_high);
            case 329: return FbApplication.getDataController().getString(R.string.tactics_def_approach_aggressive);
            default: return null;
        }
    }

    /**
     * Description counterpart of defenseLabelForId, with null for any unknown id.
     */
    public static String defenseDescriptionForId(int defenseId) {
        switch (defenseId) {
            case 486: return FbApplication.getDataController().getString(R.string.tactics_defensive_deep_description);
            case 583: return FbApplication.getDataController().getString(R.string.tactics_defensive_balanced_description);
            case 465: return FbApplication.getDataController().getString(R.string.tactics_defensive_high_description);
            case 329: return FbApplication.getDataController().getString(R.string.tactics_defensive_aggressive_description);
            default: return null;
        }
    }

    /**
     * Builds a new array on every call, so a caller can modify its copy without affecting later
     * calls.
     */
    public static int[][] getDefaultGrid() {
        return buildDefaultGrid();
    }

    /**
     * Never returns null. Missing data or roles give a PositionTactic with both parts null, and a
     * first role without focuses gives that role with a null focus. Otherwise the result is the
     * first role paired with the name of its first focus.
     */
    public static PositionTactic getPositionTactic(String style, String platform) {
        PositionTacticFullData data = ResourceLoader2.getInstance(FbApplication.getInstance())
                .getPositionTactic(style, platform);
        // The checks run from data to role list to emptiness, so get(0) below cannot hit an empty
        // list.
        if (data == null || data.getRoles() == null || data.getRoles().isEmpty()) {
            return new PositionTactic(null, null);
        }
        PositionTacticRole role = data.getRoles().get(0);
        if (role.getFocuses() == null || role.getFocuses().isEmpty()) {
            return new PositionTactic(role.getRole(), null);
        }
        return new PositionTactic(role.getRole(), role.getFocuses().get(0).getName());
    }

    /**
     * Cell [r][c] is 1 exactly when r + c is odd, e.g. [1][0] = 1 and [1][1] = 0.
     */
    private static int[][] buildDefaultGrid() {
        int [][] tactics = new int[5][5];
        tactics[0][0] = 0;
        tactics[0][1] = 1;
        tactics[0][2] = 0;
        tactics[0][3] = 1;
        tactics[0][4] = 0;
        tactics[1][0] = 1;
        tactics[1][1] = 0;
        tactics[1][2] = 1;
        tactics[1][3] = 0;
        tactics[1][4] = 1;
        tactics[2][0] = 0;
        tactics[2][1] = 1;
        tactics[2][2] = 0;
        tactics[2][3] = 1;
        tactics[2][4] = 0;
        tactics[3][0] = 1;
        tactics[3][1] = 0;
        tactics[3][2] = 1;
        tactics[3][3] = 0;
        tactics[3][4] = 1;
        tactics[4][0] = 0;
        tactics[4][1] = 1;
        tactics[4][2] = 0;
        tactics[4][3] = 1;
        tactics[4][4] = 0;
        return tactics;
    }

    /**
     * Takes the first role whose name equals role, then the first focus in it whose name equals
     * focus. Returns null when the data, the role, its focus list or a matching focus is missing.
     */
    public static PositionTacticFocus getFocus(String style, String role, String focus, String platform) {
        PositionTacticFullData data = ResourceLoader2.getInstance(FbApplication.getInstance())
                .getPositionTactic(style, platform);
        if (data == null || data.getRoles() == null || data.getRoles().isEmpty()) {
            return null;
        }
        PositionTacticRole foundRole = null;
        for (PositionTacticRole positionTacticRole : data.getRoles()) {
            if (ViewUtils3.stringsEqual(positionTacticRole.getRole(), role)) {
                foundRole = positionTacticRole;
                break;
            }
        }
        if (foundRole == null || foundRole.getFocuses() == null) {
            return null;
        }
        for (PositionTacticFocus f : foundRole.getFocuses()) {
            if (ViewUtils3.stringsEqual(f.getName(), focus)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Uses the same role-then-focus search as getFocus but returns only the matched focus's
     * description.
     */
    public static String getFocusDescription(String style, String role, String focus, String platform) {
        PositionTacticFullData data = ResourceLoader2.getInstance(FbApplication.getInstance())
                .getPositionTactic(style, platform);
        if (data == null || data.getRoles() == null || data.getRoles().isEmpty()) {
            return null;
        }
        PositionTacticRole foundRole = null;
        for (PositionTacticRole positionTacticRole : data.getRoles()) {
            if (ViewUtils3.stringsEqual(positionTacticRole.getRole(), role)) {
                foundRole = positionTacticRole;
                break;
            }
        }
        if (foundRole == null || foundRole.getFocuses() == null) {
            return null;
        }
        for (PositionTacticFocus f : foundRole.getFocuses()) {
            if (ViewUtils3.stringsEqual(f.getName(), focus)) {
                return f.getDescription();
            }
        }
        return null;
    }

    /**
     * Returns every focus name of the first matching role in list order. When any level is
     * missing, the list is empty rather than null, so callers can iterate directly.
     */
    public static List<String> getFocusNames(String style, String role, String platform) {
        List<String> res = new ArrayList<>();
        PositionTacticFullData data = ResourceLoader2.getInstance(FbApplication.getInstance())
                .getPositionTactic(style, platform);
        if (data == null || data.getRoles() == null || data.getRoles().isEmpty()) {
            return res;
        }
        PositionTacticRole foundRole = null;
        for (PositionTacticRole positionTacticRole : data.getRoles()) {
            if (ViewUtils3.stringsEqual(positionTacticRole.getRole(), role)) {
                foundRole = positionTacticRole;
                break;
            }
        }
        if (foundRole == null || foundRole.getFocuses() == null) {
            return res;
        }
        for (PositionTacticFocus f : foundRole.getFocuses()) {
            res.add(f.getName());
        }
        return res;
    }

    /**
     * Resolves role and then focus as the other lookups do, picks one tile and converts it with
     * buildTileGrid. Null at any step means no grid.
     */
    public static int[][] buildTileGridForFocus(String style, int cardLid, String role, String focus, String platform) {
        PositionTacticFullData data = ResourceLoader2.getInstance(FbApplication.getInstance())
                .getPositionTactic(style, platform);
        // An empty role list passes this check; the loop then finds nothing, and the method
        // returns null below.
        if (data == null || data.getRoles() == null) return null;

        // find role
        PositionTacticRole foundRole = null;
        for (PositionTacticRole positionTacticRole : data.getRoles()) {
            if (ViewUtils3.stringsEqual(positionTacticRole.getRole(), role)) {
                foundRole = positionTacticRole;
                break;
            }
        }
        if (foundRole == null || foundRole.getFocuses() == null) return null;

        // find focus
        PositionTacticFocus foundFocus = null;
        // This loop does not break, so when several focuses share a name the last one is used,
        // whereas getFocus takes the first.
        for (PositionTacticFocus f : foundRole.getFocuses()) {
            if (ViewUtils3.stringsEqual(f.getName(), focus)) {
                foundFocus = f;
            }
        }
        if (foundFocus == null) return null;

        // Find tile by orientation. If there is only one tile, use it directly
        PositionTaticTile tile = null;
        // A single tile is used whatever the cardLid, so orientation matters only when there are
        // several tiles. With zero tiles, or no tile whose orientation matches, the result is
        // null.
        if (foundFocus.getTiles() != null && foundFocus.getTiles().size() == 1) {
            tile = foundFocus.getTiles().get(0);
        } else if (foundFocus.getTiles() != null) {
            for (PositionTaticTile positionTaticTile : foundFocus.getTiles()) {
                // orientationForTile maps 150, 729 and 395 to "L", "C" and "R"; any other cardLid
                // gives null, which is then compared with each tile's orientation.
                if (ViewUtils3.stringsEqual(positionTaticTile.getOrientation(), orientationForTile(cardLid))) {
                    tile = positionTaticTile;
                    break;
                }
            }
        }

        if (tile == null) {
            return null;
        }
        return buildTileGrid(tile);
    }

    /**
     * Maps the data controller's platform code to the key used by the tactic data. "XB" gives
     * "xbox", "PC" and "STADIA" give "pc", and every other code gives "ps5", so this method never
     * returns "ps4".
     */
    public static String getPlatformKey() {
        String platform = FbApplication.getDataController().getPlatform();
        switch (platform) {
            case "XB":
                return "xbox";
            case "PC":
            case "STADIA":
                return "pc";
            default:
                return "ps5";
        }
    }

    /**
     * Returns -1 when no icon applies, which covers null and unknown keys. "ps4" and "ps5" share
     * one icon.
     */
    public static int platformIconRes(String platform) {
        if (platform == null) return -1;
        if (platform.equals("ps5")) {
            return R.drawable.ic_playstation_colored;
        }
        if (platform.equals("ps4")) {
            return R.drawable.ic_playstation_colored;
        }
        if (platform.equals("xbox")) {
            return R.drawable.ic_xbox_colored;
        }
        if (platform.equals("pc")) {
            return R.drawable.ic_pc_colored;
        }
        return -1;
    }

    /**
     * Accepts the same keys as platformIconRes; null and unknown keys give the localized
     * not-available text instead of null.
     */
    public static String platformLabel(String platform) {
        if (platform == null) {
            return FbApplication.getDataController().getString(R.string.community_tactics_n_a);
        }
        if (platform.equals("ps5")) {
            return FbApplication.getDataController().getString(R.string.community_tactics_platform_ps5);
        }
        if (platform.equals("ps4")) {
            return FbApplication.getDataController().getString(R.string.community_tactics_platform_ps4);
        }
        if (platform.equals("xbox")) {
            return FbApplication.getDataController().getString(R.string.community_tactics_platform_xbox);
        }
        if (platform.equals("pc")) {
            return FbApplication.getDataController().getString(R.string.community_tactics_platform_pc);
        }
        return FbApplication.getDataController().getString(R.string.community_tactics_n_a);
    }

    /**
     * Returns the description of the first role whose name matches, or null when the data, the
     * role list or a match is missing.
     */
    public static String getRoleDescription(String style, String role, String platform) {
        PositionTacticFullData data = ResourceLoader2.getInstance(FbApplication.getInstance())
                .getPositionTactic(style, platform);
        if (data == null || data.getRoles() == null || data.getRoles().isEmpty()) {
            return null;
        }
        for (PositionTacticRole positionTacticRole : data.getRoles()) {
            if (ViewUtils3.stringsEqual(positionTacticRole.getRole(), role)) {
                return positionTacticRole.getDescription();
            }
        }
        return null;
    }

    /**
     * Searches by short name and returns the full role name, the reverse of getRoleShort; the
     * first matching role wins.
     */
    public static String getRoleByShort(String style, String roleShort, String platform) {
        PositionTacticFullData data = ResourceLoader2.getInstance(FbApplication.getInstance())
                .getPositionTactic(style, platform);
        if (data == null || data.getRoles() == null || data.getRoles().isEmpty()) {
            return null;
        }
        for (PositionTacticRole positionTacticRole : data.getRoles()) {
            if (ViewUtils3.stringsEqual(positionTacticRole.getRoleShort(), roleShort)) {
                return positionTacticRole.getRole();
            }
        }
        return null;
    }

    /**
     * Returns role names in data order, and an empty list rather than null when no data or roles
     * are loaded.
     */
    public static List<String> getRoleNames(String style, String platform) {
        List<String> res = new ArrayList<>();
        PositionTacticFullData data = ResourceLoader2.getInstance(FbApplication.getInstance())
                .getPositionTactic(style, platform);
        if (data == null || data.getRoles() == null || data.getRoles().isEmpty()) {
            return res;
        }
        for (PositionTacticRole positionTacticRole : data.getRoles()) {
                res.add(positionTacticRole.getRole());
        }
        return res;
    }

    public static String getRoleShort(String style, String role, String platform) {
        PositionTacticFullData data = ResourceLoader2.getInstance(FbApplication.getInstance())
                .getPositionTactic(style, platform);
        if (data == null || data.getRoles() == null || data.getRoles().isEmpty()) {
            return null;
        }
        for (PositionTacticRole positionTacticRole : data.getRoles()) {
            if (ViewUtils3.stringsEqual(positionTacticRole.getRole(), role)) {
                return positionTacticRole.getRoleShort();
            }
        }
        return null;
    }

    /**
     * Only these three card ids have an orientation; every other id gives null.
     */
    private static String orientationForTile(int cardLid) {
        switch (cardLid) {
            case 150:
                return "L";
            case 729:
                return "C";
            case 395:
                return "R";
            default:
                return null;
        }
    }

    /**
     * Returns null for null input and for a JsonReadException. Unlike toJson, other exceptions
     * from the mapper are not caught here.
     */
    public static SquadSaveOptions fromJson(String json) {
        TypeHolder<SquadSaveOptions> token = new TypeHolder<>(){};

        if (json == null) {
            return null;
        }
        JsonMapper mapper = new JsonMapper();
        Type jsonType = token.getType();
        try {
            return (SquadSaveOptions) mapper.fromJson(json, jsonType);
        } catch (JsonReadException e) {
            return null;
        }
    }

}
