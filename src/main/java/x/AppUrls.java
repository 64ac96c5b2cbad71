/*
 * Builds the URL strings the app requests or opens: versioned API endpoints of the form
 * /app/api/<version>/..., CDN image paths, and website pages. The API and CDN hosts pass through
 * RenvevanUrls.server each time a URL is built, while most website links use a fixed host. The
 * static cachedVersion is filled lazily from PreferencesManager and can be replaced by either
 * setter. It supplies the version whenever a method takes none or, in many builders, when a caller
 * passes null. Card-image builders choose a folder layout by version and can ask ResourceLoader2
 * for a card design's own image URL. Other helpers derive neighbouring versions and ranges of
 * two-digit version labels.
 */
package x;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.PlayStyleModel;

import app.core.*;

import java.util.Locale;

/**
 * Every member is static and no instances are used; the only mutable state is cachedVersion and
 * the non-final cdnBaseUrl.
 */
public class AppUrls {

    /**
     * Stays null until getVersion or getPreviousVersion loads it or a setter assigns it; assigning
     * null makes the next getVersion read preferences again.
     */
    private static String cachedVersion = null;

    // The hosts below go through the one base-URL setting (RenvevanUrls.server).
    private static String api() {
        // The host is resolved on each call and not stored, so every URL uses whatever
        // RenvevanUrls.server returns at the moment it is built.
        return RenvevanUrls.server("https://www.cardsite-api.example");
    }

    /**
     * Same call-time resolution as api(), for the image and content host used by the badge, card
     * and icon builders.
     */
    private static String cdn() {
        return RenvevanUrls.server("https://cdn.cardsite.example");
    }

    /**
     * Evaluated once at class initialization and has no version appended, so the stored string
     * does not follow later changes to the cached version or to the server result. Because it is
     * not final, callers can reassign it.
     */
    public static String cdnBaseUrl                              = cdn() + "/content/fifa";
    /**
     * Class initialization reads the package name through FbApplication.getInstance(), so AppUrls
     * must not be touched before that instance is available. The market scheme is the Android
     * store deep link for this package.
     */
    public static final String marketUrl                         =
            "market://details?id=" + FbApplication.getInstance().getPackageName();
    /**
     * The https form of the same store listing, for use where the market scheme cannot be opened.
     */
    public static final String playStoreUrl                      =
            "https://play.google.com/store/apps/details?id=" + FbApplication.getInstance().getPackageName();

    /**
     * A null version falls back to the cached version. ViewUtils3.usesMinimalPlayerInfo then
     * decides between the minimal endpoint and the full one. playerInformationUrl never makes this
     * switch.
     */
    public static String playerInfoUrl(String version) {
        if (version == null) version = getVersion();
        if (ViewUtils3.usesMinimalPlayerInfo(version)) return api() + "/app/api/" + version + "/fetchPlayerInformationMinimal";
        return api() + "/app/api/" + version + "/fetchPlayerInformation";
    }

    /**
     * Loads the assets year from preferences on the first call and returns the cached value after
     * that. If preferences return null, the next call tries the load again.
     */
    public static String getVersion() {
        if (cachedVersion == null) {
            cachedVersion = PreferencesManager.getCurrentAssetsYear();
        }
        return cachedVersion;
    }

    /**
     * This setter and setVersion do the same thing: each assigns cachedVersion and nothing else,
     * so later builders that read getVersion pick up the new value.
     */
    public static void setCachedVersion(String version) {
        cachedVersion = version;
    }

    public static void setVersion(String version) {
        cachedVersion = version;
    }

    /**
     * Returns the version one below the current one, computed as an integer, with no padding. For
     * example, cached "25" becomes 24 and the method returns "24". The first null check performs
     * the same lazy load that getVersion does.
     */
    public static String getPreviousVersion() {
        if (cachedVersion == null) {
            cachedVersion = PreferencesManager.getCurrentAssetsYear();
        }
        return String.valueOf(ViewUtils3.toInt(getVersion()) - 1);
    }

    /**
     * Adds one to the current version but never returns more than 24. For example, "23" gives
     * "24", and both "24" and "25" also give "24".
     */
    public static String getNextVersionCapped() {
        int next = ViewUtils3.toInt(getVersion()) + 1;
        return String.valueOf(next > 24 ? 24 : next);
    }

    /**
     * Reads the cached version on each call, so the path follows setVersion. playerImagesUrl
     * builds the same path for an explicit version.
     */
    public static String defaultPlayerImagesUrl() {
        return cdn() + "/content/fifa" + getVersion() + "/img/players/";
    }

    /**
     * The version is concatenated as given, here and in the other builders that do not default it.
     * A null argument therefore puts the text "null" into the path, whereas builders such as
     * playerCardDataUrl fall back to getVersion().
     */
    public static String suggestionsUrl(String version) {
        return api() + "/app/api/" + version + "/getSuggestions";
    }

    public static String playerSalesUrl(String version) {
        return api() + "/app/api/" + version + "/getPlayerSales";
    }

