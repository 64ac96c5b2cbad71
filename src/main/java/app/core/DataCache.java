/*
 * Holds one shared, in-memory store of loaded app data, reached through getInstance and read and
 * written by plain getters and setters. Many values are single fields that a setter replaces
 * wholesale. Others are HashMaps keyed by a string: each setter puts one entry, and the matching
 * getter returns that entry, or null for a key never put. The later accessors read and write the
 * same fields under other names, so data stored under one name is visible under the other. Getters
 * hand back the stored references themselves, and recycleBitmaps frees two of the bitmap lists.
 */
package app.core;

import android.graphics.Bitmap;
import app.core.CounterSource.Banner;

import com.renvevan.model.not_obfuscated.PlayStyleModel;
import com.renvevan.model.not_obfuscated.PositionTacticFullData;

import java.util.HashMap;
import java.util.List;

public class DataCache {
    /**
     * Created on the first getInstance call and not reassigned afterwards, so every caller shares
     * the same data.
     */
    private static DataCache instance;
    /**
     * Also read and written as getPositionChemistry and setPositionChemistry.
     */
    private List<SquadEntry> ratingList;
    private HashMap<String, HashMap<String, Float>> attributeWeights;
    /**
     * Both setRoleCards and setRareTypes write this map, and both getRoleCards and getRareTypes
     * read it, so a list stored under "v" by either setter is returned by either getter.
     */
    private HashMap<String, List<CardItem>> roleCards = new HashMap<>();
    /**
     * Written by both setTraitCards and setRareTypeGroups, and read by both getTraitCards and
     * getRareTypeGroups.
     */
    private HashMap<String, List<RareTypeExtended>> traitCards = new HashMap<>();
    private HashMap<String, List<PlayStyleModel>> playStyles = new HashMap<>();
    /**
     * Shared by setPairAttributes and putLeagueClubs, so clubs stored under a league id by one are
     * returned by getPairAttributes and getLeagueClubs alike.
     */
    private HashMap<String, List<Club>> pairAttributes = new HashMap<>();
    /**
     * Three levels deep: the outer key is the one passed to setPositionStats or setStyleMap, and
     * the value maps two more string keys to an Integer.
     */
    private HashMap<String, HashMap<String, HashMap<String, Integer>>> positionStats = new HashMap<>();
    /**
     * Written by both setTacticStats and setChemStyleValByKey, and read by both getTacticStats and
     * getChemStyleValByKey.
     */
    private HashMap<String, HashMap<String, HashMap<String, Integer>>> tacticStats = new HashMap<>();
    /**
     * Also reached as getStatFactorsByKey and setStatFactorsByKey.
     */
    private HashMap<String, HashMap<String, Float>> ratingsByKey = new HashMap<>();
    /**
     * Also reached as getStatFactors and setStatFactors, keyed by the same string.
     */
    private HashMap<String, HashMap<String, Float>> ratingWeights = new HashMap<>();
    /**
     * Also exposed as getChemStyleVal and setChemStyleVal. It is null until one of its setters
     * runs.
     */
    private HashMap<String, HashMap<String, Integer>> statCounts;
    /**
     * Also exposed as getGkChemStyleVal and setGkChemStyleVal.
     */
    private HashMap<String, HashMap<String, Integer>> statTotals;
    /**
     * Also exposed as getChemStyleMult and setChemStyleMult.
     */
    private HashMap<String, Float> floatDefaults;
    /**
     * Also exposed as getGkChemStyleMult and setGkChemStyleMult.
     */
    private HashMap<String, Float> floatBonuses;
    private List<String> keyNames;
    /**
     * Also exposed as getPlayerStatNames and setPlayerStatNames.
     */
    private List<String> valueNames;
    private List<FormationRecord> filterList;
    private List<EmojiCategory> formations;
    private List<FilterLeague> squadOptions;
    private SbcRatingCombinations filterSettings;
    private RppPositionList priceRangeMax;
    private RppPositionList priceRangeMin;
    private List<PlayerItem> positionItems;
    private FilterList chemStyles;
    /**
     * The same list that getConfettiFrames returns. recycleBitmaps recycles its bitmaps and sets
     * it to null.
     */
    private List<Bitmap> cardBitmaps;
    private List<Bitmap> logoBitmaps;
    /**
     * recycleBitmaps leaves this list and its bitmaps untouched.
     */
    private List<Bitmap> iconBitmaps;
    private List<CountryFilterModel> badgeList;
    private List<Section> sectionList;
    private List<Banner> bannerList;
    private List<Chemistry0Position> categoryList;
    private SquadSettings squadSettings;
    private FilterList primaryColors;
    private FilterList secondaryColors;
    /**
     * Keyed by player role. Only setTacticCards writes it, and a later call for the same role
     * replaces the earlier list.
     */
    private HashMap<String, List<PositionTacticFullData>> tacticCards = new HashMap<>();
    /**
     * Stays null until setLanguageCode is called.
     */
    private String languageCode = null;
    /**
     * No method here puts into this map. getCardsMap and getRareTypesMap both return this same
     * instance, so its contents come from callers changing the returned map.
     */
    private HashMap<String, List<CardItem>> cardsMap = new HashMap<>();
    /**
     * As with cardsMap, only callers fill this map, through the instance returned by getTraitMap
     * or getRareTypeGroupsMap.
     */
    private HashMap<String, List<RareTypeExtended>> traitMap = new HashMap<>();
    /**
     * Both ranking lists start null, are set one at a time, and are cleared together by
     * clearRankings.
     */
    private List<PlayerCardAppearance> rankingsA = null;
    private List<PlayerCardAppearance> rankingsB = null;
    private List<PlayerItem> secondaryItems = null;

