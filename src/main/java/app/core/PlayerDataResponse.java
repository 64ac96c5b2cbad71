/*
 * Gson model of one player as returned by the server: card identity, statistics and market data.
 * Most values arrive as strings, even counts such as goals and games, while the two ratios are
 * Float. toSearchPlayer copies the identity fields into a SearchPlayer, and several of those
 * fields are read nowhere else in this class.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.renvevan.model.not_obfuscated.SearchPlayer;

public class PlayerDataResponse {

    /**
     * A boxed Float, so when the ratio is absent from the JSON it stays null rather than 0.
     */
    @SerializedName("assist_ratio")
    @Expose
    private Float assistRatio;
    @SerializedName("assists")
    @Expose
    private String assists;
    /**
     * Carries no Gson annotations and is filled by the app through setCustomTag.
     */
    private String customTag;
    @SerializedName("games")
    @Expose
    private String games;
    @SerializedName("goal_ratio")
    @Expose
    private Float goalRatio;
    @SerializedName("goals")
    @Expose
    private String goals;
    @SerializedName("owners")
    @Expose
    private String owners;
    /**
     * toSearchPlayer passes this as the SearchPlayer id, separate from playerId.
     */
    @SerializedName("pSQLID")
    @Expose
    private String sqlId;
    @SerializedName("Player_Position")
    @Expose
    private String position;
    @SerializedName("Player_Rating")
    @Expose
    private String rating;
    @SerializedName("Player_Resource")
    @Expose
    private String resourceId;
    @SerializedName("playstyle")
    @Expose
    private String playStyle;
    @SerializedName("Rare_Type")
    @Expose
    private String rareType;
    @SerializedName("redcards")
    @Expose
    private String redCards;
    @SerializedName("yellowcards")
    @Expose
    private String yellowCards;
    /**
     * Read only by toSearchPlayer within this class.
     */
    @SerializedName("Player_ID")
    @Expose
    private String playerId;
    @SerializedName("Player_Fullname")
    @Expose
    private String fullName;
    @SerializedName("Player_Common")
    @Expose
    private String commonName;
    @SerializedName("Player_Club")
    @Expose
    private String club;
    @SerializedName("Player_Nation")
    @Expose
    private String nation;
    @SerializedName("Player_League")
    @Expose
    private String league;
    @SerializedName("Rare")
    @Expose
    private String rare;
    @SerializedName("Special_Image")
    @Expose
    private String specialImage;
    /**
     * price, profit, highPriceReason and confidenceLevel are typed Object, so Gson keeps whatever
     * JSON shape arrives: a number, string, list or object.
     */
    @SerializedName("price")
    @Expose
    private Object price;
    @SerializedName("lastsaleprice")
    @Expose
    private String lastSalePrice;
    @SerializedName("profit")
    @Expose
    private Object profit;
    @SerializedName("highprice_reason")
    @Expose
    private Object highPriceReason;
    @SerializedName("confidencelevel")
    @Expose
    private Object confidenceLevel;
    @SerializedName("untradeable")
    @Expose
    private String untradeable;
    @SerializedName("preferredpos")
    @Expose
    private String preferredPosition;
    @SerializedName("in_active_squad")
    @Expose
    private String inActiveSquad;
    @SerializedName("loyalty")
    @Expose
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
     * Builds a new SearchPlayer from the identity fields only; statistics, market data and
     * customTag are not carried over. fullName goes in as the player name, and commonName is set
     * separately.
     */
    public SearchPlayer toSearchPlayer() {
        SearchPlayer searchPlayer = new SearchPlayer();
        searchPlayer.setId(this.sqlId);
        searchPlayer.setPlayerId(this.playerId);
        searchPlayer.setPosition(this.position);
        searchPlayer.setRating(this.rating);
        searchPlayer.setRareType(this.rareType);
        searchPlayer.setClub(this.club);
        searchPlayer.setLeague(this.league);
        searchPlayer.setNation(this.nation);
        searchPlayer.setPlayerName(this.fullName);
        searchPlayer.setCommonName(this.commonName);
        searchPlayer.setResourceId(this.resourceId);
        // The year comes from RenvevanUrls.getVersion(), not from this response.
        searchPlayer.setYear(RenvevanUrls.getVersion());
        return searchPlayer;
    }
}