    public static String saveCompareUrl(String version) {
        return api() + "/app/api/" + version + "/saveCompareV2";
    }

    public static String myComparisonsUrl(String version) {
        return api() + "/app/api/" + version + "/getMyComparisons";
    }

    public static String deleteCompareUrl(String version) {
        return api() + "/app/api/" + version + "/deleteCompare";
    }

    public static String chemStyleGkValuesUrl(String version) {
        return api() + "/app/api/" + version + "/chemStyleGKValues";
    }

    public static String chemStyleValuesUrl(String version) {
        return api() + "/app/api/" + version + "/chemStyleValues";
    }

    public static String chemStyleMultiGkUrl(String version) {
        return api() + "/app/api/" + version + "/chemStyleMultiGK";
    }

    public static String chemStyleMultiUrl(String version) {
        return api() + "/app/api/" + version + "/chemStyleMulti";
    }

    /**
     * Version 23 and later drop the android segment. "22" gives /assets/22/android/cards/small/
     * and "23" gives /assets/23/cards/small/.
     */
    public static String smallCardsBaseUrl() {
        if (ViewUtils3.toInt(getVersion()) >= 23) return api() + "/assets/" + getVersion() + "/cards/small/";
        return api() + "/assets/" + getVersion() + "/android/cards/small/";
    }

    /**
     * Returns null if either argument is null. The format arguments go in year, id order, so id 10
     * with year "25" gives /content/fifa25/img/clubs/10.png. Locale.ENGLISH keeps the formatting
     * independent of the device locale.
     */
    public static String clubBadgeUrl(String clubId, String year) {
        if (clubId == null || year == null) return null;
        // For years where ViewUtils3.usesDarkBadges holds, the result is the dark-folder path
        // instead of the plain one.
        if (ViewUtils3.usesDarkBadges(year)) return darkClubBadgeUrl(clubId, year);
        return String.format(Locale.ENGLISH, cdn() + "/content/fifa%s/img/clubs/%s.png", year, clubId);
    }

    /**
     * Always builds the dark path. clubBadgeUrl routes here only for years flagged by
     * usesDarkBadges.
     */
    public static String darkClubBadgeUrl(String clubId, String year) {
        if (clubId == null || year == null) return null;
        return String.format(Locale.ENGLISH, cdn() + "/content/fifa%s/img/clubs/dark/%s.png", year, clubId);
    }

    /**
     * clubBadgeUrl never selects this light variant, so only direct callers get the light folder.
     */
    public static String lightClubBadgeUrl(String clubId, String year) {
        if (clubId == null || year == null) return null;
        return String.format(Locale.ENGLISH, cdn() + "/content/fifa%s/img/clubs/light/%s.png", year, clubId);
    }

    /**
     * Same null rule and dark-year switch as clubBadgeUrl, applied to the league folder.
     */
    public static String leagueBadgeUrl(String leagueId, String year) {
        if (leagueId == null || year == null) return null;
        if (ViewUtils3.usesDarkBadges(year)) return darkLeagueBadgeUrl(leagueId, year);
        return String.format(Locale.ENGLISH, cdn() + "/content/fifa%s/img/league/%s.png", year, leagueId);
    }

    public static String darkLeagueBadgeUrl(String leagueId, String year) {
        if (leagueId == null || year == null) return null;
        return String.format(Locale.ENGLISH, cdn() + "/content/fifa%s/img/league/dark/%s.png", year, leagueId);
    }

    public static String lightLeagueBadgeUrl(String leagueId, String year) {
        if (leagueId == null || year == null) return null;
        return String.format(Locale.ENGLISH, cdn() + "/content/fifa%s/img/league/light/%s.png", year, leagueId);
    }

    /**
     * Nation badges have no dark switch; every year uses the plain nation folder.
     */
    public static String nationBadgeUrl(String nationId, String year) {
        if (nationId == null || year == null) return null;
        return String.format(Locale.ENGLISH, cdn() + "/content/fifa%s/img/nation/%s.png", year, nationId);
    }

    /**
     * Returns null if the name or year is null or empty, or if no play style matches the lookup
     * name. The icon file name comes from the matched model, not from rawName.
     */
    public static String playStyleIconUrl(String rawName, String year, boolean plusVariant) {
        if (rawName == null || rawName.length() == 0 || year == null || year.length() == 0) return null;
        // Removes "_plus" for the lookup, so "finesse_plus" becomes "finesse".
        String normalizedRaw = rawName.contains("_plus") ? rawName.replace("_plus", "") : rawName;
        // A "+" takes precedence: "Finesse+" looks up "Finesse". If a name carries both markers,
        // only the "+" is removed, so "a_plus+" looks up "a_plus".
        String checkName = rawName.contains("+") ? rawName.replace("+", "") : normalizedRaw;
        // The lookup uses the year as well as the name, so the same name can resolve to different
        // models in different years.
        PlayStyleModel model = PlayerStatsUtil.findPlayStyle(checkName, year);
        if (model == null) return null;
        String iconFilePart = model.getIcon();
        // Only plusVariant selects the plus subfolder; a "_plus" or "+" in rawName affects only
        // the lookup name.
        if (plusVariant) {
            return String.format(Locale.ENGLISH, cdn() + "/design/img/icons/playstyles/%s/plus/%s.png", year, iconFilePart);
        }
        return String.format(Locale.ENGLISH, cdn() + "/design/img/icons/playstyles/%s/%s.png", year, iconFilePart);
    }

