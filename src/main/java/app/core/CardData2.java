package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;

/**
 * A player card as the newer endpoints embed it (feed stories, tracker, evolutions, loans): the
 * card's ids, names, rating, position, face stats and club, league and nation ids. It is turned
 * into the player models the lists and card views take, for the version it is shown in.
 */
@Getter
public class CardData2 {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("playerId")
    @Expose
    private String playerId;

    @SerializedName("resourceId")
    @Expose
    private String resourceId;

    @SerializedName("EID")
    @Expose
    private String eid;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("commonName")
    @Expose
    private String name;

    @SerializedName("rating")
    @Expose
    private String rating;

    @SerializedName("position")
    @Expose
    private String position;

    @SerializedName("club")
    @Expose
    private String club;

    @SerializedName("league")
    @Expose
    private String league;

    @SerializedName("nation")
    @Expose
    private String nation;

    @SerializedName("rareType")
    @Expose
    private String rareType;

    @SerializedName("version")
    @Expose
    private String version;

    @SerializedName("pac")
    @Expose
    private String pac;

    @SerializedName("sho")
    @Expose
    private String sho;

    @SerializedName("pas")
    @Expose
    private String pas;

    @SerializedName("dri")
    @Expose
    private String dri;

    @SerializedName("def")
    @Expose
    private String def;

    @SerializedName("phy")
    @Expose
    private String phy;

    /** The stat changes this card brings along an evolution path, best first. */
    @SerializedName("stats")
    @Expose
    private java.util.List<PathStat> stats;

    public SearchPlayer toSearchPlayer(String year) {
        SearchPlayer player = new SearchPlayer();
        player.setId(id);
        player.setPlayerId(playerId);
        player.setResourceId(resourceId);
        player.setEid(eid);
        player.setPlayerName(firstName != null || lastName != null
                ? ((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim() : name);
        player.setCommonName(name);
        player.setRating(rating);
        player.setPosition(position);
        player.setClub(club);
        player.setLeague(league);
        player.setNation(nation);
        player.setRareType(rareType);
        player.setPace(pac);
        player.setShooting(sho);
        player.setPassing(pas);
        player.setDribbling(dri);
        player.setDefending(def);
        player.setHeading(phy);
        player.setYear(year != null ? year : version);
        return player;
    }

    /**
     * evoPathId, when given, marks the card as an evolved version.
     */
    public SearchPlayer toSearchPlayer(String year, String platform, String evoPathId) {
        SearchPlayer player = toSearchPlayer(year);
        if (evoPathId != null) {
            player.setEvoPathId(evoPathId);
        }
        return player;
    }

    public PlayerInformationData toPlayerInformation(String year, String platform, String evoPathId) {
        PlayerInformationData data = PlayerStatsUtil.buildPlayerRecord(toSearchPlayer(year, platform, evoPathId));
        if (data != null) {
            data.setYear(year != null ? year : version);
        }
        return data;
    }

    public PlayerInformationData toInformation(String year, String platform, String evoPathId) {
        return toPlayerInformation(year, platform, evoPathId);
    }

    public PlayerInformationData toPlayerData(String year, String platform, String evoPathId) {
        return toPlayerInformation(year, platform, evoPathId);
    }

    /**
     * The card as player information for the year; cardId, when given, stands for the card's own
     * id (the hub lists name the card by it).
     */
    public PlayerInformationData getPlayerInfo(String year, String cardId, String evoPathId) {
        PlayerInformationData data = toPlayerInformation(year, null, evoPathId);
        if (data != null && id == null && cardId != null) {
            data.setId(cardId);
        }
        return data;
    }

    public SearchPlayer getSearchPlayer(String year) {
        return toSearchPlayer(year);
    }
}
