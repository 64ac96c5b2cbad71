package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

/**
 * Most fields are filled from the keys named in their annotations. customTag has no annotation and
 * is set only through setCustomTag.
 */
public class PlayerDataResponse {

    /**
     * Ratios are Float. Counts such as assists, goals and cards are kept as String.
     */
    @jpb("assist_ratio")
    @r24
    private Float assistRatio;
    @jpb("assists")
    @r24
    private String assists;
    /**
     * Not read from the response. Null until setCustomTag is called.
     */
    private String customTag;
    @jpb("games")
    @r24
    private String games;
    @jpb("goal_ratio")
    @r24
    private Float goalRatio;
    @jpb("goals")
    @r24
    private String goals;
    @jpb("owners")
    @r24
    private String owners;
    @jpb("pSQLID")
    @r24
    private String sqlId;
    @jpb("Player_Position")
    @r24
    private String position;
    @jpb("Player_Rating")
    @r24
    private String rating;
    @jpb("Player_Resource")
    @r24
    private String resourceId;
    @jpb("playstyle")
    @r24
    private String playStyle;
    @jpb("Rare_Type")
    @r24
    private String rareType;
    @jpb("redcards")
    @r24
    private String redCards;
    @jpb("yellowcards")
    @r24
    private String yellowCards;
    @jpb("Player_ID")
    @r24
    private String playerId;
    @jpb("Player_Fullname")
    @r24
    private String fullName;
    @jpb("Player_Common")
    @r24
    private String commonName;
    @jpb("Player_Club")
    @r24
    private String club;
    @jpb("Player_Nation")
    @r24
    private String nation;
    @jpb("Player_League")
    @r24
    private String league;
    @jpb("Rare")
    @r24
    private String rare;
    @jpb("Special_Image")
    @r24
    private String specialImage;
    /**
     * price, profit, highPriceReason and confidenceLevel are plain Object. Callers must check the
     * runtime type before using them.
     */
    @jpb("price")
    @r24
    private Object price;
    @jpb("lastsaleprice")
    @r24
    private String lastSalePrice;
    @jpb("profit")
    @r24
    private Object profit;
    @jpb("highprice_reason")
    @r24
    private Object highPriceReason;
    @jpb("confidencelevel")
    @r24
    private Object confidenceLevel;
    @jpb("untradeable")
    @r24
    private String untradeable;
    @jpb("preferredpos")
    @r24
    private String preferredPosition;
    @jpb("in_active_squad")
    @r24
    private String inActiveSquad;
    @jpb("loyalty")
    @r24
    private String loyalty;

    public Float getAssistRatio() {
        return assistRatio;
    }

    public String getAssists() {
        return assists;
    }

    public String getCustomTag() {
        return customTag;
    }

    public String getGames() {
        return games;
    }

    public Float getGoalRatio() {
        return goalRatio;
    }

    public String getGoals() {
        return goals;
    }

    public String getOwners() {
        return owners;
    }

    public String getSqlId() {
        return sqlId;
    }

    public String getPosition() {
        return position;
    }

    public String getRating() {
        return rating;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getPlayStyle() {
        return playStyle;
    }

    public String getRareType() {
        return rareType;
    }

    public String getRedCards() {
        return redCards;
    }

    public String getYellowCards() {
        return yellowCards;
    }

    public void setCustomTag(String customTag) {
        this.customTag = customTag;
    }

    /**
     * Copies identity fields only. Stats, prices, owners and custom tag are not carried over.
     */
    public SearchPlayer toSearchPlayer() {
        SearchPlayer searchPlayer = new SearchPlayer();
        // sqlId becomes the SearchPlayer id, and playerId stays playerId. These two are easy to
        // swap.
        searchPlayer.setId(this.sqlId);
        searchPlayer.setPlayerId(this.playerId);
        searchPlayer.setPosition(this.position);
        searchPlayer.setRating(this.rating);
        searchPlayer.setRareType(this.rareType);
        searchPlayer.setClub(this.club);
        searchPlayer.setLeague(this.league);
        searchPlayer.setNation(this.nation);
        // The full name goes to player name, with the common name kept separately.
        searchPlayer.setPlayerName(this.fullName);
        searchPlayer.setCommonName(this.commonName);
        searchPlayer.setResourceId(this.resourceId);
        // The year comes from the current version, not from the response.
        searchPlayer.setYear(RenvevanUrls.getVersion());
        return searchPlayer;
    }
}