    public static String objectiveImagesBaseUrl() {
        // Uses the website host through RenvevanUrls.server instead of cdn(), with the cached
        // version in the path.
        return RenvevanUrls.server("https://www.cardsite.example") + "/content/fifa" + getVersion() + "/img/obj/";
    }

    public static String playerImagesUrl(String version) {
        return cdn() + "/content/fifa" + version + "/img/players/";
    }

    public static String managerPricesUrl(String version) {
        return api() + "/app/api/" + version + "/getManagerPrices";
    }

    public static String divisionRivalsUrl(String version) {
        return api() + "/app/api/" + version + "/getDivisionRivals";
    }

    public static String allManagersUrl(String version) {
        return api() + "/app/api/" + version + "/getAllManagersV2";
    }

    /**
     * From version 23 on, staff images live under managers/; earlier versions use head_staff/. For
     * example, "22" gives /content/fifa22/img/head_staff/.
     */
    public static String staffImagesUrl(String version) {
        if (ViewUtils3.toInt(version) >= 23) return cdn() + "/content/fifa" + version + "/img/managers/";
        return cdn() + "/content/fifa" + version + "/img/head_staff/";
    }

    public static String updateObjUserUrl(String version) {
        return api() + "/app/api/" + version + "/updateObjUser";
    }

    public static String objectivesV2Url(String version) {
        return api() + "/app/api/" + version + "/getObjectivesv2";
    }

    /**
     * A null version falls back to getVersion(). seasonQuery is appended after a slash exactly as
     * given.
     */
    public static String objectivesSeasonCompletionsUrl(String version, String seasonQuery) {
        String v = version != null ? version : getVersion();
        return api() + "/app/api/" + v + "/objectivesSeasonCompletions/" + seasonQuery;
    }

    public static String itemRaritiesUrl(String version) {
        return api() + "/app/api/" + version + "/getItemRarities";
    }

    /**
     * This and the following alert builders place a notifications/ segment after the version.
     */
    public static String getSbcAlertsUrl(String version) {
        return api() + "/app/api/" + version + "/notifications/getSbcs";
    }

    public static String playerPriceAlertUrl(String version) {
        return api() + "/app/api/" + version + "/notifications/playerPriceAlert";
    }

    public static String marketPriceAlertUrl(String version) {
        return api() + "/app/api/" + version + "/notifications/marketPriceAlert";
    }

    public static String sbcPriceAlertUrl(String version) {
        return api() + "/app/api/" + version + "/notifications/sbcPriceAlert";
    }

    public static String removePlayerAlertUrl(String version) {
        return api() + "/app/api/" + version + "/notifications/removePlayerPriceAlert";
    }

    public static String removeMarketAlertUrl(String version) {
        return api() + "/app/api/" + version + "/notifications/removeMarketPriceAlert";
    }

    public static String removeSbcAlertUrl(String version) {
        return api() + "/app/api/" + version + "/notifications/removeSbcPriceAlert";
    }

    public static String alertPlayersUrl(String version) {
        return api() + "/app/api/" + version + "/notifications/getPlayers";
    }

    public static String latestSbcsUrl(String version) {
        return api() + "/app/api/" + version + "/latestSbcs";
    }

    public static String marketsUrl(String version) {
        return api() + "/app/api/" + version + "/notifications/getMarkets";
    }

    public static String compareInfoUrl(String version) {
        return api() + "/app/api/" + version + "/getCompareInfoV2";
    }

    public static String dailyGraphUrl(String version) {
        return api() + "/app/api/" + version + "/fetchDailyGraphInformation";
    }

    public static String hourlyGraphUrl(String version) {
        return api() + "/app/api/" + version + "/fetchHourlyGraphInformation";
    }

    public static String hourlyGraphRangeUrl(String version) {
        return api() + "/app/api/" + version + "/fetchHourlyGraphRangeInformation";
    }

    public static String marketGraphUrl(String version) {
        return api() + "/app/api/" + version + "/marketGraph";
    }

    public static String topMoversUrl(String version) {
        return api() + "/app/api/" + version + "/topMovers";
    }

    public static String similarUrl(String version) {
        return api() + "/app/api/" + version + "/similar";
    }

    public static String linkedToUrl(String version) {
        return api() + "/app/api/" + version + "/linkedTo";
    }

    public static String leaguesAndClubsUrl(String version) {
        return api() + "/app/api/" + version + "/getLeaguesAndClubsAndroid";
    }

    public static String allSbcSetsUrl(String version) {
        return api() + "/app/api/" + version + "/getALLSBCSets";
    }

    public static String allSbcChallengesUrl(String version) {
        return api() + "/app/api/" + version + "/getALLSBCChallenges";
    }

