package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;

/**
 * A player card as the newer endpoints embed it (feed stories, tracker, evolutions, loans): the
 * card's ids, names, rating, position, face stats and club, league and nation ids. It is turned
 * into the player models the lists and card views take, for the version it is shown in.
 */
@Getter
public class CardData2 {

    @JsonName("id")
    @ApiField
    private String id;

    @JsonName("playerId")
    @ApiField
    private String playerId;

    @JsonName("resourceId")
    @ApiField
    private String resourceId;

    @JsonName("EID")
    @ApiField
    private String eid;

    @JsonName("firstName")
    @ApiField
    private String firstName;

    @JsonName("lastName")
    @ApiField
    private String lastName;

    @JsonName("commonName")
    @ApiField
    private String name;

    @JsonName("rating")
    @ApiField
    private String rating;

    @JsonName("position")
    @ApiField
    private String position;

    @JsonName("club")
    @ApiField
    private String club;

    @JsonName("league")
    @ApiField
    private String league;

    @JsonName("nation")
    @ApiField
    private String nation;

    @JsonName("rareType")
    @ApiField
    private String rareType;

    @JsonName("version")
    @ApiField
    private String version;

    @JsonName("pac")
    @ApiField
    private String pac;

    @JsonName("sho")
    @ApiField
    private String sho;

    @JsonName("pas")
    @ApiField
    private String pas;

    @JsonName("dri")
    @ApiField
    private String dri;

    @JsonName("def")
    @ApiField
    private String def;

    @JsonName("phy")
    @ApiField
    private String phy;

    /** The stat changes this card brings along an evolution path, best first. */
    @JsonName("stats")
    @ApiField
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