    /**
     * Private, so getInstance is the only way to obtain the store.
     */
    private DataCache() {
    }

    /**
     * The first call creates the store, and every later call returns that same object.
     */
    public static DataCache getInstance(){
        if(instance==null) {
            instance = new DataCache();
        }
        return instance;
    }

    public FilterList getSecondaryColors() {
        return secondaryColors;
    }

    /**
     * Returns null for a cardId that no setter has put.
     */
    public HashMap<String, Float> getRatingWeights(String cardId) {
        return ratingWeights.get(cardId);
    }

    public HashMap<String, Float> getFloatBonuses() {
        return floatBonuses;
    }

    public HashMap<String, HashMap<String, Integer>> getTacticStats(String tactic) {
        return tacticStats.get(tactic);
    }

    public HashMap<String, HashMap<String, Integer>> getStatTotals() {
        return statTotals;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Returns null for a nation that setPlayStyles has not stored.
     */
    public List<PlayStyleModel> getPlayStyles(String nation) {
        return playStyles.get(nation);
    }

    public List<SquadEntry> getRatingList() {
        return ratingList;
    }

    public HashMap<String, HashMap<String, Float>> getAttributeWeights() {
        return attributeWeights;
    }

    public List<PositionTacticFullData> getTacticCards(String playerRole) {
        return tacticCards.get(playerRole);
    }

    public List<RareTypeExtended> getTraitCards(String name) {
        return traitCards.get(name);
    }

    public List<CardItem> getRoleCards(String name) {
        return roleCards.get(name);
    }

    public SbcRatingCombinations getFilterSettings() {
        return filterSettings;
    }

    public RppPositionList getPriceRangeMax() {
        return priceRangeMax;
    }

    public RppPositionList getPriceRangeMin() {
        return priceRangeMin;
    }

    public void setKeyNames(List<String> keyNames) {
        this.keyNames = keyNames;
    }

    public void setValueNames(List<String> valueNames) {
        this.valueNames = valueNames;
    }

    public void setFilterList(List<FormationRecord> filterList) {
        this.filterList = filterList;
    }

    public void setPrimaryColors(FilterList primaryColors) {
        this.primaryColors = primaryColors;
    }

    /**
     * The weights map comes first and the key second. For example, setRatingWeights(w, "c1") makes
     * both getRatingWeights("c1") and getStatFactors("c1") return w, and a second put under "c1"
     * replaces w.
     */
    public void setRatingWeights(HashMap<String, Float> weights, String cardId) {
        ratingWeights.put(cardId, weights);
    }

    public void setRatingsByKey(HashMap<String, Float> ratings, String playerId) {
        ratingsByKey.put(playerId, ratings);
    }

    public void setFloatDefaults(HashMap<String, Float> floatDefaults) {
        this.floatDefaults = floatDefaults;
    }

    /**
     * A later call with the same playerPosition replaces the earlier stats, and getStyleMap sees
     * the same entry.
     */
    public void setPositionStats(HashMap<String, HashMap<String, Integer>> stats, String playerPosition) {
        positionStats.put(playerPosition, stats);
    }

    public void setStatCounts(HashMap<String, HashMap<String, Integer>> statCounts) {
        this.statCounts = statCounts;
    }

    public void setCategoryList(List<Chemistry0Position> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * Unlike most keyed setters here, this one takes the key first and the value second.
     */
    public void setPairAttributes(String cardName, List<Club> attributes) {
        if(pairAttributes==null) pairAttributes = new HashMap<>();
        pairAttributes.put(cardName, attributes);
    }

    public void setIconBitmaps(List<Bitmap> iconBitmaps) {
        this.iconBitmaps = iconBitmaps;
    }

    /**
     * After this call, drawing any bitmap from those two lists is no longer possible, so call it
     * only once nothing still uses them.
     */
    public void recycleBitmaps() {
        if (cardBitmaps != null) {
            for (Bitmap bitmap : cardBitmaps) {
                bitmap.recycle();
            }
            // Setting the list to null makes getConfettiFrames return null instead of recycled
            // bitmaps.
            cardBitmaps = null;
        }
        if (logoBitmaps != null) {
            for (Bitmap bitmap : logoBitmaps) {
                bitmap.recycle();
            }
            logoBitmaps = null;
        }
    }

    public void setPositionItems(List<PlayerItem> positionItems) {
        this.positionItems = positionItems;
    }

    /**
     * Both getters return null afterwards until setRankingsA or setRankingsB runs again.
     */
    public void clearRankings() {
        rankingsA = null;
        rankingsB = null;
    }

    public void setFormations(List<EmojiCategory> formations) {
        this.formations = formations;
    }

    public List<String> getKeyNames() {
        return keyNames;
    }

    public void setChemStyles(FilterList chemStyles) {
        this.chemStyles = chemStyles;
    }

    public List<String> getValueNames() {
        return valueNames;
    }

    public void setSecondaryItems(List<PlayerItem> secondaryItems) {
        this.secondaryItems = secondaryItems;
    }

    public List<FormationRecord> getFilterList() {
        return filterList;
    }

    public void setSquadOptions(List<FilterLeague> squadOptions) {
        this.squadOptions = squadOptions;
    }

    public FilterList getPrimaryColors() {
        return primaryColors;
    }

    public void setBadgeList(List<CountryFilterModel> badgeList) {
        this.badgeList = badgeList;
    }

    /**
     * Returns null for a playerId never stored through setRatingsByKey or setStatFactorsByKey.
     */
    public HashMap<String, Float> getRatingsByKey(String playerId) {
        return ratingsByKey.get(playerId);
    }

    public void setSquadSettings(SquadSettings squadSettings) {
        this.squadSettings = squadSettings;
    }

    public HashMap<String, Float> getFloatDefaults() {
        return floatDefaults;
    }

    public void setSectionList(List<Section> sectionList) {
        this.sectionList = sectionList;
    }

    /**
     * Returns the whole inner map. Changes to it alter the cached entry.
     */
    public HashMap<String, HashMap<String, Integer>> getPositionStats(String playerPosition) {
        return positionStats.get(playerPosition);
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public HashMap<String, HashMap<String, Integer>> getStatCounts() {
        return statCounts;
    }

    public void setRankingsB(List<PlayerCardAppearance> rankingsB) {
        this.rankingsB = rankingsB;
    }

    public void setRankingsA(List<PlayerCardAppearance> rankingsA) {
        this.rankingsA = rankingsA;
    }

    public List<Chemistry0Position> getCategoryList() {
        return categoryList;
    }

    public void setSecondaryColors(FilterList secondaryColors) {
        this.secondaryColors = secondaryColors;
    }

    public List<Bitmap> getIconBitmaps() {
        return iconBitmaps;
    }

    public void setFloatBonuses(HashMap<String, Float> floatBonuses) {
        this.floatBonuses = floatBonuses;
    }

    public List<PlayerItem> getPositionItems() {
        return positionItems;
    }

    public List<EmojiCategory> getFormations() {
        return formations;
    }

    public void setTacticStats(HashMap<String, HashMap<String, Integer>> stats, String playerTactic) {
        tacticStats.put(playerTactic, stats);
    }

    public FilterList getChemStyles() {
        return chemStyles;
    }

    public void setStatTotals(HashMap<String, HashMap<String, Integer>> statTotals) {
        this.statTotals = statTotals;
    }

    /**
     * Returns null when nothing was stored under cardName, including lists stored through
     * putLeagueClubs under another key.
     */
    public List<Club> getPairAttributes(String cardName) {
        if(pairAttributes==null) pairAttributes = new HashMap<>();
        return pairAttributes.get(cardName);
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public List<FilterLeague> getSquadOptions() {
        return squadOptions;
    }

    public void setPlayStyles(List<PlayStyleModel> playStyleModels, String nation) {
        playStyles.put(nation, playStyleModels);
    }

    public List<CountryFilterModel> getBadgeList() {
        return badgeList;
    }

    public void setRatingList(List<SquadEntry> ratingList) {
        this.ratingList = ratingList;
    }

    public SquadSettings getSquadSettings() {
        return squadSettings;
    }

    public void setAttributeWeights(HashMap<String, HashMap<String, Float>> attributeWeights) {
        this.attributeWeights = attributeWeights;
    }

    public List<Section> getSectionList() {
        return sectionList;
    }

    /**
     * Replaces any list already stored for playerRole.
     */
    public void setTacticCards(List<PositionTacticFullData> tacticCards, String playerRole) {
        this.tacticCards.put(playerRole, tacticCards);
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setTraitCards(List<RareTypeExtended> traitCards, String name) {
        this.traitCards.put(name, traitCards);
    }

    public List<PlayerCardAppearance> getRankingsB() {
        return rankingsB;
    }

    public void setRoleCards(List<CardItem> roleCards, String role) {
        this.roleCards.put(role, roleCards);
    }

    /**
     * Returns the live map that callers fill. It is the same object as getRareTypeGroupsMap.
     */
    public HashMap<String, List<RareTypeExtended>> getTraitMap() {
        return traitMap;
    }

    public void setFilterSettings(SbcRatingCombinations priceItems) {
        this.filterSettings = priceItems;
    }

    public HashMap<String, List<CardItem>> getCardsMap() {
        return cardsMap;
    }

    public void setPriceRangeMax(RppPositionList priceRangeMax) {
        this.priceRangeMax = priceRangeMax;
    }

    public List<PlayerCardAppearance> getRankingsA() {
        return rankingsA;
    }

    public void setPriceRangeMin(RppPositionList priceRangeMin) {
        this.priceRangeMin = priceRangeMin;
    }

    // The names ResourceLoader2 reads and writes the same data under.

    private List<PlayerItem> smallCards;
    /**
     * These fields are reached only through the accessors that follow.
     */
    private List<PlayerSearchItem> emojis;
    private List<CardTypeEntry> cardTypeEntries;
    private FilterStatsResponse filterStats;
    private List<FormationCard> formationCards;
    private List<FormationConnection> formationConnections;
    private String leaguesClubsJson;
    private String rawData;

    /**
     * Same field as getRatingList.
     */
    public List<SquadEntry> getPositionChemistry() { return ratingList; }

    public void setPositionChemistry(List<SquadEntry> list) { ratingList = list; }

    /**
     * Reads roleCards, the same map as getRoleCards.
     */
    public List<CardItem> getRareTypes(String version) { return roleCards.get(version); }

    public void setRareTypes(List<CardItem> cards, String version) { roleCards.put(version, cards); }

    /**
     * Returns cardsMap, not roleCards, so a list stored with setRareTypes(cards, "v") is found by
     * getRareTypes("v") but does not appear in this map.
     */
    public HashMap<String, List<CardItem>> getRareTypesMap() { return cardsMap; }

    /**
     * Reads traitCards. The map returned by getRareTypeGroupsMap below is a different one.
     */
    public List<RareTypeExtended> getRareTypeGroups(String version) { return traitCards.get(version); }

    public void setRareTypeGroups(List<RareTypeExtended> groups, String version) { traitCards.put(version, groups); }

    public HashMap<String, List<RareTypeExtended>> getRareTypeGroupsMap() { return traitMap; }

    /**
     * Reads the map that setPairAttributes also fills.
     */
    public List<Club> getLeagueClubs(String leagueId) { return pairAttributes.get(leagueId); }

    public void putLeagueClubs(String leagueId, List<Club> clubs) { pairAttributes.put(leagueId, clubs); }

    /**
     * Same entries as getPositionStats and setPositionStats.
     */
    public HashMap<String, HashMap<String, Integer>> getStyleMap(String version) { return positionStats.get(version); }

    public void setStyleMap(HashMap<String, HashMap<String, Integer>> map, String version) { positionStats.put(version, map); }

    /**
     * Same entries as getTacticStats and setTacticStats.
     */
    public HashMap<String, HashMap<String, Integer>> getChemStyleValByKey(String key) { return tacticStats.get(key); }

    public void setChemStyleValByKey(HashMap<String, HashMap<String, Integer>> map, String key) { tacticStats.put(key, map); }

    /**
     * Same entries as getRatingWeights and setRatingWeights.
     */
    public HashMap<String, Float> getStatFactors(String position) { return ratingWeights.get(position); }

    public void setStatFactors(HashMap<String, Float> factors, String position) { ratingWeights.put(position, factors); }

    public HashMap<String, Float> getStatFactorsByKey(String key) { return ratingsByKey.get(key); }

    public void setStatFactorsByKey(HashMap<String, Float> factors, String key) { ratingsByKey.put(key, factors); }

    /**
     * Same field as statCounts, so setStatCounts and setChemStyleVal replace each other's value.
     */
    public HashMap<String, HashMap<String, Integer>> getChemStyleVal() { return statCounts; }

    public void setChemStyleVal(HashMap<String, HashMap<String, Integer>> map) { statCounts = map; }

    public HashMap<String, HashMap<String, Integer>> getGkChemStyleVal() { return statTotals; }

    public void setGkChemStyleVal(HashMap<String, HashMap<String, Integer>> map) { statTotals = map; }

    /**
     * Same field as floatDefaults.
     */
    public HashMap<String, Float> getChemStyleMult() { return floatDefaults; }

    public void setChemStyleMult(HashMap<String, Float> map) { floatDefaults = map; }

    /**
     * Same field as floatBonuses.
     */
    public HashMap<String, Float> getGkChemStyleMult() { return floatBonuses; }

    public void setGkChemStyleMult(HashMap<String, Float> map) { floatBonuses = map; }

    public List<String> getPlayerStatNames() { return valueNames; }

    public void setPlayerStatNames(List<String> names) { valueNames = names; }

    /**
     * Same field as getFilterList and setFilterList.
     */
    public List<FormationRecord> getAutoPositions() { return filterList; }

    public void setAutoPositions(List<FormationRecord> positions) { filterList = positions; }

    /**
     * Same field as getFormations and setFormations.
     */
    public List<EmojiCategory> getEmojiPacks() { return formations; }

    public void setEmojiPacks(List<EmojiCategory> packs) { formations = packs; }

    public List<PlayerSearchItem> getEmojis() { return emojis; }

    public void setEmojis(List<PlayerSearchItem> emojis) { this.emojis = emojis; }

    /**
     * Same field as getSquadOptions and setSquadOptions.
     */
    public List<FilterLeague> getLeagues() { return squadOptions; }

    public void setLeagues(List<FilterLeague> leagues) { squadOptions = leagues; }

    /**
     * Same field as getPositionItems and setPositionItems.
     */
    public List<PlayerItem> getFullCards() { return positionItems; }

    public void setFullCards(List<PlayerItem> cards) { positionItems = cards; }

    /**
     * A separate list from the full cards, and reachable only through this pair.
     */
    public List<PlayerItem> getSmallCards() { return smallCards; }

    public void setSmallCards(List<PlayerItem> cards) { smallCards = cards; }

    public List<Bitmap> getConfettiFrames() { return cardBitmaps; }

    public void setConfettiFrames(List<Bitmap> frames) { cardBitmaps = frames; }

    /**
     * Same field as getBadgeList and setBadgeList.
     */
    public List<CountryFilterModel> getNations() { return badgeList; }

    public void setNations(List<CountryFilterModel> nations) { badgeList = nations; }

    /**
     * Same field as getCategoryList and setCategoryList.
     */
    public List<Chemistry0Position> getPositionChemistryIndex() { return categoryList; }

    public void setPositionChemistryIndex(List<Chemistry0Position> index) { categoryList = index; }

    /**
     * Same field as getPrimaryColors and setPrimaryColors.
     */
    public FilterList getGkChemStyles() { return primaryColors; }

    public void setGkChemStyles(FilterList styles) { primaryColors = styles; }

    public List<CardTypeEntry> getCardTypeEntries() { return cardTypeEntries; }

    public void setCardTypeEntries(List<CardTypeEntry> entries) { cardTypeEntries = entries; }

    public FilterStatsResponse getFilterStats() { return filterStats; }

    public void setFilterStats(FilterStatsResponse stats) { filterStats = stats; }

    public List<FormationCard> getFormationCards() { return formationCards; }

    public void setFormationCards(List<FormationCard> cards) { formationCards = cards; }

    public List<FormationConnection> getFormationConnections() { return formationConnections; }

    public void setFormationConnections(List<FormationConnection> connections) { formationConnections = connections; }

    public String getLeaguesClubsJson() { return leaguesClubsJson; }

    /**
     * Stored as one string, apart from the per-league club lists in pairAttributes.
     */
    public void setLeaguesClubsJson(String json) { leaguesClubsJson = json; }

    /** Keeps the raw text of the key's data, which replaces what was cached under it. */
    public void setRawData(String data) { rawData = data; }

    /**
     * Null until setRawData runs, and after that holds only the last value set.
     */
    public String getRawData() { return rawData; }


    /** Downloaded JSON kept as text, by what it is (e.g. "price_set_1_25", "stats", "transfers"). */
    private final HashMap<String, String> downloadedJson = new HashMap<>();

    /**
     * Putting under an existing key replaces the earlier JSON.
     */
    public void putDownloadedJson(String key, String json) { downloadedJson.put(key, json); }

    /**
     * Returns null for a key that was never put.
     */
    public String getDownloadedJson(String key) { return downloadedJson.get(key); }

}