    public static String getSbcCategoriesUrl(String version) {
        return api() + "/app/api/" + version + "/getSBCCategories";
    }

    public static String allSbcSetsByIdsUrl(String version) {
        return api() + "/app/api/" + version + "/getAllSBCSetsByIds";
    }

    public static String streamlinedSbcCandidatesUrl(String version) {
        return api() + "/app/api/" + version + "/getStreamlinedSBCCandidates";
    }

    /**
     * The two prefixes end partway through a file name, so callers append the id and extension
     * themselves.
     */
    public static String sbcChallengeImagePrefix() {
        return cdn() + "/content/fifa" + getVersion() + "/img/sbc/sbc_challenge_image_";
    }

    public static String sbcSetImagePrefix() {
        return cdn() + "/content/fifa" + getVersion() + "/img/sbc/sbc_set_image_";
    }

    /**
     * Returns a format string with one %s left for the id. The cached version is already
     * substituted into it when it is returned.
     */
    public static String sbcRewardImageUrlFormat() {
        return cdn() + "/content/fifa" + getVersion() + "/img/sbc/rewards/%s.png";
    }

    /**
     * Same file name as sbcChallengeImagePrefix plus "%s.png", ready for String.format.
     */
    public static String sbcChallengeImageUrlFormat() {
        return cdn() + "/content/fifa" + getVersion() + "/img/sbc/sbc_challenge_image_%s.png";
    }

    public static String sbcSetImageUrlFormat() {
        return cdn() + "/content/fifa" + getVersion() + "/img/sbc/sbc_set_image_%s.png";
    }

    public static String stcSquadsUrl(String version) {
        return api() + "/app/api/" + version + "/getStcSquads";
    }

    public static String stcChallengesUrl(String version) {
        return api() + "/app/api/" + version + "/getStcChallenges";
    }

    public static String stcCheapestUrl(String version) {
        return api() + "/app/api/" + version + "/getSTCCheapest";
    }

    public static String allCategoriesUrl(String version) {
        return api() + "/app/api/" + version + "/getALLCategories";
    }

    public static String favSetsUrl(String version) {
        return api() + "/app/api/" + version + "/getFavSets";
    }

    public static String updateFavSetsUrl(String version) {
        return api() + "/app/api/" + version + "/updateFavSets";
    }

    public static String userObjectiveUrl(String version) {
        return api() + "/app/api/" + version + "/getUserObjective";
    }

    public static String mySquadsUrl(String version) {
        return api() + "/app/api/" + version + "/getMySquads";
    }

    public static String saveSquadUrl(String version) {
        return api() + "/app/api/" + version + "/saveSquad";
    }

    public static String squadByIdUrl(String version) {
        return api() + "/app/api/" + version + "/getSquadByID";
    }

    public static String deleteSquadUrl(String version) {
        return api() + "/app/api/" + version + "/deleteSquad";
    }

    public static String filteredPlayersUrl(String version) {
        return api() + "/app/api/" + version + "/getFilteredPlayers";
    }

    /**
     * Builds exactly the same URL as filteredPlayersUrl.
     */
    public static String filteredPlayersSearchUrl(String version) {
        return api() + "/app/api/" + version + "/getFilteredPlayers";
    }

    /**
     * Takes no version and always uses the cached one, as newPlayersUrl and currentTotwUrl also
     * do.
     */
    public static String popularPlayersUrl() {
        return api() + "/app/api/" + getVersion() + "/getPopularPlayersV2";
    }

    public static String newPlayersUrl() {
        return api() + "/app/api/" + getVersion() + "/newPlayersV2";
    }

    public static String playerStatsUrl(String version) {
        return api() + "/app/api/" + version + "/getPlayerStats";
    }

    public static String player100Url(String version) {
        return api() + "/app/api/" + version + "/player100";
    }

    public static String index100Url(String version) {
        return api() + "/app/api/" + version + "/index100";
    }

    public static String playersPrUrl(String version) {
        return api() + "/app/api/" + version + "/getPlayersPr";
    }

    public static String playersPriceUrl(String version) {
        return api() + "/app/api/" + version + "/getPlayersPrice";
    }

    public static String swapTokenUrl(String version) {
        return api() + "/app/api/" + version + "/fetchSwapToken";
    }

    public static String swapTokenPromosUrl(String version) {
        return api() + "/app/api/" + version + "/fetchAllSwapTokenPromos";
    }

    public static String claimAchievementTokenUrl(String version) {
        return api() + "/app/api/" + version + "/claimAchievementToken";
    }

    public static String communitySquadsUrl(String version) {
        return api() + "/app/api/" + version + "/getCommunitySquads";
    }

    public static String fetchConsumablesUrl(String version) {
        return api() + "/app/api/" + version + "/fetchConsumables";
    }

    public static String completedChallengesUrl(String version) {
        return api() + "/app/api/" + version + "/getCompletedChallenges";
    }

    public static String resetCompletedChallengesUrl(String version) {
        return api() + "/app/api/" + version + "/resetCompletedChallenges";
    }

