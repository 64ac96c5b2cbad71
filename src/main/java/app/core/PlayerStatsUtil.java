/*
 * Turns player search results and stored records into display data for an Android app. It copies
 * fields into detail records, resolves club, league and nation names and image URLs, computes
 * chemistry-style stat boosts and per-position ratings, serializes playstyles and saved selections
 * to JSON, filters evolution-path links and builds role views. Boost data starts at
 * updateStatBoosts, which calls computeStatBoosts. That picks computeSpecialBoosts (with
 * computeCardBoosts for goalkeepers) for new-year records and computeBaseBoosts (with
 * computeDefaultBoosts) for the rest. The resulting maps of LookupTable, keyed by lowercased group
 * names, feed the position score helpers and getPositionSuggestions. The class holds no fields; it
 * reads configuration from the ResourceLoader2 and PreferencesManager singletons and the
 * FbApplication instance, so results depend on what those hold at call time.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import android.util.TypedValue;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.RoleView;
import com.renvevan.model.not_obfuscated.PlayStyleModel;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.view.FlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.google.gson.JsonSyntaxException;

public class PlayerStatsUtil {

    /** Weight of the chemistry boost from squad chemistry (0..100) and player chemistry (0..10). */
    private static float computeRatingWeight(int squadChemistry, int playerChemistry) {
        // Out-of-range inputs give a weight of 0. Callers then apply 25 × 0, a zero change, and
        // still floor the defending gain, because that floor only needs a non-negative weight.
        if (squadChemistry < 0 || squadChemistry > 100 || playerChemistry < 0 || playerChemistry > 10) {
            return 0.0f;
        }
        // Squad chemistry contributes a quarter and player chemistry three quarters, each centred
        // on its midpoint, so the result spans -1 to 1. Example: squad 100 and player 10 give 0.25
        // + 0.75 = 1.0; squad 33 and player 3 give -0.085 + -0.3 = -0.385.
        return (squadChemistry - 50) * 2 * 0.25f / 100.0f + (playerChemistry - 5) * 20 * 0.75f / 100.0f;
    }

    public static void setPositionText(SearchPlayer searchPlayer, TextView textView) {
        if (searchPlayer == null || textView == null) {
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        } else if (ViewUtils3.isNewYear(searchPlayer.getYear())) {
            String localizePositions = (searchPlayer.getPosAll() == null || searchPlayer.getPosAll().length() <= 0) ? TextUtils.join(",", ChemistryHelper.localizePositions(searchPlayer.getFullPositionsList())) : TextUtils.join(",", ChemistryHelper.localizePositions(ViewUtils3.parsePosList(searchPlayer.getPosAll())));
            String joinPositions = ViewUtils3.joinPositions(localizePositions, ChemistryHelper.localizePosition(searchPlayer.getPosition()));
            if (joinPositions == null || joinPositions.length() <= 0) {
                textView.setVisibility(View.GONE);
                return;
            }
            textView.setVisibility(View.VISIBLE);
            // Adds a space after each comma for display, so a joined "ST,CF" becomes "ST, CF".
            textView.setText(joinPositions.replace(",", ", "));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static String getClubName(PlayerInformationData playerInformationData) {
        if (playerInformationData == null) {
            return null;
        }
        // For the current version the name comes only from the club lookup, so a miss gives null
        // even when the record carries a club name. For other years the stored name is preferred
        // and the lookup is the fallback.
        if (ViewUtils3.isEqual(playerInformationData.getYear(), RenvevanUrls.getVersion())) {
            Club findClub = ResourceLoader2.getInstance(FbApplication.getInstance()).findClub(playerInformationData.getLeague(), playerInformationData.getClub());
            return findClub == null ? null : findClub.getName();
        } else if (playerInformationData.getClubName() != null) {
            return playerInformationData.getClubName();
        } else {
            Club findClub2 = ResourceLoader2.getInstance(FbApplication.getInstance()).findClub(playerInformationData.getLeague(), playerInformationData.getClub());
            return findClub2 == null ? null : findClub2.getName();
        }
    }

    /**
     * Fills role names into the given links in place and returns the same list. For each link with
     * a position and a role id, it takes the first PositionRole whose name equals the link's
     * position and whose roles are non-null, and searches it for a role with the same id. The
     * search stops at that PositionRole even when no id matches, which leaves the link's role name
     * as it was.
     */
    public static List<PathStat> applyRoleLinks(List<PathStat> list, PlayerInformationData playerInformationData) {
        if (list != null && playerInformationData != null && playerInformationData.getRolesPerPosition() != null) {
            for (PathStat pathStat : list) {
                if (pathStat != null && pathStat.getPosition() != null && pathStat.getRoleId() != null) {
                    for (PositionRole positionRole : playerInformationData.getRolesPerPosition()) {
                        if (positionRole.getRoles() == null || !ViewUtils3.isEqual(positionRole.getName(), pathStat.getPosition())) {
                            continue;
                        }
                        for (PlayerRole role : positionRole.getRoles()) {
                            if (ViewUtils3.isEqual(role.getId(), pathStat.getRoleId())) {
                                pathStat.setRoleName(role.getLabel());
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        return list;
    }

    /**
     * Collects the five playstyle slots in slot order and skips null ones, so filled slots 1 and 3
     * give a two-element list. setPlayStyles writes such a list back without the gap. A null
     * player gives an empty list.
     */
    public static List<String> getPlayStyles(SearchPlayer searchPlayer) {
        ArrayList playStyles = new ArrayList();
        if (searchPlayer != null) {
            if (searchPlayer.getPlayStyle1() != null) {
                playStyles.add(searchPlayer.getPlayStyle1());
            }
            if (searchPlayer.getPlayStyle2() != null) {
                playStyles.add(searchPlayer.getPlayStyle2());
            }
            if (searchPlayer.getPlayStyle3() != null) {
                playStyles.add(searchPlayer.getPlayStyle3());
            }
            if (searchPlayer.getPlayStyle4() != null) {
                playStyles.add(searchPlayer.getPlayStyle4());
            }
            if (searchPlayer.getPlayStyle5() != null) {
                playStyles.add(searchPlayer.getPlayStyle5());
            }
        }
        return playStyles;
    }

    /**
     * Writes newPosition into the first of alternative slots 2..4 holding oldPosition. The primary
     * position is never changed and at most one slot is replaced. A null oldPosition or no match
     * leaves the player as it was.
     */
    public static SearchPlayer replacePosition(SearchPlayer searchPlayer, String newPosition, String oldPosition) {
        if (searchPlayer == null || oldPosition == null) {
            return searchPlayer;
        }
        // The comparison uses String.equals, so case must match exactly, and only the first
        // matching slot in order 2, 3, 4 is replaced.
        if (searchPlayer.getPlayerPosition2() != null && searchPlayer.getPlayerPosition2().equals(oldPosition)) {
            searchPlayer.setPlayerPosition2(newPosition);
        } else if (searchPlayer.getPlayerPosition3() != null && searchPlayer.getPlayerPosition3().equals(oldPosition)) {
            searchPlayer.setPlayerPosition3(newPosition);
        } else if (searchPlayer.getPlayerPosition4() != null && searchPlayer.getPlayerPosition4().equals(oldPosition)) {
            searchPlayer.setPlayerPosition4(newPosition);
        }
        return searchPlayer;
    }

    /**
     * Null or empty names are returned unchanged. Names starting with "http" are treated as
     * absolute and get only the version suffix. Other names go under the year's image base, or the
     * default base when year is null, with ".png" appended. Example: name p100 with stored image
     * version 7 gives base + "p100.png?v=7"; a stored version of "0" adds no suffix.
     */
    public static String buildImageUrl(String imageName, String year) {
        if (imageName == null || imageName.length() == 0) {
            return imageName;
        }
        String playerImageVersion = PreferencesManager.getPlayerImageVersion();
        String versionSuffix = !playerImageVersion.equals("0") ? "?v=" + playerImageVersion : "";
        if (imageName.startsWith("http")) {
            return imageName + versionSuffix;
        } else if (year != null) {
            return RenvevanUrls.getPlayerImagesUrl(year) + imageName + ".png" + versionSuffix;
        } else {
            return RenvevanUrls.getDefaultPlayerImagesUrl() + imageName + ".png" + versionSuffix;
        }
    }

    /**
     * With a style name, boosts are computed from the record's stats and the three selections are
     * stored. Without one, the selection resets to no style, squad chemistry 100, and player
     * chemistry 3 for new-year records or 10 for others. Those defaults are the top of the range
     * each boost path reads: 1..3 in the scaleValue tables and 0..10 in computeRatingWeight.
     */
    public static void updateStatBoosts(PlayerInformationData playerInformationData, String styleName, int squadChemistry, int playerChemistry) {
        if (playerInformationData != null) {
            HashMap<String, LookupTable> boosts = null;
            if (styleName != null) {
                boosts = computeStatBoosts(styleName, squadChemistry, playerChemistry, playerInformationData.getStatsArray(), playerInformationData.isGoalkeeper(), playerInformationData.getYear());
                playerInformationData.setSelectedChemStyleName(styleName);
                playerInformationData.setSelectedSquadChem(squadChemistry);
                playerInformationData.setSelectedPlayerChem(playerChemistry);
            } else {
                playerInformationData.setSelectedChemStyleName(null);
                playerInformationData.setSelectedSquadChem(100);
                if (ViewUtils3.isNewYear(playerInformationData.getYear())) {
                    playerInformationData.setSelectedPlayerChem(3);
                } else {
                    playerInformationData.setSelectedPlayerChem(10);
                }
            }
            // A null result from computeStatBoosts, for example when style or factor tables are
            // missing, is stored as is, while the chosen style and chemistry values stay recorded.
            playerInformationData.setStyledStats(boosts);
        }
    }

    /**
     * Translates outfield group keys to goalkeeper stat keys, so that goalkeeper boosts find style
     * values and factors under the goalkeeper names. Matching ignores case, and unknown keys such
     * as Player_Defending are returned unchanged. The pairs match the goalkeeper rows of
     * buildStatRows: pace to diving, shooting to handling, passing to kicking, dribbling to
     * reflexes and heading to positioning.
     */
    private static String mapStatKey(String key) {
        if (key.equalsIgnoreCase("Player_Pace")) {
            return "gkdiving";
        }
        if (key.equalsIgnoreCase("Player_Shooting")) {
            return "gkhandling";
        }
        if (key.equalsIgnoreCase("Player_Passing")) {
            return "gkkicking";
        }
        if (key.equalsIgnoreCase("Player_Passing")) {
            return "gkkicking";
        }
        if (key.equalsIgnoreCase("Player_Dribbling")) {
            return "gkreflexes";
        }
        if (key.equalsIgnoreCase("Player_Heading")) {
            return "gkpositioning";
        }
        return key;
    }

    /**
     * Requires a non-null record. Joins the first letters of the attacking and defensive work
     * rates, so High and Medium give "H/M". Null is returned when both rates are null or empty.
     */
    public static String getWorkrateInitials(PlayerInformationData playerInformationData) {
        String firstChar = firstChar(playerInformationData.getAttWorkrate());
        String firstChar2 = firstChar(playerInformationData.getDefWorkrate());
        if (firstChar == null && firstChar2 == null) {
            return null;
        }
        return firstChar + "/" + firstChar2;
    }

    public static String getLeagueName(PlayerInformationData playerInformationData) {
        if (playerInformationData == null) {
            return null;
        }
        // Same rule as getClubName: the current version uses only the league lookup, and other
        // years prefer the stored league name.
        if (ViewUtils3.isEqual(playerInformationData.getYear(), RenvevanUrls.getVersion())) {
            FilterLeague findLeagueByName = ResourceLoader2.getInstance(FbApplication.getInstance()).findLeagueByName(playerInformationData.getLeague());
            return findLeagueByName == null ? null : findLeagueByName.getLeagueName();
        } else if (playerInformationData.getLeagueName() != null) {
            return playerInformationData.getLeagueName();
        } else {
            FilterLeague findLeagueByName2 = ResourceLoader2.getInstance(FbApplication.getInstance()).findLeagueByName(playerInformationData.getLeague());
            return findLeagueByName2 == null ? null : findLeagueByName2.getLeagueName();
        }
    }

    /**
     * Root links, those without a parent, form the baseline. Children of parentId at the given level
     * and position each get a difference: their own rating minus the root with the same
     * position and role, or null when no such root exists. Matching entries are changed in place.
     */
    public static List<PathStat> filterLinks(List<PathStat> list, String position, String parentId, int level, int limit) {
        ArrayList result = new ArrayList();
        if (list == null) {
            return null;
        }
        // Roots are gathered from the whole list rather than just the requested position, so each
        // child can be compared with the root that shares its own position and role.
        ArrayList roots = new ArrayList();
        for (PathStat pathStat : list) {
            if (pathStat.getParentId() == null) {
                roots.add(pathStat);
            }
        }
        for (PathStat pathStat2 : list) {
            if (ViewUtils3.isEqual(pathStat2.getParentId(), parentId) && ViewUtils3.parseIntOrZero(pathStat2.getLevel()) == level && ViewUtils3.isEqual(pathStat2.getPosition(), position)) {
                // Example: a child rated 84.0 whose root for the same position and role is rated
                // 81.5 gets a difference of 2.5; a child with no such root gets null.
                pathStat2.setDifference(computeLinkDifference(roots, pathStat2.getPosition(), pathStat2.getRoleId(), pathStat2.getRating()));
                result.add(pathStat2);
            }
        }
        // No match gives null here, while getTopLinks and getLinksForPosition return empty lists,
        // so callers of this method must check for null.
        if (result.isEmpty()) {
            return null;
        }
        result.sort(new LinkComparator());
        // subList returns a view backed by the sorted list, capped at limit entries.
        return result.subList(0, Math.min(limit, result.size()));
    }

    /**
     * Roots at the given position, sorted and capped at limit. Gives an empty list when none match.
     */
    public static List<PathStat> getTopLinks(List<PathStat> list, String position, int limit) {
        ArrayList result = new ArrayList();
        if (list != null) {
            for (PathStat pathStat : list) {
                if (pathStat.getParentId() == null && ViewUtils3.isEqual(pathStat.getPosition(), position)) {
                    result.add(pathStat);
                }
            }
            if (!result.isEmpty()) {
                result.sort(new LinkComparator());
                // A negative limit makes subList throw, so limit must be zero or more; the
                // returned list is a view over the freshly built list.
                return result.subList(0, Math.min(limit, result.size()));
            }
        }
        return result;
    }

    public static String getNationName(PlayerInformationData playerInformationData) {
        if (playerInformationData == null) {
            return null;
        }
        // Unlike the club and league names, the current-version lookup falls back to the stored
        // country name when the nation is not found.
        if (ViewUtils3.isEqual(playerInformationData.getYear(), RenvevanUrls.getVersion())) {
            CountryFilterModel findNationByName = ResourceLoader2.getInstance(FbApplication.getInstance()).findNationByName(playerInformationData.getNation());
            return findNationByName == null ? playerInformationData.getCountryName() : findNationByName.getName();
        } else if (playerInformationData.getCountryName() != null) {
            return playerInformationData.getCountryName();
        } else {
            CountryFilterModel findNationByName2 = ResourceLoader2.getInstance(FbApplication.getInstance()).findNationByName(playerInformationData.getNation());
            return findNationByName2 == null ? null : findNationByName2.getName();
        }
    }

    /**
     * Requires a non-null player. An image flagged as a full URL is returned unchanged. Otherwise
     * an empty image name falls back to the player id, then to the resource id. A year selects
     * buildImageUrl; no year uses the current version's base through buildDefaultImageUrl.
     */
    public static String getPlayerImageUrl(SearchPlayer searchPlayer) {
        String imageName;
        if (searchPlayer.isPlayerImageIsFullUrl()) {
            return searchPlayer.getPlayerImage();
        }
        if (searchPlayer.getPlayerImage() == null || searchPlayer.getPlayerImage().isEmpty()) {
            imageName = searchPlayer.getPlayerId() == null ? searchPlayer.getResourceId() : searchPlayer.getPlayerId();
        } else {
            imageName = searchPlayer.getPlayerImage();
        }
        if (searchPlayer.getYear() != null) {
            return buildImageUrl(imageName, searchPlayer.getYear());
        }
        return buildDefaultImageUrl(imageName);
    }

    /**
     * The primary URL is used unless it is null or empty, in which case the fallback URL is used.
     * The chosen value is placed under the current version's image base unless it already starts
     * with "http".
     */
    public static String getImageUrl(ImageSource2 imageSource2) {
        String url = (imageSource2.getUrl() == null || imageSource2.getUrl().isEmpty()) ? imageSource2.getFallbackUrl() : imageSource2.getUrl();
        return buildDefaultImageUrl(url);
    }

    /**
     * Follows the same steps as getPlayerImageUrl, with two differences. A record that reports its
     * own player images returns the stored image directly, and an empty image falls back only to
     * the player id.
     */
    public static String getRecordImageUrl(PlayerInformationData playerInformationData) {
        String imageName;
        if (playerInformationData.hasPlayerImages()) {
            return playerInformationData.getPlayerImage();
        }
        if (playerInformationData.getPlayerImage() == null || playerInformationData.getPlayerImage().isEmpty()) {
            imageName = playerInformationData.getPlayerId();
        } else {
            imageName = playerInformationData.getPlayerImage();
        }
        if (playerInformationData.getYear() != null) {
            return buildImageUrl(imageName, playerInformationData.getYear());
        }
        return buildDefaultImageUrl(imageName);
    }

    /**
     * Builds against the image base of the current version, for callers that have no year of their
     * own.
     */
    public static String buildDefaultImageUrl(String imageName) {
        return buildImageUrlWithVersion(imageName, RenvevanUrls.getVersion());
    }

    /**
     * Applies the same rules as buildImageUrl, except that the year is passed to the image base as
     * given, including null, instead of switching to the default base.
     */
    public static String buildImageUrlWithVersion(String imageName, String year) {
        if (imageName == null || imageName.length() == 0) {
            return imageName;
        }
        String playerImageVersion = PreferencesManager.getPlayerImageVersion();
        String versionSuffix = !playerImageVersion.equals("0") ? "?v=" + playerImageVersion : "";
        if (imageName.startsWith("http")) {
            return imageName + versionSuffix;
        }
        return RenvevanUrls.getPlayerImagesUrl(year) + imageName + ".png" + versionSuffix;
    }

    /**
     * Always builds from the fixed pattern with year placed in the path. No version suffix is added
     * and absolute image values are not detected.
     */
    public static String buildCdnImageUrl(SearchPlayer searchPlayer, String year) {
        String imageName;
        // The name is chosen as in getPlayerImageUrl: the stored image, else the player id, else
        // the resource id.
        if (searchPlayer.getPlayerImage() == null || searchPlayer.getPlayerImage().isEmpty()) {
            imageName = searchPlayer.getPlayerId() == null ? searchPlayer.getResourceId() : searchPlayer.getPlayerId();
        } else {
            imageName = searchPlayer.getPlayerImage();
        }
        // String.format writes a null year as the text "null" in the path.
        return String.format("https://cdn.players.example/content/fifa%s/img/players/", year) + imageName + ".png";
    }

    /**
     * Returns the first style in the year's list whose name equals the given one after both are
     * lowercased with the default locale. A null name or no match gives null.
     */
    public static PlayStyleModel findPlayStyle(String name, String year) {
        if (name == null) {
            return null;
        }
        for (PlayStyleModel playStyleModel : ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).copyPlayStyles(year)) {
            if (!(playStyleModel == null || playStyleModel.getName() == null || !playStyleModel.getName().toLowerCase().equals(name.toLowerCase()))) {
                return playStyleModel;
            }
        }
        return null;
    }

    /**
     * Input is a JSON array of names, where a "_plus" marker flags the upgraded form, and
     * malformed JSON gives an empty result. Plus styles come first, each marked plus and sorted by
     * PlayStyleComparator, followed by the plain styles, marked not plus and sorted the same way.
     * Names with no matching style are dropped. Example: ["A_plus","C","B"] gives A (plus), then B
     * and C in comparator order.
     */
    public static List<PlayStyleModel> getPlayStyleModels(String json, String year) {
        if (json == null) {
            return null;
        }
        JsonMapper jsonMapper = new JsonMapper();
        Type type = new TypeToken<List<String>>(){}.getType();
        ArrayList names = new ArrayList<>();
        try {
            names = (ArrayList) jsonMapper.fromJson(json, type);
        } catch (JsonSyntaxException unused) {
            names = new ArrayList<>();
        }
        ArrayList plusModels = new ArrayList();
        Iterator it = names.iterator();
        // The outer loop makes the first pass over the names. Once the iterator is exhausted, the
        // else branch makes the second pass and returns, which is the only way out of the loop.
        while (true) {
            String str3 = "";
            if (it.hasNext()) {
                String plusName = (String) it.next();
                if (plusName.contains("_plus")) {
                    // Every occurrence of the marker is removed before the lookup, so "A_plus" is
                    // looked up as "A".
                    PlayStyleModel plusModel = findPlayStyle(plusName.replace("_plus", str3), year);
                    if (plusModel != null) {
                        plusModel.setPlus(true);
                        plusModels.add(plusModel);
                    }
                }
            } else {
                Collections.sort(plusModels, new PlayStyleComparator());
                ArrayList plainModels = new ArrayList();
                Iterator it2 = names.iterator();
                while (it2.hasNext()) {
                    String name = (String) it2.next();
                    if (!name.contains("_plus")) {
                        PlayStyleModel model = findPlayStyle(name, year);
                        if (model != null) {
                            model.setPlus(false);
                            plainModels.add(model);
                        }
                    }
                }
                Collections.sort(plainModels, new PlayStyleComparator());
                plusModels.addAll(plainModels);
                return plusModels;
            }
        }
    }

    /**
     * Requires a non-null record. Writes only the plus names, each with "_plus" appended, as a
     * JSON array in the format getPlayStyleModels reads.
     */
    public static String serializePlaystyles(PlayerInformationData playerInformationData) {
        ArrayList playstyles = new ArrayList();
        String[] splitList = splitList(playerInformationData.getPlaystylesPlus());
        if (splitList != null) {
            int length = splitList.length;
            int i = 0;
            while (i < length) {
                playstyles.add(splitList[i] + "_plus");
                i++;
            }
        }
        return new JsonMapper().toJson(playstyles, new TypeToken<List<String>>(){}.getType());
    }

    /**
     * Requires a non-null record and writes the plain playstyle names without any marker.
     */
    public static String serializeAllPlaystyles(PlayerInformationData playerInformationData) {
        ArrayList playstyles = new ArrayList();
        String[] splitList = splitList(playerInformationData.getPlaystyles());
        if (splitList != null) {
            for (String playstyle : splitList) {
                playstyles.add(playstyle);
            }
        }
        return new JsonMapper().toJson(playstyles, new TypeToken<List<String>>(){}.getType());
    }

    /**
     * Writes the plus names with the marker first, then the plain names, which is the combined
     * form getPlayStyleModels splits back into its two sorted groups. Example: plus "u'A'" and
     * plain "u'B', u'C'" give ["A_plus","B","C"].
     */
    public static String serializeRecord(PlayerInformationData playerInformationData) {
        ArrayList playstyles = new ArrayList();
        String[] splitList = splitList(playerInformationData.getPlaystylesPlus());
        int i = 0;
        if (splitList != null) {
            for (String playstyle : splitList) {
                playstyles.add(playstyle + "_plus");
            }
        }
        String[] splitList2 = splitList(playerInformationData.getPlaystyles());
        if (splitList2 != null) {
            int length = splitList2.length;
            while (i < length) {
                playstyles.add(splitList2[i]);
                i++;
            }
        }
        return new JsonMapper().toJson(playstyles, new TypeToken<List<String>>(){}.getType());
    }

    /**
     * Matches the computed id exactly and with case. In contrast, findPlayerRecord ignores case
     * and also tries buildKey.
     */
    public static PlayerInformationData findRecordById(List<PlayerInformationData> list, String id) {
        if (!(list == null || id == null)) {
            for (PlayerInformationData playerInformationData : list) {
                if (playerInformationData.getComputedId() != null && playerInformationData.getComputedId().equals(id)) {
                    return playerInformationData;
                }
            }
        }
        return null;
    }

    /**
     * Requires a year that isValidYear accepts. Returns the first entry configured for that year
     * whose rare type equals the player's, or null.
     */
    public static PointsRareType getRareTypeInfo(SearchPlayer searchPlayer) {
        if (searchPlayer == null) {
            return null;
        }
        if (!ViewUtils3.isValidYear(searchPlayer.getYear())) {
            return null;
        }
        List<PointsRareType> builderPointsRareTypes = PreferencesManager.getBuilderPointsRareTypes(searchPlayer.getYear());
        if (builderPointsRareTypes == null) {
            return null;
        }
        for (PointsRareType pointsRareType : builderPointsRareTypes) {
            if (ViewUtils3.isEqual(searchPlayer.getRareType(), pointsRareType.getRareType())) {
                return pointsRareType;
            }
        }
        return null;
    }

    /**
     * A null list, a null id or no match gives null and logs a warning. The computed id is tried
     * first, ignoring case, and a record found that way without its own evo array receives the
     * first record's array. buildKey is tried only when no computed id matches, and records found
     * that way are returned without that array fill.
     */
    public static PlayerInformationData findPlayerRecord(List<PlayerInformationData> list, String id) {
        if (list == null || id == null) {
            if (list == null) {
                ViewUtils3.logWarning("Players list doesn't have data, list = null");
            } else {
                ViewUtils3.logWarning("Players list doesn't have data, recordId = null");
            }
        } else {
            // Read before the search so the first record's array can be shared with the matched
            // record; an empty list leaves it null.
            PriceTable priceTable = list.size() > 0 ? list.get(0).getEvoArray() : null;
            for (PlayerInformationData record : list) {
                if (record.getComputedId() != null && record.getComputedId().equalsIgnoreCase(id)) {
                    if (record.getEvoArray() == null) {
                        record.setEvoArray(priceTable);
                    }
                    return record;
                }
            }
            for (PlayerInformationData record : list) {
                if (record.buildKey() != null && record.buildKey().equalsIgnoreCase(id)) {
                    return record;
                }
            }
            ViewUtils3.logWarning("Players list doesn't have data, id = " + id);
            return null;
        }
        return null;
    }

    /**
     * With a short name given, the last matching label across all positions of that name wins.
     * Without one, the longest label wins and ties keep the earlier label. Null when nothing
     * matches.
     */
    public static String getRoleName(SearchPlayer searchPlayer, String position, String shortName) {
        String label = null;
        if (searchPlayer == null || searchPlayer.getRoles() == null) {
            return null;
        }
        for (PositionRole positionRole : searchPlayer.getRoles()) {
            if (ViewUtils3.isEqual(positionRole.getName(), position)) {
                for (PlayerRole role : positionRole.getRoles()) {
                    if (shortName != null) {
                        if (ViewUtils3.isEqual(role.getShortName(), shortName)) {
                            label = role.getLabel();
                        }
                    } else if (label == null || label.length() < role.getLabel().length()) {
                        label = role.getLabel();
                    }
                }
            }
        }
        return label;
    }

    /**
     * Serializes the result of copy() rather than the record itself, using the
     * PlayerInformationData type token; a null record gives null.
     */
    public static String serializeRecordAsJson(PlayerInformationData playerInformationData) {
        if (playerInformationData == null) {
            return null;
        }
        PlayerInformationData rebuilt = playerInformationData.copy();
        return new JsonMapper().toJson(rebuilt, new TypeToken<PlayerInformationData>() {
        }.getType());
    }

    /**
     * Strips list-literal quoting before splitting: every "u'" and "'" is removed and ", " becomes
     * ",". Example: "u'A', u'B'" becomes "A,B", then ["A","B"]. Null or empty text gives null, and
     * split drops trailing empty strings, so "A," gives ["A"].
     */
    public static String[] splitList(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        return text.replace("u'", "").replace("'", "").replace(", ", ",").split(",");
    }

    /**
     * Adds an uppercase position heading at 10sp with 8dp top padding, then one line per role
     * below it through addRoleItems. A null group or null role set adds nothing.
     */
    public static void addRoleHeader(ViewGroup viewGroup, PositionRole positionRole) {
        if (viewGroup != null && positionRole != null) {
            TextView textView = new TextView(viewGroup.getContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(FbApplication.getApp().getColorCompat(R.color.text_secondary_dark_new));
            textView.setText(positionRole.getName());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
            textView.setTypeface(ResourceLoader2.getInstance(viewGroup.getContext()).getTypeface(R.font.poppins_semibold_family));
            textView.setAllCaps(true);
            ViewUtils3.setPaddingPx(textView, 0, ViewUtils3.dpToPx(8.0f), 0, 0);
            viewGroup.addView(textView);
            addRoleItems(viewGroup, positionRole.getRoles());
        }
    }

    /**
     * Returns the distinct non-null position names in first-seen order; duplicates are found with
     * a linear contains check.
     */
    public static List<String> getRoleNames(List<PositionRole> list) {
        ArrayList names = new ArrayList();
        if (list != null) {
            for (PositionRole positionRole : list) {
                if (!(positionRole.getName() == null || names.contains(positionRole.getName()))) {
                    names.add(positionRole.getName());
                }
            }
        }
        return names;
    }

    /**
     * Clearing first makes repeated calls replace the chips instead of appending them, and a null
     * or empty list leaves the layout empty. fullName and the listener are passed to each
     * RoleView.
     */
    public static void addRoleViews(FlowLayout flowLayout, List<PlayerRole> list, boolean fullName, RoleView.OnRoleClickListener onRoleClickListener) {
        flowLayout.removeAllViews();
        if (list != null && !list.isEmpty()) {
            for (PlayerRole role : list) {
                RoleView roleView = new RoleView(flowLayout.getContext());
                roleView.setRole(role, fullName, onRoleClickListener);
                flowLayout.addView(roleView);
            }
        }
    }

    /**
     * Picks the price for the app platform: STADIA and PC share the PC fields, while PS and XB
     * have their own. A price is formatted with no decimals under Locale.US, so 15250.0 becomes
     * "15250". When the price is missing but a minimum price exists, the result is an empty
     * string, which is non-null and so blocks the generic price fallback at the end.
     */
    private static String getPlatformPrice(SearchPlayer searchPlayer) {
        String price;
        String platform = FbApplication.getApp().getPlatform();
        // Starts at a value no case assigns, so an unlisted platform reaches the null branch.
        char c = 65535;
        switch (platform) {
            case "STADIA":
                c = 0;
                break;
            case "PC":
                c = 1;
                break;
            case "PS":
                c = 2;
                break;
            case "XB":
                c = 3;
                break;
            default:
                break;
        }
        if (c == 0 || c == 1) {
            if (searchPlayer.getPcPrice() != null) {
                price = String.format(Locale.US, "%.0f", searchPlayer.getPcPrice());
            } else {
                price = searchPlayer.getPcMinPrice() != null ? "" : null;
            }
        } else if (c == 2) {
            if (searchPlayer.getPsPrice() != null) {
                price = String.format(Locale.US, "%.0f", searchPlayer.getPsPrice());
            } else {
                price = searchPlayer.getPsMinPrice() != null ? "" : null;
            }
        } else if (c != 3) {
            price = null;
        } else {
            if (searchPlayer.getXboxPrice() != null) {
                price = String.format(Locale.US, "%.0f", searchPlayer.getXboxPrice());
            } else {
                price = searchPlayer.getXboxMinPrice() != null ? "" : null;
            }
        }
        // Only a null platform price falls back to the record's generic price value, and only when
        // that object exists.
        return (price != null || searchPlayer.getPrice() == null) ? price : searchPlayer.getPrice().getValue();
    }

    /**
     * Adds one single-line, end-ellipsized label per role showing just the short name at 10sp in
     * the success colour.
     */
    public static void addRoleLabels(ViewGroup viewGroup, List<PlayerRole> list) {
        if (list != null && !list.isEmpty()) {
            for (PlayerRole role : list) {
                TextView textView = new TextView(viewGroup.getContext());
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setTextColor(FbApplication.getApp().getColorCompat(R.color.success));
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(role.getShortName());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
                textView.setTypeface(ResourceLoader2.getInstance(viewGroup.getContext()).getTypeface(R.font.poppins_regular_family));
                viewGroup.addView(textView);
            }
        }
    }

    /**
     * STADIA shares the PC trend; unlisted platforms give null.
     */
    public static String getPlatformPriceTrend(SearchPlayer searchPlayer) {
        String platform = FbApplication.getApp().getPlatform();
        switch (platform) {
            case "STADIA":
            case "PC":
                return searchPlayer.getPc_PriceTrend();
            case "PS":
                return searchPlayer.getPs_PriceTrend();
            case "XB":
                return searchPlayer.getXbox_PriceTrend();
            default:
                return null;
        }
    }

    /**
     * For each usable position it adds one heading per role name, with the position and role name
     * joined without a separator. The role-name part is recoloured by highlightText, and the
     * labels that getRolesFor returns for that name follow. Entries with a null name or with null
     * or empty roles are skipped.
     */
    public static void addRoleGroups(ViewGroup viewGroup, List<PositionRole> list, boolean z) {
        if (list != null) {
            for (PositionRole positionRole : list) {
                if (!(positionRole == null || positionRole.getName() == null || positionRole.getRoles() == null || positionRole.getRoles().isEmpty())) {
                    Iterator<String> it = positionRole.getRoleNames().iterator();
                    while (it.hasNext()) {
                        String roleName = it.next();
                        TextView textView = new TextView(viewGroup.getContext());
                        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        textView.setTextColor(FbApplication.getApp().getColorCompat(R.color.text_secondary_dark_new));
                        Locale locale = Locale.ENGLISH;
                        textView.setText(String.format(locale, "%s%s", new Object[]{positionRole.getName(), roleName}));
                        ViewUtils3.highlightText(textView, roleName, FbApplication.getApp().getColorCompat(R.color.success));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
                        textView.setTypeface(ResourceLoader2.getInstance(viewGroup.getContext()).getTypeface(R.font.poppins_semibold_family));
                        textView.setAllCaps(true);
                        ViewUtils3.setPaddingPx(textView, 0, ViewUtils3.dpToPx(8.0f), 0, 0);
                        viewGroup.addView(textView);
                        addRoleLabels(viewGroup, positionRole.getRolesFor(roleName));
                    }
                }
            }
        }
    }

    /**
     * Returns the first group whose name equals name exactly; a null list or null name gives null.
     */
    private static PositionGroup findPositionGroup(List<PositionGroup> list, String name) {
        if (!(list == null || name == null)) {
            for (PositionGroup group : list) {
                if (group.getName() != null && group.getName().equals(name)) {
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * Works like addRoleLabels, but each line shows the short name and the label separated by a
     * space, at 12sp.
     */
    public static void addRoleItems(ViewGroup viewGroup, List<PlayerRole> list) {
        if (list != null && !list.isEmpty()) {
            for (PlayerRole role : list) {
                TextView textView = new TextView(viewGroup.getContext());
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setTextColor(FbApplication.getApp().getColorCompat(R.color.success));
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(String.format(Locale.ENGLISH, "%s %s", new Object[]{role.getShortName(), role.getLabel()}));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                textView.setTypeface(ResourceLoader2.getInstance(viewGroup.getContext()).getTypeface(R.font.poppins_regular_family));
                viewGroup.addView(textView);
            }
        }
    }

    /**
     * When isStatsLanguage is false, a resource named key + "_nt" overrides the id string if it is
     * non-empty, so "stat_pace" first tries "stat_pace_nt". Otherwise the given id is used.
     */
    private static String getStatLabel(String key, int stringId, boolean isStatsLanguage) {
        if (isStatsLanguage) {
            return FbApplication.getApp().getStringById(stringId);
        }
        String stringOrNull = FbApplication.getApp().getStringOrNull(key + "_nt");
        return (stringOrNull == null || stringOrNull.length() <= 0) ? FbApplication.getApp().getStringById(stringId) : stringOrNull;
    }

    /**
     * Works like addRoleItems, except that size i is applied in pixels and the text ends with an
     * extra space.
     */
    public static void addRoleItemsSized(ViewGroup viewGroup, List<PlayerRole> list, int i) {
        if (list != null && !list.isEmpty()) {
            for (PlayerRole role : list) {
                TextView textView = new TextView(viewGroup.getContext());
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setTextColor(FbApplication.getApp().getColorCompat(R.color.success));
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(String.format(Locale.ENGLISH, "%s %s ", new Object[]{role.getShortName(), role.getLabel()}));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) i);
                textView.setTypeface(ResourceLoader2.getInstance(viewGroup.getContext()).getTypeface(R.font.poppins_regular_family));
                viewGroup.addView(textView);
            }
        }
    }

    /**
     * Builds the stats table rows, each holding the styled value (after a chemistry style) and the
     * base value. Outfield rows alternate between the two groups of a pair: pace with shooting,
     * passing with dribbling, and defending with physicality. A blank row takes the place of the
     * shorter group's missing sub-stat so the pairs stay aligned. Pace has two sub-stats against
     * shooting's six, which gives four blanks there, and defending's five against heading's four
     * adds one blank at the end.
     */
    public static List<Countable> buildStatRows(PlayerInformationData playerInformationData) {
        ArrayList rows = new ArrayList();
        if (playerInformationData == null) {
            return rows;
        }
        boolean isStatsLanguage = PreferencesManager.isStatsLanguage();
        LookupTable styledPace = playerInformationData.getStyledStatGroup("Player_Pace");
        LookupTable pace = playerInformationData.getStatGroupByName("Player_Pace");
        LookupTable styledDribbling = playerInformationData.getStyledStatGroup("Player_Dribbling");
        LookupTable dribbling = playerInformationData.getStatGroupByName("Player_Dribbling");
        LookupTable styledShooting = playerInformationData.getStyledStatGroup("Player_Shooting");
        LookupTable shooting = playerInformationData.getStatGroupByName("Player_Shooting");
        LookupTable styledDefending = playerInformationData.getStyledStatGroup("Player_Defending");
        LookupTable defending = playerInformationData.getStatGroupByName("Player_Defending");
        LookupTable styledPassing = playerInformationData.getStyledStatGroup("Player_Passing");
        LookupTable passing = playerInformationData.getStatGroupByName("Player_Passing");
        LookupTable styledHeading = playerInformationData.getStyledStatGroup("Player_Heading");
        LookupTable heading = playerInformationData.getStatGroupByName("Player_Heading");
        // Goalkeepers reuse the outfield groups under goalkeeper labels: pace as diving, shooting
        // as handling, passing as kicking, dribbling as reflexes, defending as speed and heading
        // as positioning. Acceleration and sprint speed are read from the defending group. The
        // position check ignores case.
        if ("GK".equalsIgnoreCase(playerInformationData.getPlayerPosition())) {
            rows.add(new MainStatsListItem(getStatLabel("stat_diving", R.string.stat_diving_nt, isStatsLanguage), getStyledValue(styledPace), getStyledValue(pace), false));
            rows.add(new MainStatsListItem(getStatLabel("stat_handling", R.string.stat_handling_nt, isStatsLanguage), getStyledValue(styledShooting), getStyledValue(shooting), false));
            rows.add(new MainStatsListItem(getStatLabel("stat_kicking", R.string.stat_kicking, isStatsLanguage), getStyledValue(styledPassing), getStyledValue(passing), false));
            rows.add(new MainStatsListItem(getStatLabel("stat_reflexes", R.string.stat_reflexes, isStatsLanguage), getStyledValue(styledDribbling), getStyledValue(dribbling), false));
            rows.add(new MainStatsListItem(getStatLabel("stat_speed", R.string.stat_speed, isStatsLanguage), getStyledValue(styledDefending), getStyledValue(defending), false));
            rows.add(new MainStatsListItem(getStatLabel("stat_positioning", R.string.stat_positioning, isStatsLanguage), getStyledValue(styledHeading), getStyledValue(heading), false));
            rows.add(new RegularStatsListItem(getStatLabel("stat_acceleration", R.string.stat_acceleration, isStatsLanguage), getStatByName(styledDefending, "Acceleration"), getStatByName(defending, "Acceleration")));
            rows.add(createBlankRow());
            rows.add(new RegularStatsListItem(getStatLabel("stat_sprint_speed", R.string.stat_sprint_speed, isStatsLanguage), getStatByName(styledDefending, "Sprintspeed"), getStatByName(defending, "Sprintspeed")));
            return rows;
        }
        rows.add(new MainStatsListItem(getStatLabel("stat_pace", R.string.stat_pace, isStatsLanguage), getStyledValue(styledPace), getStyledValue(pace), false));
        rows.add(new MainStatsListItem(getStatLabel("stat_shooting", R.string.stat_shooting, isStatsLanguage), getStyledValue(styledShooting), getStyledValue(shooting), false));
        rows.add(new RegularStatsListItem(getStatLabel("stat_acceleration", R.string.stat_acceleration, isStatsLanguage), getStatByName(styledPace, "Acceleration"), getStatByName(pace, "Acceleration")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_positioning", R.string.stat_positioning, isStatsLanguage), getStatByName(styledShooting, "Positioning"), getStatByName(shooting, "Positioning")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_sprint_speed", R.string.stat_sprint_speed, isStatsLanguage), getStatByName(styledPace, "Sprintspeed"), getStatByName(pace, "Sprintspeed")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_finishing", R.string.stat_finishing, isStatsLanguage), getStatByName(styledShooting, "Finishing"), getStatByName(shooting, "Finishing")));
        rows.add(createBlankRow());
        rows.add(new RegularStatsListItem(getStatLabel("stat_shot_power", R.string.stat_shot_power, isStatsLanguage), getStatByName(styledShooting, "Shotpower"), getStatByName(shooting, "Shotpower")));
        rows.add(createBlankRow());
        rows.add(new RegularStatsListItem(getStatLabel("stat_long_shots", R.string.stat_long_shots, isStatsLanguage), getStatByName(styledShooting, "Longshotsaccuracy"), getStatByName(shooting, "Longshotsaccuracy")));
        rows.add(createBlankRow());
        rows.add(new RegularStatsListItem(getStatLabel("stat_volleys", R.string.stat_volleys, isStatsLanguage), getStatByName(styledShooting, "Volleys"), getStatByName(shooting, "Volleys")));
        rows.add(createBlankRow());
        rows.add(new RegularStatsListItem(getStatLabel("stat_penalties", R.string.stat_penalties, isStatsLanguage), getStatByName(styledShooting, "Penalties"), getStatByName(shooting, "Penalties")));
        rows.add(new MainStatsListItem(getStatLabel("stat_passing", R.string.stat_passing, isStatsLanguage), getStyledValue(styledPassing), getStyledValue(passing), true));
        rows.add(new MainStatsListItem(getStatLabel("stat_dribbling", R.string.stat_dribbling, isStatsLanguage), getStyledValue(styledDribbling), getStyledValue(dribbling), true));
        rows.add(new RegularStatsListItem(getStatLabel("stat_vision", R.string.stat_vision, isStatsLanguage), getStatByName(styledPassing, "Vision"), getStatByName(passing, "Vision")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_agility", R.string.stat_agility, isStatsLanguage), getStatByName(styledDribbling, "Agility"), getStatByName(dribbling, "Agility")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_crossing", R.string.stat_crossing, isStatsLanguage), getStatByName(styledPassing, "Crossing"), getStatByName(passing, "Crossing")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_balance", R.string.stat_balance, isStatsLanguage), getStatByName(styledDribbling, "Balance"), getStatByName(dribbling, "Balance")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_fk_accuracy", R.string.stat_fk_accuracy, isStatsLanguage), getStatByName(styledPassing, "Freekickaccuracy"), getStatByName(passing, "Freekickaccuracy")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_reactions", R.string.stat_reactions, isStatsLanguage), getStatByName(styledDribbling, "Reactions"), getStatByName(dribbling, "Reactions")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_short_passing", R.string.stat_short_passing, isStatsLanguage), getStatByName(styledPassing, "Shortpassing"), getStatByName(passing, "Shortpassing")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_ball_control", R.string.stat_ball_control, isStatsLanguage), getStatByName(styledDribbling, "Ballcontrol"), getStatByName(dribbling, "Ballcontrol")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_long_passing", R.string.stat_long_passing, isStatsLanguage), getStatByName(styledPassing, "Longpassing"), getStatByName(passing, "Longpassing")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_dribbling", R.string.stat_dribbling, isStatsLanguage), getStatByName(styledDribbling, "Dribbling"), getStatByName(dribbling, "Dribbling")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_curve", R.string.stat_curve, isStatsLanguage), getStatByName(styledPassing, "Curve"), getStatByName(passing, "Curve")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_composure", R.string.stat_composure, isStatsLanguage), getStatByName(styledDribbling, "Composure"), getStatByName(dribbling, "Composure")));
        rows.add(new MainStatsListItem(getStatLabel("stat_defending", R.string.stat_defending, isStatsLanguage), getStyledValue(styledDefending), getStyledValue(defending), true));
        rows.add(new MainStatsListItem(getStatLabel("stat_physicality", R.string.stat_physicality, isStatsLanguage), getStyledValue(styledHeading), getStyledValue(heading), true));
        rows.add(new RegularStatsListItem(getStatLabel("stat_interceptions", R.string.stat_interceptions, isStatsLanguage), getStatByName(styledDefending, "Interceptions"), getStatByName(defending, "Interceptions")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_jumping", R.string.stat_jumping, isStatsLanguage), getStatByName(styledHeading, "Jumping"), getStatByName(heading, "Jumping")));
        // Heading accuracy is read from the defending group, not the heading group.
        rows.add(new RegularStatsListItem(getStatLabel("stat_heading_accuracy", R.string.stat_heading_accuracy, isStatsLanguage), getStatByName(styledDefending, "Headingaccuracy"), getStatByName(defending, "Headingaccuracy")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_stamina", R.string.stat_stamina, isStatsLanguage), getStatByName(styledHeading, "Stamina"), getStatByName(heading, "Stamina")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_marking", R.string.stat_marking, isStatsLanguage), getStatByName(styledDefending, "Marking"), getStatByName(defending, "Marking")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_strength", R.string.stat_strength, isStatsLanguage), getStatByName(styledHeading, "Strength"), getStatByName(heading, "Strength")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_standing_tackle", R.string.stat_standing_tackle, isStatsLanguage), getStatByName(styledDefending, "Standingtackle"), getStatByName(defending, "Standingtackle")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_aggression", R.string.stat_aggression, isStatsLanguage), getStatByName(styledHeading, "Aggression"), getStatByName(heading, "Aggression")));
        rows.add(new RegularStatsListItem(getStatLabel("stat_sliding_tackle", R.string.stat_sliding_tackle, isStatsLanguage), getStatByName(styledDefending, "Slidingtackle"), getStatByName(defending, "Slidingtackle")));
        rows.add(createBlankRow());
        return rows;
    }

    /**
     * Builds a row with no label and no values, used in buildStatRows as a spacer.
     */
    private static Countable createBlankRow() {
        return new RegularStatsListItem(null, null, null);
    }

    /**
     * A missing group gives null, so the row shows no styled value. A group whose overall is null
     * gives MainStatsListItem.ZERO instead.
     */
    private static Integer getStyledValue(LookupTable lookupTable) {
        return lookupTable == null ? null : defaultStat(lookupTable.getDefaultValue());
    }

    /**
     * Searches the sub-stat maps of all groups, ignoring case, and returns the first hit. HashMap
     * iteration order decides which value wins when two groups hold the same key. A null key or no
     * hit counts as 0, so a missing stat adds nothing to a position score.
     */
    private static Integer findStatValue(HashMap<String, LookupTable> map, String key) {
        Map<String, Integer> values;
        if (key == null) {
            return 0;
        }
        for (Map.Entry<String, LookupTable> value : map.entrySet()) {
            if (!(value.getValue() == null || (values = value.getValue().getValues()) == null)) {
                Iterator<Map.Entry<String, Integer>> it = values.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Map.Entry<String, Integer> stat = it.next();
                    if (key.equalsIgnoreCase(stat.getKey())) {
                        return stat.getValue();
                    }
                }
            }
        }
        return 0;
    }

    private static Integer defaultStat(Integer value) {
        return value == null ? MainStatsListItem.ZERO : value;
    }

    /**
     * Returns the first character as a one-character string; null or empty text gives null.
     */
    public static String firstChar(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        return text.substring(0, 1);
    }

    /**
     * Copies search-result fields into a new detail record; a null player or null id gives null.
     * The id check reads getId, while the record's id is set from getBaseId.
     */
    public static PlayerInformationData buildPlayerRecord(SearchPlayer searchPlayer) {
        if (searchPlayer == null || searchPlayer.getId() == null) {
            return null;
        }
        PlayerInformationData playerInformationData = new PlayerInformationData();
        playerInformationData.setId(searchPlayer.getBaseId());
        playerInformationData.setEid(searchPlayer.getEid());
        playerInformationData.setEvoPathId(searchPlayer.getEvoPathId());
        playerInformationData.setPlayerId(searchPlayer.getPlayerId());
        playerInformationData.setClub(searchPlayer.getClub());
        playerInformationData.setLeague(searchPlayer.getLeague());
        playerInformationData.setNation(searchPlayer.getNation());
        playerInformationData.setRareType(searchPlayer.getRareType());
        playerInformationData.setPlayerRating(searchPlayer.getRating());
        playerInformationData.setPlayerPosition(searchPlayer.getPosition());
        playerInformationData.setCommonName(searchPlayer.getCommonName());
        playerInformationData.setPlayerName(searchPlayer.getPlayerName());
        // getPlayerImageSbc is used only when getPlayerImage is null and the SBC image is not.
        if (searchPlayer.getPlayerImageSbc() == null || searchPlayer.getPlayerImage() != null) {
            playerInformationData.setPlayerImage(searchPlayer.getPlayerImage());
        } else {
            playerInformationData.setPlayerImage(searchPlayer.getPlayerImageSbc());
        }
        playerInformationData.setPlayerFoot(searchPlayer.getPlayerFoot());
        // Skills and weak foot fall back to their Home variants when null; buildSavedRecord copies
        // them without that fallback.
        if (searchPlayer.getSkills() != null) {
            playerInformationData.setSkills(searchPlayer.getSkills());
        } else {
            playerInformationData.setSkills(searchPlayer.getSkillsHome());
        }
        if (searchPlayer.getWeakFoot() != null) {
            playerInformationData.setWeakFoot(searchPlayer.getWeakFoot());
        } else {
            playerInformationData.setWeakFoot(searchPlayer.getWeakFootHome());
        }
        playerInformationData.setAttWorkrate(searchPlayer.getAttackWorkrate());
        playerInformationData.setDefWorkrate(searchPlayer.getDefensiveWorkrate());
        playerInformationData.setResourceId(searchPlayer.getResourceId());
        playerInformationData.setLoyalty(searchPlayer.isLoyalty());
        playerInformationData.setChampion(searchPlayer.isChampion());
        playerInformationData.setPlayerPace(searchPlayer.getPace());
        playerInformationData.setPlayerShooting(searchPlayer.getShooting());
        playerInformationData.setPassing(searchPlayer.getPassing());
        playerInformationData.setPlayerDribbling(searchPlayer.getDribbling());
        playerInformationData.setPlayerDefending(searchPlayer.getDefending());
        playerInformationData.setPlayerHeading(searchPlayer.getHeading());
        playerInformationData.setYear(searchPlayer.getYear());
        playerInformationData.setCustomRating(searchPlayer.getCustomRating());
        playerInformationData.setCustomRareType(searchPlayer.getCustomRareType());
        playerInformationData.setCustomYear(searchPlayer.getCustomYear());
        playerInformationData.setStatsCache(searchPlayer.getOriginalStatsArray());
        playerInformationData.setStyledRpp(searchPlayer.getStyledRpp());
        playerInformationData.setRppInt(searchPlayer.getRppInt());
        playerInformationData.setPlayerPosition2(searchPlayer.getPlayerPosition2());
        playerInformationData.setPlayerPosition3(searchPlayer.getPlayerPosition3());
        playerInformationData.setPlayerPosition4(searchPlayer.getPlayerPosition4());
        // May store null when no platform price is known; buildSavedRecord stores "0" in that
        // case.
        playerInformationData.setLcPrice(getPlatformPrice(searchPlayer));
        playerInformationData.setFOwner(searchPlayer.isFOwner());
        playerInformationData.setPlaystyles(searchPlayer.getPlaystyles());
        playerInformationData.setPlaystylesPlus(searchPlayer.getPlaystylesPlus());
        playerInformationData.setSpecialImage(searchPlayer.getSpecialImage());
        playerInformationData.setEvolutionStats(searchPlayer.getEvolutionStatsUpgrade());
        playerInformationData.setPlayStyle1(searchPlayer.getPlayStyle1());
        playerInformationData.setPlayStyle2(searchPlayer.getPlayStyle2());
        playerInformationData.setPlayStyle3(searchPlayer.getPlayStyle3());
        playerInformationData.setPlayStyle4(searchPlayer.getPlayStyle4());
        playerInformationData.setPlayStyle5(searchPlayer.getPlayStyle5());
        playerInformationData.setAlternativePositionsText(searchPlayer.getAlternativePositions());
        playerInformationData.setPcPriceTrend(searchPlayer.getPc_PriceTrend());
        playerInformationData.setPsPriceTrend(searchPlayer.getPs_PriceTrend());
        playerInformationData.setXboxPriceTrend(searchPlayer.getXbox_PriceTrend());
        playerInformationData.setPlayerWeight(searchPlayer.getPlayer_Weight());
        playerInformationData.setPlayerHeight(searchPlayer.getPlayerHeight());
        playerInformationData.setTotalIGS(searchPlayer.getTotalIGS());
        playerInformationData.setRolesPerPosition(searchPlayer.getRoles());
        playerInformationData.setHasSpecialImage(searchPlayer.isHasSpecialImage());
        playerInformationData.setNormalPlayerImage(searchPlayer.getNormalPlayerImage());
        playerInformationData.setSpecialPlayerImage(searchPlayer.getSpecialPlayerImage());
        playerInformationData.setCardImage(searchPlayer.getCardImage());
        playerInformationData.setCountryName(searchPlayer.getNationName());
        playerInformationData.setShowEvoIndicator(searchPlayer.isEvoIcon());
        playerInformationData.setAlternativePositions(searchPlayer.getAlternativePositionsList());
        playerInformationData.setRenvevanRatings(searchPlayer.getRenvevanRatings());
        playerInformationData.setSmallCardImage(searchPlayer.getSmallCardImage());
        playerInformationData.setLargeCardImage(searchPlayer.getLargeCardImage());
        playerInformationData.setClubImage(searchPlayer.getClubImage());
        playerInformationData.setLeagueImage(searchPlayer.getLeagueImage());
        playerInformationData.setNationImage(searchPlayer.getNationImage());
        playerInformationData.setSignature(searchPlayer.isSignature());
        return playerInformationData;
    }

    /**
     * Looks in the chem style data first and then in the chem style list, matching names without
     * regard to case. A null name or no match gives null.
     */
    public static ChemStyle findCardById(String name) {
        if (name == null) {
            return null;
        }
        ArrayList<ChemStyle> chemStyleData = ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyleData();
        if (chemStyleData != null) {
            Iterator<ChemStyle> it = chemStyleData.iterator();
            while (it.hasNext()) {
                ChemStyle style = it.next();
                if (style.getName().equalsIgnoreCase(name)) {
                    return style;
                }
            }
        }
        ArrayList<ChemStyle> chemStyles = ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyles();
        if (chemStyles != null) {
            Iterator<ChemStyle> it2 = chemStyles.iterator();
            while (it2.hasNext()) {
                ChemStyle style = it2.next();
                if (style.getName().equalsIgnoreCase(name)) {
                    return style;
                }
            }
        }
        return null;
    }

    /**
     * Builds a reduced record for saving. Unlike buildPlayerRecord, it requires a non-null player,
     * has no Home fallbacks and stores "0" for a missing price. It leaves out the five playstyle
     * slots, price trends, weight, height and IGS.
     */
    public static PlayerInformationData buildSavedRecord(SearchPlayer searchPlayer) {
        if (searchPlayer.getId() == null) {
            return null;
        }
        PlayerInformationData playerInformationData = new PlayerInformationData();
        playerInformationData.setId(searchPlayer.getBaseId());
        playerInformationData.setEid(searchPlayer.getEid());
        playerInformationData.setEvoPathId(searchPlayer.getEvoPathId());
        playerInformationData.setPlayerId(searchPlayer.getPlayerId());
        playerInformationData.setClub(searchPlayer.getClub());
        playerInformationData.setLeague(searchPlayer.getLeague());
        playerInformationData.setNation(searchPlayer.getNation());
        playerInformationData.setRareType(searchPlayer.getRareType());
        playerInformationData.setPlayerRating(searchPlayer.getRating());
        playerInformationData.setPlayerPosition(searchPlayer.getPosition());
        playerInformationData.setCommonName(searchPlayer.getCommonName());
        playerInformationData.setPlayerName(searchPlayer.getPlayerName());
        if (searchPlayer.getPlayerImageSbc() == null || searchPlayer.getPlayerImage() != null) {
            playerInformationData.setPlayerImage(searchPlayer.getPlayerImage());
        } else {
            playerInformationData.setPlayerImage(searchPlayer.getPlayerImageSbc());
        }
        playerInformationData.setSkills(searchPlayer.getSkills());
        playerInformationData.setWeakFoot(searchPlayer.getWeakFoot());
        playerInformationData.setAttWorkrate(searchPlayer.getAttackWorkrate());
        playerInformationData.setDefWorkrate(searchPlayer.getDefensiveWorkrate());
        playerInformationData.setResourceId(searchPlayer.getResourceId());
        playerInformationData.setLoyalty(searchPlayer.isLoyalty());
        playerInformationData.setChampion(searchPlayer.isChampion());
        playerInformationData.setPlayerPace(searchPlayer.getPace());
        playerInformationData.setPlayerShooting(searchPlayer.getShooting());
        playerInformationData.setPassing(searchPlayer.getPassing());
        playerInformationData.setPlayerDribbling(searchPlayer.getDribbling());
        playerInformationData.setPlayerDefending(searchPlayer.getDefending());
        playerInformationData.setPlayerHeading(searchPlayer.getHeading());
        playerInformationData.setYear(searchPlayer.getYear());
        playerInformationData.setCustomRating(searchPlayer.getCustomRating());
        playerInformationData.setCustomRareType(searchPlayer.getCustomRareType());
        playerInformationData.setCustomYear(searchPlayer.getCustomYear());
        playerInformationData.setStatsCache(searchPlayer.getOriginalStatsArray());
        playerInformationData.setStyledRpp(searchPlayer.getStyledRpp());
        playerInformationData.setRppInt(searchPlayer.getRppInt());
        playerInformationData.setPlayerPosition2(searchPlayer.getPlayerPosition2());
        playerInformationData.setPlayerPosition3(searchPlayer.getPlayerPosition3());
        playerInformationData.setPlayerPosition4(searchPlayer.getPlayerPosition4());
        String platformPrice = getPlatformPrice(searchPlayer);
        if (platformPrice == null) {
            platformPrice = "0";
        }
        playerInformationData.setLcPrice(platformPrice);
        playerInformationData.setFOwner(searchPlayer.isFOwner());
        playerInformationData.setPlaystyles(searchPlayer.getPlaystyles());
        playerInformationData.setPlaystylesPlus(searchPlayer.getPlaystylesPlus());
        playerInformationData.setSpecialImage(searchPlayer.getSpecialImage());
        playerInformationData.setEvolutionStats(searchPlayer.getEvolutionStatsUpgrade());
        playerInformationData.setAlternativePositionsText(searchPlayer.getAlternativePositions());
        playerInformationData.setRolesPerPosition(searchPlayer.getRoles());
        playerInformationData.setCountryName(searchPlayer.getNationName());
        playerInformationData.setHasSpecialImage(searchPlayer.isHasSpecialImage());
        playerInformationData.setNormalPlayerImage(searchPlayer.getNormalPlayerImage());
        playerInformationData.setSpecialPlayerImage(searchPlayer.getSpecialPlayerImage());
        playerInformationData.setCardImage(searchPlayer.getCardImage());
        playerInformationData.setShowEvoIndicator(searchPlayer.isEvoIcon());
        playerInformationData.setAlternativePositions(searchPlayer.getAlternativePositionsList());
        playerInformationData.setRenvevanRatings(searchPlayer.getRenvevanRatings());
        playerInformationData.setSmallCardImage(searchPlayer.getSmallCardImage());
        playerInformationData.setLargeCardImage(searchPlayer.getLargeCardImage());
        playerInformationData.setClubImage(searchPlayer.getClubImage());
        playerInformationData.setLeagueImage(searchPlayer.getLeagueImage());
        playerInformationData.setNationImage(searchPlayer.getNationImage());
        playerInformationData.setSignature(searchPlayer.isSignature());
        return playerInformationData;
    }

    /**
     * Returns the child rating minus the rating of the first root with equal position and role,
     * both read through unboxFloat; no such root gives null. Example: a child at 84.0 against a
     * root at 81.5 gives 2.5.
     */
    private static Float computeLinkDifference(ArrayList<PathStat> list, String position, String roleId, Float rating) {
        if (list == null) {
            return null;
        }
        Iterator<PathStat> it = list.iterator();
        while (it.hasNext()) {
            PathStat root = it.next();
            if (ViewUtils3.isEqual(root.getPosition(), position) && ViewUtils3.isEqual(root.getRoleId(), roleId)) {
                return Float.valueOf(ViewUtils3.unboxFloat(rating) - ViewUtils3.unboxFloat(root.getRating()));
            }
        }
        return null;
    }

    /**
     * Reads a sub-stat by name through LookupTable.get; a missing group gives null, so the row
     * shows no value.
     */
    private static Integer getStatByName(LookupTable lookupTable, String name) {
        if (lookupTable == null) {
            return null;
        }
        return lookupTable.get(name);
    }

    /**
     * Versions "23" and "24" use lookup tables. Any other version multiplies the two values, so
     * style value 3 at chemistry 2 gives 6. A null version gives 0, which removes the style bonus.
     */
    private static int scaleByVersion(int styleValue, int chemistry, String version) {
        if (version == null) {
            return 0;
        }
        if (version.equals("23")) {
            return scaleValue23(styleValue, chemistry);
        }
        if (version.equals("24")) {
            return scaleValue24(styleValue, chemistry);
        }
        return chemistry * styleValue;
    }

    private static int roundToInt(float value) {
        return Math.round(value);
    }

    /**
     * chemistry is player chemistry 1..3. Level 1 keeps styleValue. Level 2 maps 1, 2 and 3
     * to 2, 4 and 8, and level 3 maps them to 4, 8 and 15. Values outside 1..3 pass through
     * unchanged at levels 2 and 3. Any other level, including 0, gives 0.
     */
    private static int scaleValue23(int styleValue, int chemistry) {
        if (chemistry == 1) {
            return styleValue;
        }
        if (chemistry == 2) {
            if (styleValue == 1) {
                return 2;
            }
            if (styleValue == 2) {
                return 4;
            }
            return styleValue == 3 ? 8 : styleValue;
        } else if (chemistry != 3) {
            return 0;
        } else {
            if (styleValue == 1) {
                return 4;
            }
            if (styleValue == 2) {
                return 8;
            }
            return styleValue == 3 ? 15 : styleValue;
        }
    }

    /**
     * All five slots are cleared first so a shorter list leaves no stale styles, and entries past
     * the fifth are ignored. A null list leaves the player untouched.
     */
    public static void setPlayStyles(SearchPlayer searchPlayer, List<String> list) {
        if (searchPlayer != null && list != null) {
            searchPlayer.setPlayStyle1(null);
            searchPlayer.setPlayStyle2(null);
            searchPlayer.setPlayStyle3(null);
            searchPlayer.setPlayStyle4(null);
            searchPlayer.setPlayStyle5(null);
            if (list.size() > 0) {
                searchPlayer.setPlayStyle1(list.get(0));
            }
            if (list.size() > 1) {
                searchPlayer.setPlayStyle2(list.get(1));
            }
            if (list.size() > 2) {
                searchPlayer.setPlayStyle3(list.get(2));
            }
            if (list.size() > 3) {
                searchPlayer.setPlayStyle4(list.get(3));
            }
            if (list.size() > 4) {
                searchPlayer.setPlayStyle5(list.get(4));
            }
        }
    }

    /**
     * Uses the same table as scaleValue23, except that style value 3 at chemistry 3 gives 12
     * instead of 15.
     */
    private static int scaleValue24(int styleValue, int chemistry) {
        if (chemistry == 1) {
            return styleValue;
        }
        if (chemistry == 2) {
            if (styleValue == 1) {
                return 2;
            }
            if (styleValue == 2) {
                return 4;
            }
            return styleValue == 3 ? 8 : styleValue;
        } else if (chemistry != 3) {
            return 0;
        } else {
            if (styleValue == 1) {
                return 4;
            }
            if (styleValue == 2) {
                return 8;
            }
            return styleValue == 3 ? 12 : styleValue;
        }
    }

    /**
     * Computes goalkeeper boosts for new-year records, scaled by player chemistry through
     * scaleByVersion. Missing style or factor tables give null. Result groups are keyed in lower
     * case.
     */
    private static HashMap<String, LookupTable> computeCardBoosts(String styleName, int playerChemistry, HashMap<String, LookupTable> map, String year) {
        ResourceLoader2 instance = ResourceLoader2.getInstance(FbApplication.getInstance());
        Map<String, Integer> multByStyle = instance.getMultByStyle(styleName, year);
        Map<String, Float> statFactorsByKey = instance.getStatFactorsByKey(year);
        if (multByStyle == null || statFactorsByKey == null) {
            return null;
        }
        HashMap<String, LookupTable> boosts = new HashMap<>();
        for (Map.Entry<String, LookupTable> group : map.entrySet()) {
            // the defending group is rebuilt from its sub-stats, the other groups use a single mapped stat
            if (group.getKey().equalsIgnoreCase("Player_Defending")) {
                HashMap<String, Integer> subStats = new HashMap<>();
                float weightedSum = 0.0f;
                for (Map.Entry<String, Integer> stat : group.getValue().getValues().entrySet()) {
                    Integer styleValue = multByStyle.get(stat.getKey().toLowerCase());
                    if (styleValue == null) {
                        styleValue = 0;
                    }
                    int scaleByVersion = scaleByVersion(styleValue, playerChemistry, year);
                    int intValue = stat.getValue().intValue() + scaleByVersion;
                    subStats.put(stat.getKey().toLowerCase(), clampRating(intValue));
                    Float factor = statFactorsByKey.get(stat.getKey().toLowerCase());
                    if (factor == null) {
                        factor = 0.0f;
                    }
                    // The weighted sum uses the clamped, boosted sub-stat. Example under "23" at
                    // chemistry 2: sub-stats 70 and 80 with style values 2 and 0 become 74 and 80,
                    // and with factors of 0.5 each the sum is 77.
                    weightedSum += clampRatingFloat(stat.getValue().intValue() + scaleByVersion) * factor;
                }
                // The gain over the base overall is floored at 0, so with a base of 75 a sum of 77
                // gives 77, while a sum of 73 keeps 75.
                int roundToInt = roundToInt(weightedSum) - group.getValue().getDefaultValue().intValue();
                if (roundToInt < 0) {
                    roundToInt = 0;
                }
                int clampRating = clampRating(group.getValue().getDefaultValue().intValue() + roundToInt);
                boosts.put(group.getKey().toLowerCase(), new LookupTable(subStats, clampRating));
            } else {
                Integer styleValue = multByStyle.get(mapStatKey(group.getKey()));
                if (styleValue == null) {
                    styleValue = 0;
                }
                Float factor = statFactorsByKey.get(mapStatKey(group.getKey()));
                if (factor == null) {
                    factor = 0.0f;
                }
                int scaleByVersion2 = scaleByVersion(styleValue, playerChemistry, year);
                // Each of the other groups holds one value: the boosted base clamped to 1..99,
                // times its factor, bounded to 0..99 and rounded. Base 80 with style value 3 at
                // chemistry 3 under "24" gives 92, and factor 1.0 keeps 92; a missing factor makes
                // the group 0.
                float clampRatingFloat = clampRatingFloat(group.getValue().getDefaultValue().intValue() + scaleByVersion2) * factor;
                if (clampRatingFloat < 0.0f) {
                    clampRatingFloat = 0.0f;
                } else if (clampRatingFloat > 99.0f) {
                    clampRatingFloat = 99.0f;
                }
                // These groups keep no sub-stat map, only the overall.
                boosts.put(group.getKey().toLowerCase(), new LookupTable((HashMap) null, Math.round(clampRatingFloat)));
            }
        }
        return boosts;
    }

    /**
     * All roots, sorted and capped at limit.
     */
    public static List<PathStat> getUnlinkedTop(List<PathStat> list, int limit) {
        ArrayList roots = new ArrayList();
        if (list == null) {
            return roots;
        }
        for (PathStat pathStat : list) {
            if (pathStat.getParentId() == null) {
                roots.add(pathStat);
            }
        }
        roots.sort(new LinkComparator());
        // limit must not be negative, because subList rejects a negative end index.
        return roots.subList(0, Math.min(limit, roots.size()));
    }

    /**
     * Computes goalkeeper boosts for older records, weighted by computeRatingWeight from both
     * chemistry values. A missing style table gives null; the factor table is used without a null
     * check.
     */
    private static HashMap<String, LookupTable> computeDefaultBoosts(String styleName, int squadChemistry, int playerChemistry, HashMap<String, LookupTable> map) {
        float computeRatingWeight = computeRatingWeight(squadChemistry, playerChemistry);
        ResourceLoader2 instance = ResourceLoader2.getInstance(FbApplication.getInstance());
        Map<String, Integer> gkChemStyleVal = instance.getGkChemStyleVal(styleName);
        if (gkChemStyleVal == null) {
            return null;
        }
        Map<String, Float> chemStyleStatFactors = instance.getChemStyleStatFactors();
        HashMap<String, LookupTable> boosts = new HashMap<>();
        for (Map.Entry<String, LookupTable> group : map.entrySet()) {
            if (group.getKey().equalsIgnoreCase("Player_Defending")) {
                HashMap<String, Integer> subStats = new HashMap<>();
                float weightedSum = 0.0f;
                for (Map.Entry<String, Integer> stat : group.getValue().getValues().entrySet()) {
                    Integer styleValue = gkChemStyleVal.get(stat.getKey().toLowerCase());
                    if (styleValue == null) {
                        styleValue = 0;
                    }
                    // A positive weight scales the style value, so style value 4 at weight 1.0
                    // adds 4. A zero or negative weight ignores the style and applies 25 × weight,
                    // so -0.385 gives -9.625.
                    float boost = computeRatingWeight > 0.0f ? styleValue.intValue() * computeRatingWeight : computeRatingWeight * 25.0f;
                    // The sub-stat adds the rounded boost, so 80 with -9.625 gives 70, while the
                    // weighted sum below uses the unrounded 70.375.
                    int intValue = stat.getValue().intValue() + roundToInt(boost);
                    subStats.put(stat.getKey().toLowerCase(), clampRating(intValue));
                    Float factor = chemStyleStatFactors.get(stat.getKey().toLowerCase());
                    if (factor == null) {
                        factor = 0.0f;
                    }
                    weightedSum += clampRatingFloat(stat.getValue().intValue() + boost) * factor;
                }
                int roundToInt2 = roundToInt(weightedSum) - group.getValue().getDefaultValue().intValue();
                // The gain floor applies only for a non-negative weight, so low chemistry can pull
                // the overall below its base.
                if (computeRatingWeight >= 0.0f && roundToInt2 < 0) {
                    roundToInt2 = 0;
                }
                int clampRating = clampRating(group.getValue().getDefaultValue().intValue() + roundToInt2);
                boosts.put(group.getKey().toLowerCase(), new LookupTable(subStats, clampRating));
            } else {
                Integer styleValue = gkChemStyleVal.get(mapStatKey(group.getKey()));
                if (styleValue == null) {
                    styleValue = 0;
                }
                float boost2 = computeRatingWeight > 0.0f ? styleValue.intValue() * computeRatingWeight : computeRatingWeight * 25.0f;
                Float factor = chemStyleStatFactors.get(mapStatKey(group.getKey()));
                if (factor == null) {
                    factor = 0.0f;
                }
                float clampRatingFloat = clampRatingFloat(group.getValue().getDefaultValue().intValue() + boost2) * factor;
                if (clampRatingFloat < 0.0f) {
                    clampRatingFloat = 0.0f;
                } else if (clampRatingFloat > 99.0f) {
                    clampRatingFloat = 99.0f;
                }
                boosts.put(group.getKey().toLowerCase(), new LookupTable((HashMap) null, Math.round(clampRatingFloat)));
            }
        }
        return boosts;
    }

    public static boolean isSpecialCard(SearchPlayer searchPlayer) {
        return false;
    }

    /**
     * When the CDN base is present, the text after it must contain "/img/players/". The segment
     * before that marker is parsed as a number: a value below 19 gives false, and a non-numeric
     * segment skips this test. The file name after the marker, without ".png", must start with
     * "p". Example: base + "24/img/players/p12.png" gives true. URLs without the base go to
     * isPlayerImagePath.
     */
    public static boolean isPlayerCardUrl(String url) {
        if (url != null && url.length() != 0) {
            if (!url.contains(RenvevanUrls.cdnBaseUrl)) {
                return isPlayerImagePath(url);
            }
            // The index points just past the base, so the remainder starts at the numeric segment.
            int indexOf2 = url.indexOf(RenvevanUrls.cdnBaseUrl) + RenvevanUrls.cdnBaseUrl.length();
            String substring = url.substring(indexOf2);
            if (!substring.contains("/img/players/")) {
                return false;
            }
            String substring2 = substring.substring(0, substring.indexOf("/img/players/"));
            try {
                if (Integer.parseInt(substring2) < 19) {
                    return false;
                }
            } catch (NumberFormatException unused) {
                // no numeric year in the path, decide by the file name only
            }
            return substring.substring(substring.indexOf("/img/players/") + "/img/players/".length()).replace(".png", "").startsWith("p");
        }
        return false;
    }

    /**
     * Takes the first slash-separated segment containing ".png" as the file name and checks that
     * it starts with "p", the prefix prefixImageId gives special images. Example: "a/b/p55.png"
     * gives true and "a/55.png" gives false.
     */
    public static boolean isPlayerImagePath(String path) {
        if (path == null || !path.contains(".png")) {
            return false;
        }
        String[] split = path.split("/");
        int length = split.length;
        String fileName = null;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            String segment = split[i];
            if (segment.contains(".png")) {
                fileName = segment;
                break;
            }
            i++;
        }
        if (fileName == null) {
            return false;
        }
        return fileName.startsWith("p");
    }

    /**
     * Computes outfield boosts for new-year records: each group that has sub-stats is rebuilt from
     * them, using style values scaled by scaleByVersion. A null map or style name, or missing
     * style or factor tables, gives null. Goalkeepers go to computeCardBoosts.
     */
    public static HashMap<String, LookupTable> computeSpecialBoosts(String styleName, int squadChemistry, int playerChemistry, HashMap<String, LookupTable> map, boolean goalkeeper, String year) {
        if (map == null || styleName == null) {
            return null;
        }
        if (goalkeeper) {
            return computeCardBoosts(styleName, playerChemistry, map, year);
        }
        ResourceLoader2 instance = ResourceLoader2.getInstance(FbApplication.getInstance());
        Map<String, Integer> multMapForStyle = instance.getMultMapForStyle(styleName, year);
        Map<String, Float> statFactors = instance.getStatFactors(year);
        if (multMapForStyle == null || statFactors == null) {
            return null;
        }
        HashMap<String, LookupTable> boosts = new HashMap<>();
        for (Map.Entry<String, LookupTable> group : map.entrySet()) {
            HashMap<String, Integer> subStats = new HashMap<>();
            HashMap<String, Integer> values = group.getValue().getValues();
            // Groups without sub-stats are left out of the result entirely rather than copied.
            if (values == null) {
                continue;
            }
            float weightedSum = 0.0f;
            for (Map.Entry<String, Integer> stat : values.entrySet()) {
                // Style values are scaled by playerChemistry for the given version. Squad
                // chemistry plays no part in this branch.
                Integer styleValue = multMapForStyle.get(stat.getKey().toLowerCase());
                int scaleByVersion = scaleByVersion(styleValue == null ? 0 : styleValue.intValue(), playerChemistry, year);
                int statValue = clampRating(stat.getValue().intValue() + scaleByVersion);
                subStats.put(stat.getKey().toLowerCase(), statValue);
                Float factor = statFactors.get(stat.getKey().toLowerCase());
                if (factor == null) {
                    factor = 0.0f;
                }
                // Unlike the older path, the weighted sum uses the clamped integer sub-stat
                // already stored.
                weightedSum += statValue * factor;
            }
            // As in computeCardBoosts, the gain is floored at 0, so a weighted sum below the base
            // leaves the base overall.
            int roundToInt = roundToInt(weightedSum) - group.getValue().getDefaultValue().intValue();
            if (roundToInt < 0) {
                roundToInt = 0;
            }
            int clampRating = clampRating(group.getValue().getDefaultValue().intValue() + roundToInt);
            boosts.put(group.getKey().toLowerCase(), new LookupTable(subStats, clampRating));
        }
        return boosts;
    }

    /**
     * Same as filterLinks but without the position filter: a limit, a level, and an empty list
     * instead of null.
     */
    public static List<PathStat> getLinksForPosition(List<PathStat> list, int limit, String parentId, int level) {
        ArrayList result = new ArrayList();
        if (list == null) {
            return result;
        }
        ArrayList roots = new ArrayList();
        for (PathStat pathStat : list) {
            if (pathStat.getParentId() == null) {
                roots.add(pathStat);
            }
        }
        for (PathStat pathStat2 : list) {
            if (ViewUtils3.isEqual(pathStat2.getParentId(), parentId) && ViewUtils3.parseIntOrZero(pathStat2.getLevel()) == level) {
                pathStat2.setDifference(computeLinkDifference(roots, pathStat2.getPosition(), pathStat2.getRoleId(), pathStat2.getRating()));
                result.add(pathStat2);
            }
        }
        result.sort(new LinkComparator());
        // A negative limit makes subList throw. The result is a view over the new list, and the
        // roots used for differences cover every position.
        return result.subList(0, Math.min(limit, result.size()));
    }

    /**
     * Returns the roots whose position is in positions, sorted by LinkComparator with no cap; null
     * inputs give an empty list. contains uses equals, so position names must match exactly.
     */
    public static List<PathStat> getLinksByNames(List<PathStat> list, List<String> positions) {
        ArrayList result = new ArrayList();
        if (!(list == null || positions == null)) {
            for (PathStat link : list) {
                if (link.getParentId() == null && positions.contains(link.getPosition())) {
                    result.add(link);
                }
            }
            result.sort(new LinkComparator());
        }
        return result;
    }

    /**
     * Selects children the same way as filterLinks, but across several positions at once,
     * uncapped, and as an empty list rather than null when nothing matches. Roots are limited to
     * the same positions. This changes no difference, because a child is compared only with a root
     * of its own position.
     */
    public static List<PathStat> getLinksFiltered(List<PathStat> list, String parentId, int level, List<String> positions) {
        ArrayList result = new ArrayList();
        if (list == null || positions == null) {
            return result;
        }
        ArrayList roots = new ArrayList();
        for (PathStat link : list) {
            if (link.getParentId() == null && positions.contains(link.getPosition())) {
                roots.add(link);
            }
        }
        for (PathStat pathStat : list) {
            if (ViewUtils3.isEqual(pathStat.getParentId(), parentId) && ViewUtils3.parseIntOrZero(pathStat.getLevel()) == level && positions.contains(pathStat.getPosition())) {
                pathStat.setDifference(computeLinkDifference(roots, pathStat.getPosition(), pathStat.getRoleId(), pathStat.getRating()));
                result.add(pathStat);
            }
        }
        result.sort(new LinkComparator());
        return result;
    }

    /**
     * Returns true when the rare toggle in ChemistryHelper is on and the club equals its last
     * source name. Otherwise the player's rare type is checked against the hero list configured
     * for its year. A null player or a missing list gives false.
     */
    public static boolean isHeroRareType(SearchPlayer searchPlayer) {
        if (searchPlayer == null) {
            return false;
        }
        if (ChemistryHelper.getRareEnabled() != null && ChemistryHelper.getRareEnabled().booleanValue() && searchPlayer.getClub() != null && ViewUtils3.isEqual(searchPlayer.getClub(), ChemistryHelper.getLastSourceName())) {
            return true;
        }
        String[] heroRareTypes = PreferencesManager.getHeroRareTypes(searchPlayer.getYear());
        if (heroRareTypes == null) {
            return false;
        }
        for (String rareType : heroRareTypes) {
            // Entries are compared with equals against the player's rare type, so a null rare type
            // on the player does not match.
            if (rareType.equals(searchPlayer.getRareType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the player's rare type against the full-chemistry list configured for its year; a
     * null player or a missing list gives false.
     */
    public static boolean isFullChemistryRareType(SearchPlayer searchPlayer) {
        if (searchPlayer == null) {
            return false;
        }
        String[] fullChemistryRareTypes = PreferencesManager.getFullChemistryRareTypes(searchPlayer.getYear());
        if (fullChemistryRareTypes == null) {
            return false;
        }
        for (String rareType : fullChemistryRareTypes) {
            if (rareType.equals(searchPlayer.getRareType())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isIconRareType(SearchPlayer searchPlayer) {
        if (searchPlayer == null) {
            return false;
        }
        // A fixed club id returns true before the configured icon list is consulted.
        if (ViewUtils3.isEqual(searchPlayer.getClub(), "112658")) {
            return true;
        }
        String[] iconRareTypes = PreferencesManager.getIconRareTypes(searchPlayer.getYear());
        if (iconRareTypes == null) {
            return false;
        }
        for (String rareType : iconRareTypes) {
            if (rareType.equals(searchPlayer.getRareType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the player's rare type against the premium list configured for its year; a null
     * player or a missing list gives false.
     */
    public static boolean isPremiumRareType(SearchPlayer searchPlayer) {
        if (searchPlayer == null) {
            return false;
        }
        String[] premiumRareTypes = PreferencesManager.getPremiumRareTypes(searchPlayer.getYear());
        if (premiumRareTypes == null) {
            return false;
        }
        for (String rareType : premiumRareTypes) {
            if (rareType.equals(searchPlayer.getRareType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the player's rare type against the two-points list for its year in the same way.
     */
    public static boolean isTwoPointsRareType(SearchPlayer searchPlayer) {
        if (searchPlayer == null) {
            return false;
        }
        String[] twoPointsFut24RareTypes = PreferencesManager.getTwoPointsFut24RareTypes(searchPlayer.getYear());
        if (twoPointsFut24RareTypes == null) {
            return false;
        }
        for (String rareType : twoPointsFut24RareTypes) {
            if (rareType.equals(searchPlayer.getRareType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes one SavedRecord per record with its computed id, chem style id, chemistry values and
     * year. Without a selected style, squad 100 and player 10 are written with a null style id. A
     * null or empty list gives null rather than an empty array.
     */
    public static String serializeSavedRecords(List<PlayerInformationData> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        ArrayList records = new ArrayList();
        for (PlayerInformationData playerInformationData : list) {
            int squadChem;
            int playerChem;
            String chemStyleId;
            if (playerInformationData.getSelectedChemStyleName() != null) {
                // The style id is looked up from the stored style name through
                // ViewUtils3.findChemStyle.
                chemStyleId = ViewUtils3.findChemStyle(playerInformationData.getSelectedChemStyleName()).getId();
                squadChem = playerInformationData.getSelectedSquadChem();
                playerChem = playerInformationData.getSelectedPlayerChem();
            } else {
                squadChem = 100;
                playerChem = 10;
                chemStyleId = null;
            }
            records.add(new SavedRecord(playerInformationData.getComputedId(), chemStyleId, squadChem, playerChem, playerInformationData.getYear()));
        }
        return new JsonMapper().toJson(records, new TypeToken<ArrayList<SavedRecord>>() {
        }.getType());
    }

    /**
     * For each usable position it adds an uppercase heading with 12dp top padding, then a flow
     * layout of full-name role chips spaced 6dp apart. Clicking a chip posts a PlayerRoleEvent
     * through EventBusHelper. Entries with a null name or with null or empty roles are skipped.
     */
    public static void addRoleSections(ViewGroup viewGroup, List<PositionRole> list) {
        if (viewGroup != null && list != null) {
            for (PositionRole positionRole : list) {
                if (!(positionRole == null || positionRole.getName() == null || positionRole.getRoles() == null || positionRole.getRoles().isEmpty())) {
                    TextView textView = new TextView(viewGroup.getContext());
                    textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    textView.setTextColor(FbApplication.getApp().getColorCompat(R.color.text_primary_dark_new));
                    textView.setText(positionRole.getName());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
                    textView.setTypeface(ResourceLoader2.getInstance(viewGroup.getContext()).getTypeface(R.font.poppins_semibold_family));
                    textView.setAllCaps(true);
                    ViewUtils3.setPaddingPx(textView, 0, ViewUtils3.dpToPx(12.0f), 0, 0);
                    viewGroup.addView(textView);
                    FlowLayout flowLayout = new FlowLayout(viewGroup.getContext());
                    flowLayout.setChildSpacing(ViewUtils3.dpToPx(6.0f));
                    flowLayout.setRowSpacing(ViewUtils3.dpToPx(6.0f));
                    addRoleViews(flowLayout, positionRole.getRoles(), true, new RoleView.OnRoleClickListener() {
                        @Override
                        public void onRoleClick(PlayerRole playerRole) {
                            EventBusHelper.post(new PlayerRoleEvent(playerRole));
                        }
                    });
                    viewGroup.addView(flowLayout);
                    // The layout's top padding is set after it is added to the group.
                    ViewUtils3.setPaddingPx(flowLayout, 0, ViewUtils3.dpToPx(8.0f), 0, 0);
                }
            }
            getRoleNames(list);
        }
    }

    /**
     * When the special image flag is the string "1" and a resource key exists, the image name
     * becomes "p" plus the key, the prefix isPlayerImagePath looks for. The record is changed in
     * place and returned.
     */
    public static PlayerInformationData prefixImageId(PlayerInformationData playerInformationData) {
        if (playerInformationData == null) {
            return null;
        }
        if (!(playerInformationData.getResourceIdKey() == null || playerInformationData.getSpecialImage() == null || !playerInformationData.getSpecialImage().equals("1"))) {
            playerInformationData.setPlayerImage("p" + playerInformationData.getResourceIdKey());
        }
        return playerInformationData;
    }

    /**
     * Keeps ratings in 1..99: 104 gives 99, and 0 or -3 give 1.
     */
    private static int clampRating(int i) {
        if (i >= 100) {
            return 99;
        }
        if (i <= 0) {
            return 1;
        }
        return i;
    }

    /**
     * The float form of clampRating; values inside the range keep their fraction, so 99.6 stays
     * 99.6.
     */
    private static float clampRatingFloat(float value) {
        if (value >= 100.0f) {
            return 99.0f;
        }
        if (value <= 0.0f) {
            return 1.0f;
        }
        return value;
    }

    /**
     * Computes outfield boosts for older records, weighted by computeRatingWeight; goalkeepers go
     * to computeDefaultBoosts. A missing style table leaves every style value at 0, so only the
     * penalty for a non-positive weight can apply. The factor table is used without a null check.
     */
    public static HashMap<String, LookupTable> computeBaseBoosts(String styleName, int squadChemistry, int playerChemistry, HashMap<String, LookupTable> map, boolean goalkeeper, String year) {
        if (map == null || styleName == null) {
            return null;
        }
        if (goalkeeper) {
            return computeDefaultBoosts(styleName, squadChemistry, playerChemistry, map);
        }
        float computeRatingWeight = computeRatingWeight(squadChemistry, playerChemistry);
        ResourceLoader2 instance = ResourceLoader2.getInstance(FbApplication.getInstance());
        Map<String, Integer> chemStyleVal = instance.getChemStyleVal(styleName);
        Map<String, Float> chemStyleMult = instance.getChemStyleMult();
        HashMap<String, LookupTable> boosts = new HashMap<>();
        for (Map.Entry<String, LookupTable> group : map.entrySet()) {
            HashMap<String, Integer> subStats = new HashMap<>();
            HashMap<String, Integer> values = group.getValue().getValues();
            // Groups without sub-stats are dropped from the result.
            if (values == null) {
                continue;
            }
            float weightedSum = 0.0f;
            for (Map.Entry<String, Integer> stat : values.entrySet()) {
                Integer styleValue = 0;
                if (chemStyleVal != null) {
                    styleValue = chemStyleVal.get(stat.getKey().toLowerCase());
                }
                if (styleValue == null) {
                    styleValue = 0;
                }
                // a positive weight scales the style bonus, otherwise a flat penalty applies
                float boost = computeRatingWeight > 0.0f ? styleValue.intValue() * computeRatingWeight : 25.0f * computeRatingWeight;
                int intValue = stat.getValue().intValue() + roundToInt(boost);
                subStats.put(stat.getKey().toLowerCase(), clampRating(intValue));
                Float factor = chemStyleMult.get(stat.getKey().toLowerCase());
                if (factor == null) {
                    factor = 0.0f;
                }
                weightedSum += clampRatingFloat(stat.getValue().intValue() + boost) * factor;
            }
            // Example at weight 1.0: sub-stats 80 and 70 with style values 4 and 0 become 84 and
            // 70. With factors of 0.5 the sum is 77 against a base of 75, a gain of 2. A negative
            // weight keeps a negative gain and lowers the overall.
            int roundToInt2 = roundToInt(weightedSum) - group.getValue().getDefaultValue().intValue();
            if (computeRatingWeight >= 0.0f && roundToInt2 < 0) {
                roundToInt2 = 0;
            }
            int clampRating = clampRating(group.getValue().getDefaultValue().intValue() + roundToInt2);
            boosts.put(group.getKey().toLowerCase(), new LookupTable(subStats, clampRating));
        }
        return boosts;
    }

    /**
     * New-year records take the sub-stat scaling path, and all others, including a null year, take
     * the chemistry-weight path.
     */
    public static HashMap<String, LookupTable> computeStatBoosts(String styleName, int squadChemistry, int playerChemistry, HashMap<String, LookupTable> map, boolean goalkeeper, String year) {
        if (year != null && ViewUtils3.isNewYear(year)) {
            return computeSpecialBoosts(styleName, squadChemistry, playerChemistry, map, goalkeeper, year);
        }
        return computeBaseBoosts(styleName, squadChemistry, playerChemistry, map, goalkeeper, year);
    }

    /**
     * The score is the sum, over stats with a position factor, of factor times the value
     * findStatValue finds. Example: factors of 0.5 for two stats valued 80 and 70 give 75. The
     * result goes through clampRating, so a zero score comes back as 1, unlike in
     * buildPositionScores.
     */
    public static Integer computePositionScore(String position, HashMap<String, LookupTable> map, String year) {
        if (map == null) {
            return null;
        }
        ResourceLoader2 instance = ResourceLoader2.getInstance(FbApplication.getInstance());
        instance.getPositionNames(year);
        List<String> playerStatNames = instance.getPlayerStatNames();
        Float score = Float.valueOf(0.0f);
        for (String statName : playerStatNames) {
            Float positionStatFactor = instance.getPositionStatFactor(position, statName);
            if (positionStatFactor != null) {
                score = Float.valueOf(score.floatValue() + (positionStatFactor.floatValue() * ((float) findStatValue(map, statName).intValue())));
            }
        }
        return Integer.valueOf(clampRating(Math.round(score.floatValue())));
    }

    /**
     * Scores each position of the year the same way as computePositionScore, except that a zero
     * sum is stored as 0 rather than clamped to 1.
     */
    public static HashMap<String, Integer> buildPositionScores(HashMap<String, LookupTable> map, String year) {
        if (map == null) {
            return null;
        }
        HashMap<String, Integer> scores = new HashMap<>();
        ResourceLoader2 instance = ResourceLoader2.getInstance(FbApplication.getInstance());
        List<String> positionNames = instance.getPositionNames(year);
        List<String> playerStatNames = instance.getPlayerStatNames();
        for (String position : positionNames) {
            Float score = Float.valueOf(0.0f);
            for (String statName : playerStatNames) {
                Float positionStatFactor = instance.getPositionStatFactor(position, statName);
                if (positionStatFactor != null) {
                    score = Float.valueOf(score.floatValue() + (positionStatFactor.floatValue() * ((float) findStatValue(map, statName).intValue())));
                }
            }
            if (score.floatValue() == 0.0f) {
                scores.put(position, 0);
            } else {
                scores.put(position, Integer.valueOf(clampRating(Math.round(score.floatValue()))));
            }
        }
        return scores;
    }

    /**
     * For each chem style, boosts are computed at squad chemistry 33 and the given player
     * chemistry, then each non-GK position is scored. Each PositionGroup keeps its best rating and
     * all styles that reach it: a higher rating replaces the list and a tie adds the style. Groups
     * whose rating equals the best overall rating are marked top, which can be several groups.
     */
    public static List<PositionGroup> getPositionSuggestions(PlayerInformationData playerInformationData, int playerChemistry) {
        ArrayList<ChemStyle> chemStyleData = ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyleData();
        ResourceLoader2 instance = ResourceLoader2.getInstance(FbApplication.getInstance());
        List<String> positionNames = instance.getPositionNames(playerInformationData.getYear());
        List<String> playerStatNames = instance.getPlayerStatNames();
        ArrayList groups = new ArrayList();
        int bestRating = 0;
        for (ChemStyle style : chemStyleData) {
            // Styles whose boosts come back null are skipped and add no group.
            HashMap<String, LookupTable> boosts = computeStatBoosts(style.getName(), 33, playerChemistry, playerInformationData.getStatsArray(), playerInformationData.isGoalkeeper(), playerInformationData.getYear());
            if (boosts == null) {
                continue;
            }
            for (String position : positionNames) {
                if (!position.equalsIgnoreCase("GK")) {
                    float score = 0.0f;
                    for (String statName : playerStatNames) {
                        Float positionStatFactor = instance.getPositionStatFactor(position, statName);
                        if (positionStatFactor != null) {
                            score += positionStatFactor * findStatValue(boosts, statName).intValue();
                        }
                    }
                    // Example for ST: style A scoring 85 creates the group, B at 87 replaces A,
                    // and C at 87 joins, leaving rating 87 with B and C.
                    int clampRating = score != 0.0f ? clampRating(Math.round(score)) : 0;
                    if (clampRating > bestRating) {
                        bestRating = clampRating;
                    }
                    PositionGroup group = findPositionGroup(groups, position);
                    if (group == null) {
                        ArrayList styles = new ArrayList();
                        styles.add(style);
                        groups.add(new PositionGroup(position, clampRating, styles));
                    } else if (clampRating > group.getRating()) {
                        group.setRating(clampRating);
                        group.getCards().clear();
                        group.getCards().add(style);
                    } else if (clampRating == group.getRating()) {
                        group.getCards().add(style);
                    }
                }
            }
        }
        Iterator it = groups.iterator();
        while (it.hasNext()) {
            PositionGroup positionGroup = (PositionGroup) it.next();
            if (positionGroup.getRating() == bestRating) {
                positionGroup.setTop(true);
            }
        }
        return groups;
    }

    /**
     * The records a compare screen opened with a saved set (type 797) reads: a JSON list.
     */
    public static String serializeRecords(List<PlayerInformationData> records) {
        return new JsonMapper().toJson(records);
    }

    /**
     * The values of a comma-separated list, trimmed; null for null.
     */
    public static String[] splitValues(String values) {
        if (values == null) {
            return null;
        }
        String[] parts = values.split(",");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }
}
