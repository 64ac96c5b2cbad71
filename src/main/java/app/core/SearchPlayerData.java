package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

public class SearchPlayerData {

    @jpb("Player_ID")
    @ApiField
    private String playerId;
    /**
     * pSQLID becomes the SearchPlayer id, while Player_ID becomes its playerId.
     */
    @jpb("pSQLID")
    @ApiField
    private String psqlId;
    @jpb("Player_Position")
    @ApiField
    private String position;
    @jpb("Player_Rating")
    @ApiField
    private String rating;
    @jpb("Player_Resource")
    @ApiField
    private String playerResource;
    @jpb("Player_Common")
    @ApiField
    private String playerCommonName;
    @jpb("Player_Fullname")
    @ApiField
    private String playerFullName;
    @jpb("Player_Club")
    @ApiField
    private String club;
    @jpb("Player_Nation")
    @ApiField
    private String nation;
    @jpb("Player_League")
    @ApiField
    private String league;
    @jpb("Rare")
    @ApiField
    private String rare;
    @jpb("Rare_Type")
    @ApiField
    private String rareType;
    @jpb("Special_Image")
    @ApiField
    private String specialImage;
    @jpb("price")
    @ApiField
    private String price;
    @jpb("ResourceID")
    @ApiField
    private String resourceId;
    @jpb("amount")
    @ApiField
    private String amount;
    @jpb("lastsaleprice")
    @ApiField
    private String lastSalePrice;
    /**
     * The key is the literal text sum(price), parentheses included.
     */
    @jpb("sum(price)")
    @ApiField
    private String sumPrice;
    @jpb("profit")
    @ApiField
    private String profit;
    @jpb("sum_boughtfor")
    @ApiField
    private String sumBoughtFor;
    @jpb("lowest_bin")
    @ApiField
    private String lowestBin;
    /**
     * Typed as Object, so whatever JSON shape arrives under this key is kept.
     */
    @jpb("highprice_reason")
    @ApiField
    private Object highPriceReason;
    @jpb("confidencelevel")
    @ApiField
    private String confidenceLevel;
    @jpb("in_active_squad")
    @ApiField
    private String inActiveSquad;
    @jpb("goal_ratio")
    @ApiField
    private String goalRatio;
    @jpb("assist_ratio")
    @ApiField
    private String assistRatio;
    @jpb("games")
    @ApiField
    private String games;
    @jpb("goals")
    @ApiField
    private String goals;
    @jpb("assists")
    @ApiField
    private String assists;
    @jpb("redcards")
    @ApiField
    private String redCards;
    @jpb("yellowcards")
    @ApiField
    private String yellowCards;
    @jpb("owners")
    @ApiField
    private String owners;
    @jpb("preferredpos")
    @ApiField
    private String preferredPosition;
    @jpb("untradeable")
    @ApiField
    private String untradeable;
    @jpb("playstyle")
    @ApiField
    private String playStyle;
    @jpb("loyalty")
    @ApiField
    private String loyalty;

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
     * Copies only identity and card fields. Prices, stats and ownership are not carried over.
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
        // The full name becomes the player name, and the common name is kept separately.
        searchPlayer.setPlayerName(playerFullName);
        searchPlayer.setCommonName(playerCommonName);
        // The resource id comes from Player_Resource, not from the ResourceID key.
        searchPlayer.setResourceId(playerResource);
        // The year is the current app version, not a value from this data.
        searchPlayer.setYear(RenvevanUrls.getVersion());
        return searchPlayer;
    }

}