    public static String challengesBySetIdUrl(String version) {
        return api() + "/app/api/" + version + "/getChallengesBySetId";
    }

    public static String updateCompletedChallengesUrl(String version) {
        return api() + "/app/api/" + version + "/updateCompletedChallenges";
    }

    public static String userPlayerCardContextsUrl(String version) {
        return api() + "/app/api/" + version + "/getUserPlayerCardContexts";
    }

    /**
     * A null version falls back to getVersion(), so the path never contains "null" here.
     */
    public static String playerCardDataUrl(String version) {
        String v = version != null ? version : getVersion();
        return api() + "/app/api/" + v + "/getPlayerCardData";
    }

    public static String evoVersionsUrl(String version) {
        return api() + "/app/api/" + version + "/getEvoVersions";
    }

    public static String popularEvoPlayersUrl(String version) {
        return api() + "/app/api/" + version + "/getPopularEvoPlayersV2";
    }

    public static String filteredEvoPlayersUrl(String version) {
        return api() + "/app/api/" + version + "/getFilteredEvoPlayers";
    }

    public static String evoPlayersUrl(String version) {
        return api() + "/app/api/" + version + "/getEvoPlayers";
    }

    public static String evolutionsUrl(String version) {
        return api() + "/app/api/" + version + "/evolutions";
    }

    public static String evolutionsV2Url(String version) {
        return api() + "/app/api/" + version + "/evolutionsV2";
    }

    public static String myEvolutionsListUrl(String version) {
        return api() + "/app/api/" + version + "/my-evolutions/list";
    }

    public static String myEvolutionsAddUrl(String version) {
        return api() + "/app/api/" + version + "/my-evolutions/add";
    }

    public static String myEvolutionsRemoveUrl(String version) {
        return api() + "/app/api/" + version + "/my-evolutions/remove";
    }

    public static String evolutionHubMyEvolutionsUrl(String version) {
        return api() + "/app/api/" + version + "/evolution-hub/my-evolutions";
    }

    public static String evolutionPathwayUrl(String version) {
        return api() + "/app/api/" + version + "/evolutionPathway";
    }

    public static String evolutionBuilderUrl(String version) {
        return api() + "/app/api/" + version + "/evolutionBuilder";
    }

    public static String evolutionPathwayBuilderUrl(String version) {
        return api() + "/app/api/" + version + "/evolutionBuilder/pathway";
    }

    public static String savedEvolutionsListUrl(String version) {
        return api() + "/app/api/" + version + "/my-saved-evolutions/list";
    }

    public static String addSavedEvolutionUrl(String version) {
        return api() + "/app/api/" + version + "/my-saved-evolutions/add";
    }

    public static String savedEvolutionsRemoveUrl(String version) {
        return api() + "/app/api/" + version + "/my-saved-evolutions/remove";
    }

    public static String evolutionUpgradesUrl(String version) {
        return api() + "/app/api/" + version + "/my-evolutions/upgrades";
    }

    public static String playerUpgradesUrl(String version) {
        return api() + "/app/api/" + version + "/my-evolutions/playerUpgrades";
    }

    public static String evolvePreviewUrl(String version) {
        return api() + "/app/api/" + version + "/my-evolutions/evolve-preview";
    }

    public static String evolveUrl(String version) {
        return api() + "/app/api/" + version + "/my-evolutions/evolve";
    }

    public static String replacePreviewUrl(String version) {
        return api() + "/app/api/" + version + "/my-evolutions/replace-preview";
    }

    public static String replaceEvolutionUrl(String version) {
        return api() + "/app/api/" + version + "/my-evolutions/replace";
    }

    public static String accelerateChemUrl(String version) {
        return api() + "/app/api/" + version + "/fetchAccelerateChemByPlayerId";
    }

    public static String challengeTopSquadsUrl(String version) {
        return api() + "/app/api/" + version + "/getChallengeTopSquads";
    }

    public static String feedGalleriesUrl(String version) {
        return api() + "/app/api/" + version + "/feed/galleries";
    }

    public static String feedStoriesUrl(String version) {
        return api() + "/app/api/" + version + "/feed/stories";
    }

    public static String higherLowerUrl(String version) {
        return api() + "/app/api/" + version + "/games/higherLower";
    }

    public static String totwUrl(String version) {
        return api() + "/app/api/" + version + "/fetchTOTW";
    }

    public static String totwPlayersPositionUrl(String version) {
        return api() + "/app/api/" + version + "/fetchTOTWPlayersPosition";
    }

    public static String currentTotwUrl() {
        return api() + "/app/api/" + getVersion() + "/currentTOTWV2";
    }

    public static String allSbcSetsVotesUrl(String version) {
        return api() + "/app/api/" + version + "/getAllSBCSetsVotes";
    }

    public static String sbcSetVoteUrl(String version) {
        return api() + "/app/api/" + version + "/sbcSetVote";
    }

    public static String watchlistAddUrl(String version) {
        return api() + "/app/api/" + version + "/watchlist/add";
    }

