/*
 * Gson model for a player record from a search response. Every field, including numeric ones such
 * as rating, price and counts, is kept as the raw string from the JSON. Keys absent from the JSON
 * leave their fields null. A few values are read through getters, while toSearchPlayer copies the
 * identity and attribute fields into a SearchPlayer.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.renvevan.model.not_obfuscated.SearchPlayer;

public class SearchPlayerData {

    /**
     * Two identifiers arrive separately: "Player_ID" goes to SearchPlayer's playerId and "pSQLID"
     * to its id.
     */
    @SerializedName("Player_ID")
    @Expose
    private String playerId;
    @SerializedName("pSQLID")
    @Expose
    private String psqlId;
    @SerializedName("Player_Position")
    @Expose
    private String position;
    @SerializedName("Player_Rating")
    @Expose
    private String rating;
    @SerializedName("Player_Resource")
    @Expose
    private String playerResource;
    @SerializedName("Player_Common")
    @Expose
    private String playerCommonName;
    @SerializedName("Player_Fullname")
    @Expose
    private String playerFullName;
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
    @SerializedName("Rare_Type")
    @Expose
    private String rareType;
    @SerializedName("Special_Image")
    @Expose
    private String specialImage;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * toSearchPlayer takes the SearchPlayer resource id from playerResource, not from this field.
     */
    @SerializedName("ResourceID")
    @Expose
    private String resourceId;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("lastsaleprice")
    @Expose
    private String lastSalePrice;
    /**
     * The JSON key includes the parentheses, so the server's name must match it exactly.
     */
    @SerializedName("sum(price)")
    @Expose
    private String sumPrice;
    @SerializedName("profit")
    @Expose
    private String profit;
    @SerializedName("sum_boughtfor")
    @Expose
    private String sumBoughtFor;
    @SerializedName("lowest_bin")
    @Expose
    private String lowestBin;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a string, a number, a
     * list or a map.
     */
    @SerializedName("highprice_reason")
    @Expose
    private Object highPriceReason;
    @SerializedName("confidencelevel")
    @Expose
    private String confidenceLevel;
    @SerializedName("in_active_squad")
    @Expose
    private String inActiveSquad;
    @SerializedName("goal_ratio")
    @Expose
    private String goalRatio;
    @SerializedName("assist_ratio")
    @Expose
    private String assistRatio;
    @SerializedName("games")
    @Expose
    private String games;
    @SerializedName("goals")
    @Expose
    private String goals;
    @SerializedName("assists")
    @Expose
    private String assists;
    @SerializedName("redcards")
    @Expose
    private String redCards;
    @SerializedName("yellowcards")
    @Expose
    private String yellowCards;
    @SerializedName("owners")
    @Expose
    private String owners;
    @SerializedName("preferredpos")
    @Expose
    private String preferredPosition;
    @SerializedName("untradeable")
    @Expose
    private String untradeable;
    @SerializedName("playstyle")
    @Expose
    private String playStyle;
    @SerializedName("loyalty")
    @Expose
    private String loyalty;

    /**
     * Each getter returns the unparsed string, or null when the key was absent.
     */
    public String getAmount() {
        return amount;
    }

    public String getLowestBin() {
        return lowestBin;
    }

    public String getPsqlId() {
        return psqlId;
    }

    public String getPosition() {
        return position;
    }

    public String getRating() {
        return rating;
    }

    public String getPlayerResource() {
        return playerResource;
    }

    public String getProfit() {
        return profit;
    }

    public String getRareType() {
        return rareType;
    }

    public String getSumBoughtFor() {
        return sumBoughtFor;
    }

    public String getSumPrice() {
        return sumPrice;
    }

    /**
     * Carries over only identity, position, rating, rarity, club, league, nation and names; price,
     * profit, stats and ownership fields are not copied.
     */
    public SearchPlayer toSearchPlayer() {
        SearchPlayer searchPlayer = new SearchPlayer();
        searchPlayer.setId(psqlId);
        searchPlayer.setPlayerId(playerId);
        searchPlayer.setPosition(position);
        searchPlayer.setRating(rating);
        searchPlayer.setRareType(rareType);
        searchPlayer.setClub(club);
        searchPlayer.setLeague(league);
        searchPlayer.setNation(nation);
        searchPlayer.setPlayerName(playerFullName);
        searchPlayer.setCommonName(playerCommonName);
        searchPlayer.setResourceId(playerResource);
        // The year comes from the version RenvevanUrls reports at call time, not from the JSON.
        searchPlayer.setYear(RenvevanUrls.getVersion());
        return searchPlayer;
    }

}
