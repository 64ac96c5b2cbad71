/*
 * Gives callers URL builders under the names they use: most static methods forward to a
 * differently named AppUrls builder, a few add paths to the inherited CDN base, and the rest build
 * API endpoints through api(), whose host passes through server() so the renvevan.server property
 * can redirect it. Most methods take a version, which the receiving builder places in the path.
 */
package app.core;

import x.AppUrls;

/**
 * The URL builders the callers name. Everything x.AppUrls builds is reached through this class;
 * the members below are the names the callers use that AppUrls spells differently, and the few
 * endpoints it has no builder for.
 */
public class RenvevanUrls extends AppUrls {

    /**
     * The one base-URL setting: the system property renvevan.server (for example
     * -Drenvevan.server=http://127.0.0.1:8089) points every backend host at that server; ws/wss
     * hosts get the same address with a ws scheme. Unset, the code's own host is returned.
     */
    public static String server(String host) {
        // An empty property counts as unset, just like a missing one.
        String base = System.getProperty("renvevan.server");
        if (base == null || base.isEmpty()) return host;
        // Any host starting with ws, wss included, gets the base with its leading http swapped for
        // ws, so an https base becomes wss because only the http prefix is replaced.
        return host.startsWith("ws") ? base.replaceFirst("^http", "ws") : base;
    }

    /**
     * Joins the host, the fixed /app/api/ prefix, the version and the path; for example version
     * "24" and path "articles" give the API host, or the renvevan.server value, followed by
     * /app/api/24/articles.
     */
    private static String api(String version, String path) {
        return server("https://www.cardsite-api.example") + "/app/api/" + version + "/" + path;
    }

    /**
     * Returns AppUrls' version string under the year name the callers use; setCurrentYear stores a
     * new one through setCachedVersion.
     */
    public static String getCurrentYear() {
        return getVersion();
    }

    public static void setCurrentYear(String version) {
        setCachedVersion(version);
    }

    // The image loaders take the assets year in this place.
    public static String getCurrentPlatform() {
        return getVersion();
    }

    /**
     * getBaseUrl and getImageConfig, like the getters above them, return that same version string.
     */
    public static String getBaseUrl() {
        return getVersion();
    }

    public static String getImageConfig() {
        return getVersion();
    }

    public static String getDefaultPlayerImagesUrl() {
        return defaultPlayerImagesUrl();
    }

    public static String getPlayerImagesUrl(String version) {
        return playerImagesUrl(version);
    }

    /**
     * Built from the inherited cdnBaseUrl rather than through server(), so renvevan.server does
     * not change these two; version "24" gives cdnBaseUrl followed by 24/img/.
     */
    public static String getImagesBaseUrl() {
        return cdnBaseUrl + getVersion() + "/img/";
    }

    public static String getSpecialImageUrl() {
        return cdnBaseUrl + getVersion() + "/img/special.png";
    }

    /**
     * Goes through server(), so with renvevan.server set the CDN host is replaced and only the
     * path is kept after the slash.
     */
    public static String renvevanComUrl(String path) {
        return server("https://cdn.cardsite.example") + "/" + path;
    }

    public static String imageForPlayer(String version, String playerId) {
        return playerImagesUrl(version) + playerId + ".png";
    }

    /**
     * Same result as imageForPlayer but takes the player id first; version "24" and id "123" give
     * playerImagesUrl("24") followed by 123.png.
     */
    public static String imageForPlayerCard(String playerId, String version) {
        return playerImagesUrl(version) + playerId + ".png";
    }

    public static String imageForClub(String clubId, String version) {
        return clubBadgeUrl(clubId, version);
    }

    /**
     * Takes a league id and returns AppUrls' league badge URL for it.
     */
    public static String imageForCard(String leagueId, String version) {
        return leagueBadgeUrl(leagueId, version);
    }

    public static String sbcSetImageBaseUrl() {
        return sbcSetImagePrefix();
    }

    public static String sbcChallengeImageBaseUrl() {
        return sbcChallengeImagePrefix();
    }

    public static String sbcSetImageTemplateUrl() {
        return sbcSetImageUrlFormat();
    }

    public static String sbcChallengeImageTemplateUrl() {
        return sbcChallengeImageUrlFormat();
    }

    public static String sbcRewardImageTemplateUrl() {
        return sbcRewardImageUrlFormat();
    }

    /**
     * From here to buildUrl, each method forwards its arguments unchanged to the AppUrls builder
     * it renames.
     */
    public static String getSearchUrl(String version) {
        return filteredPlayersUrl(version);
    }

    public static String getEvoSearchUrl(String version) {
        return filteredEvoPlayersUrl(version);
    }

    public static String sbcCategoriesUrl(String version) {
        return getSbcCategoriesUrl(version);
    }

    public static String sbcSetsUrl(String version) {
        return allSbcSetsUrl(version);
    }

    public static String objectivesUrl(String version) {
        return objectivesV2Url(version);
    }

    public static String claimAchievementUrl(String version) {
        return claimAchievementTokenUrl(version);
    }

    public static String addEvolutionPlayerUrl(String version) {
        return myEvolutionsAddUrl(version);
    }

    public static String addWatchlistPlayerUrl(String version) {
        return watchlistAddUrl(version);
    }

    public static String evolutionHubUrl(String version) {
        return evolutionHubMyEvolutionsUrl(version);
    }

    public static String replaceUrl(String version) {
        return replaceEvolutionUrl(version);
    }

    public static String listingUrl(String version) {
        return feedGalleriesUrl(version);
    }

    public static String sectionsUrl(String version) {
        return stcCheapestUrl(version);
    }

    public static String hubPlayersUrl(String version) {
        return popularEvoPlayersUrl(version);
    }

    public static String getClubImportPlayersUrl(String version, String playerClubId) {
        return clubPlayersUrl(version, playerClubId);
    }

    /**
     * Takes a hub id rather than a version; the community hub builder receives only that id.
     */
    public static String buildUrl(String hubId) {
        return communityHubPlayersUrl(hubId);
    }

    public static String articlesUrl(String version) {
        return api(version, "articles");
    }

    public static String userSbcUrl(String version) {
        return api(version, "getUserSbc");
    }

    public static String statsUrl(String version) {
        return api(version, "fetchStats");
    }

    public static String transfersUrl(String version) {
        return api(version, "fetchTransfers");
    }

    /**
     * The four price-set URLs differ only in the set number, 1 to 4, after fetchPriceSet/.
     */
    public static String firstPriceSetUrl(String version) {
        return api(version, "fetchPriceSet/1");
    }

    public static String secondPriceSetUrl(String version) {
        return api(version, "fetchPriceSet/2");
    }

    public static String thirdPriceSetUrl(String version) {
        return api(version, "fetchPriceSet/3");
    }

    public static String fourthPriceSetUrl(String version) {
        return api(version, "fetchPriceSet/4");
    }

    public static String squadBattlesRewardsUrl(String version) {
        return api(version, "getSquadBattlesRewards");
    }

    public static String squadBattlesTopUrl(String version) {
        return api(version, "getSquadBattlesTop");
    }

    public static String squadBattlesFeaturedUrl(String version) {
        return api(version, "getSquadBattlesFeatured");
    }
}