    public static String watchlistRemoveUrl(String version) {
        return api() + "/app/api/" + version + "/watchlist/remove";
    }

    public static String watchlistListUrl(String version) {
        return api() + "/app/api/" + version + "/watchlist/list";
    }

    /**
     * Forum, report and community-hub paths have no version segment. The id is appended as given.
     */
    public static String reportTopicUrl(String topicId) {
        return api() + "/app/api/forums/topics/" + topicId + "/report";
    }

    /**
     * Turns a server error code into a localized message. Only "error_inserting_new_report",
     * compared ignoring case, gets the already-reported text; null and every other code get the
     * common error. The text comes from FbApplication's data controller.
     */
    public static String reportErrorMessage(String error) {
        if (error == null) {
            return FbApplication.getDataController().getString(R.string.common_error);
        }
        if (error.equalsIgnoreCase("error_inserting_new_report")) {
            return FbApplication.getDataController().getString(R.string.report_error_already_reported);
        }
        return FbApplication.getDataController().getString(R.string.common_error);
    }

    public static String communityHubUrl(String hubId) {
        return api() + "/app/api/communityhubs/" + hubId;
    }

    public static String communityHubPlayersUrl(String hubId) {
        return api() + "/app/api/communityhubs/" + hubId + "/players";
    }

    public static String communityHubSquadsUrl(String hubId) {
        return api() + "/app/api/communityhubs/" + hubId + "/squads";
    }

    public static String communityHubEvolutionsUrl(String hubId) {
        return api() + "/app/api/communityhubs/" + hubId + "/evolutions";
    }

    public static String communityHubFollowUrl(String hubId) {
        return api() + "/app/api/communityhubs/" + hubId + "/follow";
    }

    /**
     * A null version falls back to getVersion(). The id is formatted into users/<id>/club, so id 7
     * with version "25" gives /app/api/25/users/7/club.
     */
    public static String clubUrl(String version, String playerClubId) {
        String v = version != null ? version : getVersion();
        return api() + "/app/api/" + v + "/" + String.format(Locale.ENGLISH, "users/%s/club", playerClubId);
    }

    public static String clubPlayersUrl(String version, String playerClubId) {
        String v = version != null ? version : getVersion();
        return api() + "/app/api/" + v + "/" + String.format(Locale.ENGLISH, "users/%s/club/players", playerClubId);
    }

    public static String clubInsightsUrl(String version, String playerClubId) {
        String v = version != null ? version : getVersion();
        return api() + "/app/api/" + v + "/" + String.format(Locale.ENGLISH, "users/%s/club/insights", playerClubId);
    }

    /**
     * Same fallback as clubUrl, but the id goes under club-players/ and the path ends in
     * spotlight.
     */
    public static String spotlightUrl(String version, String clubPlayerId) {
        String v = version != null ? version : getVersion();
        return api() + "/app/api/" + v + "/" + String.format(Locale.ENGLISH, "club-players/%s/spotlight", clubPlayerId);
    }

    public static String userProfileUrl(String version, String userId) {
        String v = version != null ? version : getVersion();
        return api() + "/app/api/" + v + "/getUserProfile/" + userId;
    }

    public static String clubImportStatusUrl(String version) {
        return api() + "/app/api/" + version + "/club-import/status";
    }

    public static String clubImportSubmitUrl(String version) {
        return api() + "/app/api/" + version + "/club-import/submit";
    }

    /**
     * Appends route directly after the fixed website host, without RenvevanUrls.server and without
     * adding a separator. The route must therefore supply its own leading slash.
     */
    public static String websiteUrl(String route) {
        return String.format(Locale.ENGLISH, "https://www.cardsite.example%s", route);
    }

    public static String playerObjectivesUrl(String version) {
        return api() + "/app/api/" + version + "/fetchPlayerObjectives";
    }

    /**
     * Checks cases in this order: a null version becomes the cached version, then "22" uses the
     * legacy android small folder and "23" the assets small folder. Versions with card designs
     * prefer the design's small URL and fall back to the CDN tiny folder; all others use
     * /assets/all/<version>/tiny/.
     */
    public static String tinyCardImageUrl(String version, String cardId) {
        if (version == null) version = getVersion();
        if (version.equals("22")) {
            return api() + "/assets/22/android/cards/small/" + cardId + ".png";
        }
        if (version.equals("23")) {
            return api() + "/assets/" + version + "/cards/small/" + cardId + ".png";
        }
        // The exact matches for "22" and "23" run first, so hasCardDesigns is consulted only for
        // other versions.
        if (ViewUtils3.hasCardDesigns(version)) {
            // Gets the design through the ResourceLoader2 instance for the application context. If
            // the card, its images or the small URL is null, the method uses the CDN tiny path
            // instead.
            CardItem card = ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).getCardDesign(version, cardId);
            if (card != null && card.getImages() != null && card.getImages().getSmallUrl() != null) return card.getImages().getSmallUrl();
            return cdn() + "/content/fifa" + version + "/img/cards/tiny/" + cardId + ".png";
        }
        return api() + "/assets/all/" + version + "/tiny/" + cardId + ".png";
    }

    /**
     * Follows the same order as tinyCardImageUrl but for large images. Designs use their large URL
     * or the CDN hd path, and the final fallback puts the id directly under /assets/all/<version>/
     * with no size folder.
     */
    public static String cardImageUrl(String version, String cardId) {
        if (version == null) version = getVersion();
        if (version.equals("22")) {
            return api() + "/assets/22/android/cards/large/" + cardId + ".png";
        }
        if (version.equals("23")) {
            return api() + "/assets/" + version + "/cards/large/" + cardId + ".png";
        }
        if (ViewUtils3.hasCardDesigns(version)) {
            CardItem card = ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).getCardDesign(version, cardId);
            if (card != null && card.getImages() != null && card.getImages().getLargeUrl() != null) return card.getImages().getLargeUrl();
            return cdn() + "/content/fifa" + version + "/img/cards/hd/" + cardId + ".png";
        }
        return api() + "/assets/all/" + version + "/" + cardId + ".png";
    }

    /**
     * Returns null for null input. Any text containing "icon", compared ignoring case, picks card
     * id "12_icon", and anything else picks "1_gold". Both go through cardImageUrl with the cached
     * version, so a design version can return a design URL.
     */
    public static String goldOrIconCardUrl(String raw) {
        if (raw == null) return null;
        if (raw.toLowerCase().contains("icon")) {
            return cardImageUrl(getVersion(), "12_icon");
        }
        return cardImageUrl(getVersion(), "1_gold");
    }

    /**
     * Builds the CDN hd path directly for the cached version, skipping cardImageUrl's version
     * branches and design lookup, as the bronze and silver variants also do.
     */
    public static String goldCardImageUrl() {
        return cdn() + "/content/fifa" + getVersion() + "/img/cards/hd/1_gold.png";
    }

    // Two-digit version labels from 24 up to the current version
    public static String[] defaultVersionRange() {
        // If the cached version is below 24, versionRange returns an empty array.
        return versionRange("24", getVersion());
    }

    /**
     * Parses both ends with Integer.parseInt, so null or non-numeric input throws
     * NumberFormatException. Both ends are included: "24" to "26" gives 24, 25, 26.
     */
    public static String[] versionRange(String start, String end) {
        int from = Integer.parseInt(start);
        int to = Integer.parseInt(end);
        // An end before the start gives an empty array instead of a negative array size.
        if (to < from) return new String[0];
        String[] arr = new String[to - from + 1];
        for (int i = 0; i < arr.length; i++) {
            // %02d pads single digits, so a range from "5" to "7" gives 05, 06 and 07.
            arr[i] = String.format(Locale.ENGLISH, "%02d", from + i);
        }
        return arr;
    }

    public static String tacticsUrl(String version) {
        return api() + "/app/api/" + version + "/tactics";
    }

    public static String newTacticUrl(String version) {
        return api() + "/app/api/" + version + "/tactics/new";
    }

    /**
     * tacticId is inserted after tactics/ as given; tacticUpdateUrl adds /update to the same path.
     */
    public static String tacticUrl(String version, String tacticId) {
        return api() + "/app/api/" + version + "/tactics/" + tacticId;
    }

    public static String tacticUpdateUrl(String version, String tacticId) {
        return api() + "/app/api/" + version + "/tactics/" + tacticId + "/update";
    }

    public static String tacticEaCodeUrl(String version) {
        return api() + "/app/api/" + version + "/tactics/getEaCode";
    }

    public static String tacticsByEaCodeUrl(String version) {
        return api() + "/app/api/" + version + "/tactics/byEaCode";
    }

    public static String playerVoteUrl(String version) {
        return api() + "/app/api/" + version + "/playerVote";
    }

    public static String reviewsUrl(String version) {
        return api() + "/app/api/" + version + "/reviews";
    }

    public static String reviewVoteUrl(String version) {
        return api() + "/app/api/" + version + "/reviewVote";
    }

    /**
     * These website links use the fixed host without RenvevanUrls.server. The id becomes the first
     * path segment, so id 123 gives /123/comment/.
     */
    public static String playerCommentsUrl(String playerId) {
        return "https://www.cardsite.example/" + playerId + "/comment/";
    }

    public static String squadPageUrl(String squadId) {
        return "https://www.cardsite.example/" + squadId + "/squad/";
    }

    public static String tacticsFormationsUrl(String key) {
        return "https://www.cardsite.example/" + key + "/tactics-and-formations/";
    }

    public static String commentsBaseUrl() {
        return "https://www.cardsite.example/comment/";
    }

    public static String squadsUrl(String version) {
        return api() + "/app/api/" + version + "/fetchSquads";
    }

    /**
     * Here the version sits after forums/ instead of in the /app/api/<version>/ position.
     */
    public static String forumUrl(String version) {
        return api() + "/app/api/forums/" + version;
    }

    public static String forumTopicUrl(String topicId) {
        return api() + "/app/api/forums/topics/" + topicId;
    }

    public static String forumTopicVoteUrl(String topicId) {
        return api() + "/app/api/forums/topics/" + topicId + "/vote";
    }

    public static String forumTopicCreateUrl(String version) {
        return api() + "/app/api/forums/" + version + "/topic/create";
    }

    public static String topicSubscribeUrl(String topicId) {
        return api() + "/app/api/forums/topics/" + topicId + "/subscribe";
    }

    /**
     * Falls back to getVersion() on null and, unlike playerInfoUrl, always returns the full
     * endpoint.
     */
    public static String playerInformationUrl(String version) {
        String v = version != null ? version : getVersion();
        return api() + "/app/api/" + v + "/fetchPlayerInformation";
    }

    public static String playersLowestPricesUrl(String version) {
        return api() + "/app/api/" + version + "/getPlayersLowestPrices";
    }

    public static String dailySalesGraphUrl(String version) {
        String v = version != null ? version : getVersion();
        return api() + "/app/api/" + v + "/fetchDailySalesGraphInformation";
    }

    public static String liveSalesGraphUrl(String version) {
        String v = version != null ? version : getVersion();
        return api() + "/app/api/" + v + "/fetchLiveSalesGraphInformation";
    }

    public static String trackerPlayersUrl(String version) {
        String v = version != null ? version : getVersion();
        return api() + "/app/api/" + v + "/tracker/players";
    }

    public static String trackerRareTypesUrl(String version) {
        String v = version != null ? version : getVersion();
        return api() + "/app/api/" + v + "/tracker/raretypes";
    }

    public static String trackerUpgradesUrl(String version) {
        String v = version != null ? version : getVersion();
        return api() + "/app/api/" + v + "/tracker/upgrades";
    }

    /**
     * A null version falls back to getVersion(), and playerId is appended as the last segment.
     */
    public static String playerRatingsUrl(String version, String playerId) {
        String v = version != null ? version : getVersion();
        return api() + "/app/api/" + v + "/playerCardSiteRatings/" + playerId;
    }

    public static String cardVersionsUrl(String version) {
        return api() + "/app/api/" + version + "/getCardVersions";
    }

    public static String cardVersionsStcUrl(String version) {
        return api() + "/app/api/" + version + "/getCardVersionsStc";
    }

    public static String playerPageUrl(String playerId) {
        return "https://www.cardsite.example/" + playerId + "/player/";
    }

    public static String bronzeCardImageUrl() {
        return cdn() + "/content/fifa" + getVersion() + "/img/cards/hd/1_bronze.png";
    }

    public static String silverCardImageUrl() {
        return cdn() + "/content/fifa" + getVersion() + "/img/cards/hd/1_silver.png";
    }

    /**
     * Returns a fixed image on a separate host passed through RenvevanUrls.server. Its version
     * folder and query string are literal and do not follow the cached version.
     */
    public static String sampleCardImageUrl() {
        return RenvevanUrls.server("https://cdn3.cardsite.example") + "/content/fifa26/img/cards/tiny/3_gold.png?fm=png&ixlib=java-2.1.0&verzion=1&w=400&s=e2313416e89eac3f7a442c4d2b24884b";
    }

    /**
     * Mind the argument order: version fills the first %s, playerId the second, frame the %d and
     * token the v parameter. For example, player 9, version "25" and frame 3 give
     * /content/fifa25/img/cards/animation/9/large/3.png?v=<token>.
     */
    public static String animatedCardImageUrl(String playerId, String version, int frame, String token) {
        return String.format(Locale.ENGLISH,
                cdn() + "/content/fifa%s/img/cards/animation/%s/large/%d.png?v=%s",
                version, playerId, frame, token);
    }

    /**
     * The cached version picks the folder and rank fills the %d, so rank 3 under "25" gives
     * /design/img/icons/ranks/25/rank3.png. Locale.ENGLISH keeps the digits ASCII.
     */
    public static String rankIconUrl(int rank) {
        return String.format(Locale.ENGLISH,
                cdn() + "/design/img/icons/ranks/%s/rank%d.png",
                getVersion(), rank);
    }

    /**
     * Website path with the cached version as its first segment, built without
     * RenvevanUrls.server.
     */
    public static String squadBuilderViewUrl() {
        return "https://www.cardsite.example/" + getVersion() + "/squad-builder/view/";
    }

    /**
     * flow becomes the action query parameter and token goes after # as the fragment, which
     * browsers keep on the client and do not send in the HTTP request. Both values are inserted as
     * given, without URL encoding.
     */
    public static String appToWebLoginUrl(String token, String flow) {
        return String.format(Locale.ENGLISH,
                "https://www.cardsite.example/account/app-to-web-login/bridge?action=%s#%s",
                flow, token);
    }

    /**
     * challenge is placed in the query string as given, without URL encoding.
     */
    public static String eaLoginChallengeUrl(String challenge) {
        return String.format(Locale.ENGLISH,
                "https://www.cardsite.example/account/ea/login/app?challenge=%s",
                challenge);
    }
}
